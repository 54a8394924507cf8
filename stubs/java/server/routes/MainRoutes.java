// Stand-in for the app's server: the remote key, the update information, the notice, the site list and
// the header config sealed with it as the app reads its remote config (com.mivatia.module_main.api.MainService), and the update's APK, which honours Range.
package server.routes;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import server.StandInServer;
import server.StandInServer.Reply;

/** The key, the update information and the notice from the seed; the update's APK, and what was last asked of it. */
public final class MainRoutes implements StandInServer.Routes {
  /** The APK's bytes. */
  public static final byte[] APK = new byte[200_000];
  /** The update information the server gives (version_code, path), as seeded. */
  public static Map<String, Object> update;
  /** How many of the next key requests fail. */
  public static int keyFailures;
  /** How many of the next site list and header config requests fail. */
  public static int siteFailures;
  public static int configFailures;
  /** The headers of the last notice request. */
  public static volatile Map<String, String> noticeHeaders;
  /** The Range header of the last APK request, or null. */
  public static volatile String lastRange;

  static {
    for (int i = 0; i < APK.length; i++) {
      APK[i] = (byte) (i * 31 + i / 256);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void register(StandInServer server) throws Exception {
    lastRange = null;
    Map<String, Object> seed = server.seed("main");
    String key = (String) seed.get("key");
    update = (Map<String, Object>) seed.get("update");
    keyFailures = siteFailures = configFailures = 0;
    // Each site is listed with its name and its address in Base64.
    List<Map<String, String>> sites = new ArrayList<>();
    for (Map<String, String> site : (List<Map<String, String>>) seed.get("sites")) {
      sites.add(Map.of("name", site.get("name"), "encode_site",
          Base64.getEncoder().encodeToString(site.get("site").getBytes(StandardCharsets.UTF_8))));
    }
    server.get("/project/-/raw/main/key", request -> keyFailures-- > 0
        ? server.error(503, "Unavailable") : new Reply(200, "text/plain", key.getBytes(StandardCharsets.UTF_8)));
    server.get("/api/v3/system/update", request -> {
      Map<String, Object> answer = new LinkedHashMap<>(update);
      answer.put("url", server.url() + answer.remove("path"));
      return sealed(server, key, Map.of("update", answer));
    });
    server.get("/api/v3/system/sites", request -> siteFailures-- > 0
        ? server.error(503, "Unavailable") : sealed(server, key, Map.of("site_list", sites)));
    server.get("/api/v3/system/config", request -> configFailures-- > 0
        ? server.error(503, "Unavailable") : sealed(server, key, seed.get("header")));
    server.get("/api/v3/system/notice", request -> {
      noticeHeaders = request.headers;
      Map<String, Object> notice = new LinkedHashMap<>((Map<String, Object>) seed.get("notice"));
      notice.put("author_link", server.url() + notice.get("author_link"));
      return sealed(server, key, notice);
    });
    server.get("/apk/pastemanga.apk", request -> {
      String range = lastRange = request.headers.get("range");
      if (range == null || !range.startsWith("bytes=")) {
        return new Reply(200, "application/vnd.android.package-archive", APK);
      }
      int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
      if (from >= APK.length) {
        Reply reply = new Reply(416, "text/plain", new byte[0]);
        reply.headers.put("Content-Range", "bytes */" + APK.length);
        return reply;
      }
      Reply reply = new Reply(206, "application/vnd.android.package-archive",
          java.util.Arrays.copyOfRange(APK, from, APK.length));
      reply.headers.put("Content-Range", "bytes " + from + "-" + (APK.length - 1) + "/" + APK.length);
      return reply;
    });
  }

  /** The value's JSON, sealed as the app reads it: Base64 of its AES/ECB text under the key's first 16 bytes. */
  private static Reply sealed(StandInServer server, String key, Object value) throws Exception {
    byte[] secret = java.util.Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"));
    byte[] text = cipher.doFinal(server.gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    return new Reply(200, "text/plain", Base64.getEncoder().encode(text));
  }
}
