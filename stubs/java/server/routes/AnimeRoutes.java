// Stand-in for the app's server: the anime routes of com.mivatia.module_anime.api.AnimeService.
package server.routes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.StandInServer;
import server.StandInServer.Reply;
import server.StandInServer.Request;

/**
 * The anime of the seed, a page at a time, all of them or those whose name holds the query; an
 * anime's info and episodes; and, for a signed-in token, where an episode plays on one of its lines.
 * The anime service's own users sign in and register; a refusal is answered with HTTP 200, code 210
 * and the reason as the results' detail.
 */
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
    server.get("/api/v3/cartoon/{pathword}", request -> {
      Map<String, Object> cartoon = find(cartoons, request.param("pathword"));
      return cartoon == null ? server.error(404, "No anime " + request.param("pathword"))
          : server.ok(Map.of("cartoon", Map.of("name", cartoon.get("name"), "cover", server.url() + cartoon.get("cover"),
              "brief", cartoon.get("brief"))));
    });
    server.get("/api/v3/cartoon/{pathword}/chapters", request -> {
      Map<String, Object> cartoon = find(cartoons, request.param("pathword"));
      return cartoon == null ? server.error(404, "No anime " + request.param("pathword"))
          : server.ok(page((List<Map<String, Object>>) cartoon.get("chapters"), request));
    });
    server.get("/api/v3/cartoon/{pathword}/chapter/{uuid}", request -> {
      if (server.user(request) == null) {
        return server.error(401, "Sign in to play");
      }
      Map<String, Object> cartoon = find(cartoons, request.param("pathword"));
      for (Map<String, Object> chapter : cartoon == null ? List.<Map<String, Object>>of()
          : (List<Map<String, Object>>) cartoon.get("chapters")) {
        if (chapter.get("uuid").equals(request.param("uuid"))
            && ((List<String>) chapter.get("lines")).contains(request.param("line"))) {
          return server.ok(Map.of("video", server.url() + "videos/" + chapter.get("uuid") + "-" + request.param("line") + ".mp4"));
        }
      }
      return server.error(404, "No episode " + request.param("uuid") + " on line " + request.param("line"));
    });
    Map<String, Object> users = new LinkedHashMap<>();
    for (Map<String, Object> user : (List<Map<String, Object>>) server.seed("anime").get("users")) {
      users.put((String) user.get("username"), user.get("password"));
    }
    server.post("/api/v3/cartoon/login", request -> {
      String name = request.param("username");
      return name == null || !users.containsKey(name) || !users.get(name).equals(request.param("password"))
          ? refusal(server, "Wrong user name or password") : server.ok(Map.of("token", server.issueToken(name)));
    });
    server.post("/api/v3/cartoon/register", request -> {
      String name = request.param("username");
      String password = request.param("password");
      if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
        return refusal(server, "A user name and a password are needed");
      }
      if (users.containsKey(name)) {
        return refusal(server, "The user name is taken");
      }
      users.put(name, password);
      return server.ok(Map.of("username", name));
    });
  }

  private static Reply refusal(StandInServer server, String detail) {
    return server.json(200, Map.of("code", 210, "message", detail, "results", Map.of("detail", detail)));
  }

  private static Map<String, Object> find(List<Map<String, Object>> cartoons, String pathword) {
    for (Map<String, Object> cartoon : cartoons) {
      if (cartoon.get("path_word").equals(pathword)) {
        return cartoon;
      }
    }
    return null;
  }

  /** The items from the request's offset, at most its limit of them, with their total. */
  private static Map<String, Object> page(List<Map<String, Object>> items, Request request) {
    int offset = Math.min(Math.max(request.intParam("offset", 0), 0), items.size());
    int end = Math.min(items.size(), offset + Math.max(request.intParam("limit", 30), 0));
    return Map.of("total", items.size(), "list", items.subList(offset, end));
  }
}
