// Stand-in for the app's server: a topic's list of comics, of repository.PathwordService.
package server.routes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import server.StandInServer;

/** A topic's comics by its path word: the comics the server answers for that the topic seed lists under it. */
@SuppressWarnings("unchecked")
public final class TopicRoutes implements StandInServer.Routes {
  @Override
  public void register(StandInServer server) throws Exception {
    Map<String, Object> topics = server.seed("topic");
    List<Map<String, Object>> comics = MangaRoutes.comics(server);
    server.get("/api/v3/topic/{pathword}/contents", request -> {
      List<String> pathWords = (List<String>) topics.get(request.param("pathword"));
      if (pathWords == null) {
        return server.error(404, "Not found: topic " + request.param("pathword"));
      }
      List<Object> rows = new ArrayList<>();
      for (String pathWord : pathWords) {
        for (Map<String, Object> comic : comics) {
          if (pathWord.equals(comic.get("path_word"))) {
            rows.add(Map.of("name", comic.get("name"), "path_word", pathWord, "cover", server.url() + comic.get("cover")));
          }
        }
      }
      int offset = Math.min(Math.max(request.intParam("offset", 0), 0), rows.size());
      int limit = request.intParam("limit", 0);
      int end = limit > 0 ? Math.min(rows.size(), offset + limit) : rows.size();
      return server.ok(Map.of("total", rows.size(), "offset", offset, "limit", limit, "list", rows.subList(offset, end)));
    });
  }
}
