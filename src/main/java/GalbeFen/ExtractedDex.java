/*
 * A File that also carries a CRC, -1 until a computed value is stored in it.
 */
package GalbeFen;

import java.io.File;

public final class ExtractedDex extends File {
   public long crc = -1L;

   public ExtractedDex(File dir, String name) {
      super(dir, name);
   }
}
