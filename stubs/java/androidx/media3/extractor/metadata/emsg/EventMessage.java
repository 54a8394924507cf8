// Stand-in for media3's EventMessage (an AAR not served here): scheme, value, duration, id and data.
package androidx.media3.extractor.metadata.emsg;

public final class EventMessage {
  public final String iIlLiL;
  public final String I11li1;
  public final long 丨lL;
  public final long I11L;
  public final byte[] llliI;

  public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
    iIlLiL = schemeIdUri;
    I11li1 = value;
    丨lL = durationMs;
    I11L = id;
    llliI = messageData;
  }
}
