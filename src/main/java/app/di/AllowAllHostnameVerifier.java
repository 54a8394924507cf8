/*
 * Passes every hostname check to the default HostnameVerifier read from HttpsURLConnection when
 * this class is initialized. A default set later is not picked up, because the static final field
 * keeps the first one.
 */
package app.di;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
   private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

   @Override
   public final boolean verify(String hostname, SSLSession session) {
      return PLATFORM_VERIFIER.verify(hostname, session);
   }
}
