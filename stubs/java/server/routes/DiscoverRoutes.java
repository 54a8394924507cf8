// Stand-in for the app's server: the discover and search routes of app.parse.holder.DiscoverService.
package server.routes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import server.StandInServer;
import server.StandInServer.Request;

/** The comic filters, the comic list by ordering and tag, and the comic and novel searches. */
@SuppressWarnings("unchecked")
public final class DiscoverRoutes implements StandInServer.Routes {
  @Override
  public void register(StandInServer server) throws Exception {
    Map<String, Object> manga = server.seed("manga");
    Map<String, Object> seed = server.seed("discover");
    List<Map<String, Object>> comics = MangaRoutes.comics(server);
    List<Map<String, Object>> books = (List<Map<String, Object>>) manga.get("books");

    server.get("/api/v3/comic/tags", request -> server.ok(Map.of("ordering", seed.get("ordering"), "top", seed.get("top"))));
    server.get("/api/v3/comics", request -> {
      String top = request.param("top");
      List<Map<String, Object>> found = new ArrayList<>();
      for (Map<String, Object> comic : comics) {
        for (Map<String, Object> theme : (List<Map<String, Object>>) comic.get("theme")) {
          if (top == null || top.isEmpty() || top.equals(theme.get("path_word"))) {
            found.add(comic);
            break;
          }
        }
      }
      String ordering = request.param("ordering") == null ? "-datetime_updated" : request.param("ordering");
      Comparator<Map<String, Object>> order = Comparator.comparing(comic -> (Comparable<Object>) comic.get(ordering.replace("-", "")));
      found.sort(ordering.startsWith("-") ? order.reversed() : order);
      return server.ok(page(server, found, request));
    });
    server.get("/api/v3/search/comic", request -> server.ok(page(server, search(comics, request), request)));
    server.get("/api/v3/search/book", request -> server.ok(page(server, search(books, request), request)));
  }

  /** The items whose name or an author's name holds the request's query. */
  private static List<Map<String, Object>> search(List<Map<String, Object>> items, Request request) {
    String query = request.param("q") == null ? "" : request.param("q");
    List<Map<String, Object>> found = new ArrayList<>();
    for (Map<String, Object> item : items) {
      if (!query.isEmpty() && (item.get("name") + " " + item.get("author")).contains(query)) {
        found.add(item);
      }
    }
    return found;
  }

  /** The items from the request's offset, at most its limit of them, each as a list row with its cover's address, with their total. */
  private static Map<String, Object> page(StandInServer server, List<Map<String, Object>> items, Request request) {
    int offset = Math.min(Math.max(request.intParam("offset", 0), 0), items.size());
    int limit = request.intParam("limit", 30);
    List<Object> rows = new ArrayList<>();
    for (Map<String, Object> item : items.subList(offset, Math.min(items.size(), offset + Math.max(limit, 0)))) {
      rows.add(Map.of("name", item.get("name"), "path_word", item.get("path_word"), "cover", server.url() + item.get("cover"),
          "author", item.get("author")));
    }
    return Map.of("total", items.size(), "offset", offset, "limit", limit, "list", rows);
  }
}
