// Stand-in for the app's server: the account routes of minedata.MineService.
package server.routes;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.StandInServer;
import server.StandInServer.Reply;
import server.StandInServer.Request;

/** Users by name: log in, register, read and change the info, upload an avatar. */
@SuppressWarnings("unchecked")
public final class AccountRoutes implements StandInServer.Routes {
  private StandInServer server;
  private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
  private final Map<String, byte[]> avatars = new LinkedHashMap<>();

  @Override
  public void register(StandInServer server) throws Exception {
    this.server = server;
    for (Map<String, Object> user : (List<Map<String, Object>>) server.seed("account").get("users")) {
      users.put((String) user.get("username"), user);
    }
    server.post("/api/v3/login", request -> {
      Map<String, Object> user = users.get(request.param("username"));
      // The password comes as base64 of "password-salt", the salt as a field of its own.
      String sent = new String(Base64.getMimeDecoder().decode(request.param("password")), StandardCharsets.UTF_8);
      if (user == null || !sent.equals(user.get("password") + "-" + request.param("salt"))) {
        return server.error(400, "Wrong user name or password");
      }
      Map<String, Object> info = info(user);
      info.put("token", server.issueToken((String) user.get("username")));
      return server.ok(info);
    });
    server.post("/api/v3/register", request -> {
      String name = request.param("username");
      String password = request.param("password");
      if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
        return server.error(400, "A user name and a password are needed");
      }
      if (users.containsKey(name)) {
        return server.error(400, "The user name is taken");
      }
      Map<String, Object> user = new LinkedHashMap<>();
      user.put("username", name);
      user.put("password", password);
      user.put("nickname", name);
      user.put("gender", null);
      user.put("avatar", null);
      user.put("datetime_created", OffsetDateTime.now().toString());
      users.put(name, user);
      return server.ok(null);
    });
    server.get("/api/v3/member/info", request -> signedIn(request, user -> server.ok(info(user))));
    server.post("/api/v3/member/update/info", request -> signedIn(request, user -> {
      user.put("nickname", request.param("nickname"));
      user.put("gender", request.param("gender"));
      return server.ok(null);
    }));
    server.post("/api/v3/member/update/avatar", request -> signedIn(request, user -> {
      byte[] file = part(request, "files");
      if (file == null) {
        return server.error(400, "No file");
      }
      String name = user.get("username") + "-" + avatars.size();
      avatars.put(name, file);
      user.put("avatar", server.url() + "avatars/" + name);
      return server.ok(null);
    }));
    server.get("/avatars/{name}", request -> {
      byte[] bytes = avatars.get(request.param("name"));
      return bytes == null ? server.error(404, "Not found") : new Reply(200, "image/png", bytes);
    });
  }

  private interface UserHandler {
    Reply handle(Map<String, Object> user) throws Exception;
  }

  private Reply signedIn(Request request, UserHandler handler) throws Exception {
    String name = server.user(request);
    return name == null ? server.error(401, "Please log in") : handler.handle(users.get(name));
  }

  private static Map<String, Object> info(Map<String, Object> user) {
    Map<String, Object> info = new LinkedHashMap<>(user);
    info.remove("password");
    return info;
  }

  /** The content of the multipart part named [name], or null. */
  private static byte[] part(Request request, String name) {
    String type = request.headers.getOrDefault("content-type", "");
    int at = type.indexOf("boundary=");
    if (at < 0) {
      return null;
    }
    String body = new String(request.body, StandardCharsets.ISO_8859_1);
    for (String part : body.split("--" + type.substring(at + 9))) {
      int end = part.indexOf("\r\n\r\n");
      if (end > 0 && part.substring(0, end).contains("name=\"" + name + "\"")) {
        return part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
      }
    }
    return null;
  }
}
