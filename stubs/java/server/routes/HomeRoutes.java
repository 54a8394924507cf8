// Stand-in for the app's server: the home page of com.mivatia.module_home.model.service.HomeService.
package server.routes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.StandInServer;

/** The home page: banners and recommended comics taken from the comics of the manga seed, and topics. */
@SuppressWarnings("unchecked")
public final class HomeRoutes implements StandInServer.Routes {
  @Override
  public void register(StandInServer server) throws Exception {
    Map<String, Object> home = server.seed("home");
    List<Map<String, Object>> comics = (List<Map<String, Object>>) server.seed("manga").get("comics");
    server.get("/api/v3/h5/homeIndex", request -> {
      List<Object> banners = new ArrayList<>();
      for (Map<String, Object> banner : (List<Map<String, Object>>) home.get("banners")) {
        banners.add(Map.of("brief", banner.get("brief"), "cover", banner.get("cover"),
            "comic", comic(comics, (String) banner.get("comic"))));
      }
      List<Object> recommended = new ArrayList<>();
      for (String pathWord : (List<String>) home.get("recComics")) {
        recommended.add(Map.of("comic", comic(comics, pathWord)));
      }
      Map<String, Object> results = new LinkedHashMap<>();
      results.put("banners", banners);
      results.put("recComics", recommended);
      results.put("topics", home.get("topics"));
      return server.ok(results);
    });
  }

  private static Map<String, Object> comic(List<Map<String, Object>> comics, String pathWord) {
    for (Map<String, Object> comic : comics) {
      if (pathWord.equals(comic.get("path_word"))) {
        return Map.of("name", comic.get("name"), "path_word", pathWord, "cover", comic.get("cover"),
            "popular", comic.get("popular"));
      }
    }
    throw new IllegalStateException("home seed names an unknown comic: " + pathWord);
  }
}
