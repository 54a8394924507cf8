// Stand-in for the app's server: the anime list and search of com.mivatia.module_anime.api.AnimeService.
package server.routes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import server.StandInServer;
import server.StandInServer.Request;

/** The anime of the seed, a page at a time, all of them or those whose name holds the query. */
@SuppressWarnings("unchecked")
public final class AnimeRoutes implements StandInServer.Routes {
  @Override
  public void register(StandInServer server) throws Exception {
    List<Map<String, Object>> cartoons = (List<Map<String, Object>>) server.seed("anime").get("cartoons");
    server.get("/api/v3/cartoons", request -> server.ok(page(cartoons, request)));
    server.get("/api/v3/search/cartoon", request -> {
      String query = request.param("q") == null ? "" : request.param("q");
      List<Map<String, Object>> found = new ArrayList<>();
      for (Map<String, Object> cartoon : cartoons) {
        if (!query.isEmpty() && ((String) cartoon.get("name")).contains(query)) {
          found.add(cartoon);
        }
      }
      return server.ok(page(found, request));
    });
  }

  /** The items from the request's offset, at most its limit of them, with their total. */
  private static Map<String, Object> page(List<Map<String, Object>> items, Request request) {
    int offset = Math.min(Math.max(request.intParam("offset", 0), 0), items.size());
    int end = Math.min(items.size(), offset + Math.max(request.intParam("limit", 30), 0));
    return Map.of("total", items.size(), "list", items.subList(offset, end));
  }
}
