// Stand-in for Jetpack Compose UI's Color(Long) factory: the stand-in keeps a colour as its ARGB value.
package graphics;

public final class PathFactory {
  public static long colorOf(long argb) {
    return argb;
  }
}
