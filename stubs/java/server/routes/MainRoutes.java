// Stand-in for the app's server: the update's APK, which honours Range.
package server.routes;

import server.StandInServer;
import server.StandInServer.Reply;

/** The update's APK, and what was last asked of it. */
public final class MainRoutes implements StandInServer.Routes {
  /** The APK's bytes. */
  public static final byte[] APK = new byte[200_000];
  /** The Range header of the last APK request, or null. */
  public static volatile String lastRange;

  static {
    for (int i = 0; i < APK.length; i++) {
      APK[i] = (byte) (i * 31 + i / 256);
    }
  }

  @Override
  public void register(StandInServer server) {
    lastRange = null;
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
}
