/*
 * Extracts the secondary dex entries (classes2.dex, classes3.dex and on) from an APK into
 * single-entry zip files in a cache directory, and reuses them on later runs when the
 * "multidex.version" preferences still match. The constructor computes the APK's central-directory
 * CRC and takes an exclusive lock on MultiDex.lock, which is held until close. loadDexFiles
 * compares the stored timestamp and CRC, then either reuses files through loadExistingExtractions
 * or rebuilds them through performExtractions and extract. After a rebuild, saveCacheState records
 * the result. Checked exceptions escape undeclared through rethrowUnchecked.
 */
package GalbeFen;

import android.content.Context;
import android.content.SharedPreferences;

import outline.StringConcat;
import ziputil.ZipReader;

import com.mivatia.pastemanga.MainApplication;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class DexExtractor implements Closeable {
   public final File sourceApk;
   public final File dexDir;
   /**
    * Central-directory CRC of sourceApk, computed once here and both compared with and stored as
    * the "crc" preference.
    */
   public final long sourceCrc;
   public final RandomAccessFile lockFile;
   public final FileChannel lockChannel;
   /**
    * Exclusive lock held from construction until close; loadDexFiles refuses to run once it is
    * released.
    */
   public final FileLock cacheLock;

   public DexExtractor(File sourceApk, File dexDir) {
      try {
         sourceApk.getPath();
         dexDir.getPath();
         this.sourceApk = sourceApk;
         this.dexDir = dexDir;
         // The CRC is computed before the lock file is opened, so a failure here leaves nothing
         // open.
         this.sourceCrc = computeCrc(sourceApk);
         File lockFilename = new File(dexDir, "MultiDex.lock");
         // dexDir must already exist: rw mode creates the lock file but not its directory.
         this.lockFile = new RandomAccessFile(lockFilename, "rw");
         try {
            this.lockChannel = this.lockFile.getChannel();
            try {
               lockFilename.getPath();
               // lock() blocks until no other process holds a lock on this file.
               this.cacheLock = this.lockChannel.lock();
            } catch (IOException | RuntimeException | Error e) {
               // A lock failure closes the channel here; the rethrow then reaches the outer
               // handler, which closes the file as well.
               try {
                  this.lockChannel.close();
               } catch (IOException ignored) {
               }
               throw e;
            }
            lockFilename.getPath();
         } catch (IOException | RuntimeException | Error e) {
            try {
               this.lockFile.close();
            } catch (IOException ignored) {
            }
            throw e;
         }
      } catch (Throwable t) {
         // Checked IOExceptions leave through rethrowUnchecked, so callers receive them although
         // the constructor declares none.
         throw rethrowUnchecked(t);
      }
   }

   // Copies the given entry as "classes.dex" into a new zip at the target path.
   public static void extract(ZipFile apk, ZipEntry dexEntry, ExtractedDex extractTo, String extractedFilePrefix) throws IOException {
      InputStream in = apk.getInputStream(dexEntry);
      // The temp file is created in the target's own directory, so the final renameTo stays within
      // one directory.
      File tmp = File.createTempFile(StringConcat.concat("tmp-", extractedFilePrefix), ".zip", extractTo.getParentFile());
      tmp.getPath();
      try {
         ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)));
         try {
            ZipEntry classesDex = new ZipEntry("classes.dex");
            // The entry keeps the source entry's time instead of the time of writing.
            classesDex.setTime(dexEntry.getTime());
            out.putNextEntry(classesDex);
            byte[] buffer = new byte[16384];
            // Copies 16 KiB at a time until the entry stream reports end of data.
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
               out.write(buffer, 0, read);
            }
            out.closeEntry();
         } finally {
            // Closing writes the zip's central directory, so it must happen before setReadOnly and
            // renameTo for the target to be a complete zip.
            out.close();
         }
         // A failure to mark read-only or to rename throws IOException, and the finally block then
         // removes the temp file.
         if (!tmp.setReadOnly()) {
            throw new IOException("Failed to mark readonly \"" + tmp.getAbsolutePath() + "\" (tmp of \""
                  + extractTo.getAbsolutePath() + "\")");
         }
         extractTo.getPath();
         if (!tmp.renameTo(extractTo)) {
            throw new IOException("Failed to rename \"" + tmp.getAbsolutePath() + "\" to \""
                  + extractTo.getAbsolutePath() + "\"");
         }
      } finally {
         try {
            in.close();
         } catch (IOException ignored) {
         }
         // After a successful rename, tmp no longer names a file, so this delete only clears what
         // a failed attempt left behind.
         tmp.delete();
      }
   }

   // CRC of the zip central directory; -1 is reserved, so it is shifted to -2.
   public static long computeCrc(File file) {
      try {
         RandomAccessFile raf = new RandomAccessFile(file, "r");
         long value;
         try {
            // Only the central-directory region is checksummed, not the whole file.
            DexSegment directory = ZipReader.findCentralDirectory(raf);
            CRC32 crc = new CRC32();
            long remaining = directory.segmentLength;
            raf.seek(directory.position);
            // Each read asks for at most 16 KiB and never more than remains, so a 40000-byte
            // directory is read as 16384, 16384 and 7232 bytes.
            int toRead = (int) Math.min(16384L, remaining);
            byte[] buffer = new byte[16384];
            for (int read = raf.read(buffer, 0, toRead); read != -1; read = raf.read(buffer, 0, (int) Math.min(16384L, remaining))) {
               crc.update(buffer, 0, read);
               remaining -= (long) read;
               // Stops once the region is consumed; a -1 read at end of file also ends the loop. A
               // zero-length region reads 0 bytes and exits here at once.
               if (remaining == 0L) {
                  break;
               }
            }
            value = crc.getValue();
         } finally {
            raf.close();
         }
         return value == -1L ? value - 1L : value;
      } catch (Throwable t) {
         throw rethrowUnchecked(t);
      }
   }

   /**
    * Stores the APK's timestamp and CRC plus one CRC and time pair per extracted file;
    * loadExistingExtractions reads these back.
    */
   public static void saveCacheState(MainApplication application, long timestamp, long crc, ArrayList<ExtractedDex> extractedFiles) {
      SharedPreferences.Editor editor = application.getSharedPreferences("multidex.version", Context.MODE_MULTI_PROCESS).edit();
      editor.putLong("timestamp", timestamp);
      editor.putLong("crc", crc);
      // dex.number counts the primary dex too, so two extracted files give 3, and their keys use
      // the numbers 2 and 3.
      editor.putInt("dex.number", extractedFiles.size() + 1);
      int secondaryNumber = 2;
      for (ExtractedDex dex : extractedFiles) {
         editor.putLong(StringConcat.concatIndex(secondaryNumber, "dex.crc."), dex.crc);
         // The stored time is the file's current lastModified, so a later change to the file makes
         // loadExistingExtractions reject it.
         editor.putLong("dex.time." + secondaryNumber, dex.lastModified());
         secondaryNumber++;
      }
      // commit writes synchronously, so the state is saved before loadDexFiles returns.
      editor.commit();
   }

   /**
    * Returns the secondary dex zips. Earlier extractions are reused only when both the stored
    * timestamp and the stored CRC match the current APK; forceReload always re-extracts.
    */
   public final ArrayList<ExtractedDex> loadDexFiles(MainApplication application, boolean forceReload) {
      File sourceApk = this.sourceApk;
      sourceApk.getPath();
      // close releases this lock, after which the extractor cannot load again.
      if (!this.cacheLock.isValid()) {
         throw new IllegalStateException("MultiDexExtractor was closed");
      }
      ArrayList<ExtractedDex> files;
      long lastModified;
      if (!forceReload) {
         SharedPreferences prefs = application.getSharedPreferences("multidex.version", Context.MODE_MULTI_PROCESS);
         long timestamp = prefs.getLong("timestamp", -1L);
         long currentModified = sourceApk.lastModified();
         // A lastModified of -1 is mapped to -2, so the preference default of -1 for a missing key
         // can never match.
         if (timestamp == (currentModified == -1L ? currentModified - 1L : currentModified)
               && prefs.getLong("crc", -1L) == this.sourceCrc) {
            // Any IOException from reuse, including one thrown unchecked by computeCrc, falls back
            // to a full extraction and a newly saved state.
            try {
               files = loadExistingExtractions(application);
            } catch (IOException e) {
               files = performExtractions();
               long modifiedAfterFailure = sourceApk.lastModified();
               saveCacheState(application, modifiedAfterFailure == -1L ? modifiedAfterFailure - 1L : modifiedAfterFailure, this.sourceCrc, files);
            }
         } else {
            files = performExtractions();
            lastModified = sourceApk.lastModified();
            saveCacheState(application, lastModified == -1L ? lastModified - 1L : lastModified, this.sourceCrc, files);
         }
      } else {
         files = performExtractions();
         lastModified = sourceApk.lastModified();
         saveCacheState(application, lastModified == -1L ? lastModified - 1L : lastModified, this.sourceCrc, files);
      }
      files.size();
      return files;
   }

   public final ArrayList<ExtractedDex> loadExistingExtractions(MainApplication application) throws IOException {
      String extractedFilePrefix = this.sourceApk.getName() + ".classes";
      SharedPreferences prefs = application.getSharedPreferences("multidex.version", Context.MODE_MULTI_PROCESS);
      // With no stored dex.number the default 1 means there are no secondary files, and an empty
      // list is returned.
      int totalDexNumber = prefs.getInt("dex.number", 1);
      ArrayList<ExtractedDex> files = new ArrayList<>(totalDexNumber - 1);
      for (int secondaryNumber = 2; secondaryNumber <= totalDexNumber; secondaryNumber++) {
         // Names derive from the APK's file name, so for base.apk the second dex is
         // base.apk.classes2.zip.
         String fileName = extractedFilePrefix + secondaryNumber + ".zip";
         ExtractedDex extractedFile = new ExtractedDex(this.dexDir, fileName);
         if (!extractedFile.isFile()) {
            throw new IOException("Missing extracted secondary dex file '" + extractedFile.getPath() + "'");
         }
         extractedFile.crc = computeCrc(extractedFile);
         long expectedCrc = prefs.getLong("dex.crc." + secondaryNumber, -1L);
         long expectedModTime = prefs.getLong("dex.time." + secondaryNumber, -1L);
         long lastModified = extractedFile.lastModified();
         // A file is accepted only if both its modification time and its recomputed CRC equal the
         // saved values; a mismatch or a missing file aborts the whole load.
         if (expectedModTime != lastModified || expectedCrc != extractedFile.crc) {
            throw new IOException("Invalid extracted dex: " + extractedFile + " (key \"\"), expected modification time: " + expectedModTime
                  + ", modification time: " + lastModified + ", expected crc: " + expectedCrc + ", file crc: " + extractedFile.crc);
         }
         files.add(extractedFile);
      }
      return files;
   }

   @Override
   public final void close() {
      try {
         // The lock is released first, then the channel and file are closed; an IOException leaves
         // unchecked.
         this.cacheLock.release();
         this.lockChannel.close();
         this.lockFile.close();
      } catch (Throwable t) {
         throw rethrowUnchecked(t);
      }
   }

   /**
    * Deletes earlier extractions, then extracts classes2.dex, classes3.dex and so on until the APK
    * has no entry with the next number, returning the files in that order.
    */
   public final ArrayList<ExtractedDex> performExtractions() {
      try {
         File sourceApk = this.sourceApk;
         String extractedFilePrefix = sourceApk.getName() + ".classes";
         DexDirFilter filter = new DexDirFilter();
         File dir = this.dexDir;
         // listFiles returns null when dexDir is not a readable directory, and then nothing is
         // deleted; a failed delete of an old file is ignored.
         File[] oldFiles = dir.listFiles(filter);
         if (oldFiles == null) {
            dir.getPath();
         } else {
            for (File oldFile : oldFiles) {
               oldFile.getPath();
               oldFile.length();
               if (!oldFile.delete()) {
                  oldFile.getPath();
               } else {
                  oldFile.getPath();
               }
            }
         }
         ArrayList<ExtractedDex> files = new ArrayList<>();
         ZipFile apk = new ZipFile(sourceApk);
         try {
            int secondaryNumber = 2;
            for (ZipEntry dexEntry = apk.getEntry("classes" + secondaryNumber + ".dex"); dexEntry != null; dexEntry = apk.getEntry("classes"
                  + secondaryNumber + ".dex")) {
               String fileName = extractedFilePrefix + secondaryNumber + ".zip";
               ExtractedDex extractedFile = new ExtractedDex(dir, fileName);
               // The file is listed before extraction, but one that fails every attempt ends the
               // call with an exception instead of being returned.
               files.add(extractedFile);
               extractedFile.toString();
               int attempts = 0;
               boolean isExtractionSuccessful = false;
               // Up to three attempts per entry. Only a CRC failure after extraction leads to a
               // retry, while an IOException from extract itself escapes at once.
               while (attempts < 3 && !isExtractionSuccessful) {
                  attempts++;
                  extract(apk, dexEntry, extractedFile, extractedFilePrefix);
                  try {
                     extractedFile.crc = computeCrc(extractedFile);
                     isExtractionSuccessful = true;
                  } catch (Exception e) {
                     // computeCrc rethrows its IOException unchecked
                     if (!(e instanceof IOException)) {
                        throw e;
                     }
                     extractedFile.getAbsolutePath();
                     isExtractionSuccessful = false;
                  }
                  extractedFile.getAbsolutePath();
                  extractedFile.length();
                  // A failed attempt deletes the written file before the next try.
                  if (!isExtractionSuccessful) {
                     extractedFile.delete();
                     if (extractedFile.exists()) {
                        extractedFile.getPath();
                     }
                  }
               }
               // After three CRC failures the whole extraction fails.
               if (!isExtractionSuccessful) {
                  throw new IOException("Could not create zip file " + extractedFile.getAbsolutePath()
                        + " for secondary dex (" + secondaryNumber + ")");
               }
               secondaryNumber++;
            }
         } finally {
            try {
               // The APK is closed even on failure, and a close error is ignored so that it cannot
               // replace the original exception.
               apk.close();
            } catch (IOException ignored) {
            }
         }
         return files;
      } catch (Throwable t) {
         throw rethrowUnchecked(t);
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site, so the unchecked cast lets the
      // original throwable be thrown unchanged. The RuntimeException return type only lets callers
      // write "throw" before the call, so the compiler sees that path end.
      throw (T) thrown;
   }
}
