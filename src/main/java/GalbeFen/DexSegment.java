/*
 * Holds a position and length; computeCrc seeks to position and checksums segmentLength bytes.
 */
package GalbeFen;

public final class DexSegment {
   public long position;
   public long segmentLength;

   public DexSegment() {
      position = -9223372036854775807L;
      segmentLength = -9223372036854775807L;
   }

   public DexSegment(int unused) {
   }
}
