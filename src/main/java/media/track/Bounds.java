/*
 * Holds an immutable integer box; the constructor takes both minima first, then both maxima.
 */
package media.track;

public final class Bounds {
   public final int maxX;
   public final int maxY;
   public final int minX;
   public final int minY;

   public Bounds(int minX, int minY, int maxX, int maxY) {
      super();
      this.minX = minX;
      this.minY = minY;
      this.maxX = maxX;
      this.maxY = maxY;
   }
}
