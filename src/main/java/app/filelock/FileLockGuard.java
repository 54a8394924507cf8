package app.filelock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Small helper around a per-file java FileLock combined with a thread lock.
 */
public final class FileLockGuard {

  /**
   * Thread locks shared across instances, keyed by identifier.
   */
  public static final HashMap<String, Lock> locks = new HashMap<>();
  /**
   * Whether a file lock was requested at construction.
   */
  public final boolean useFileLock;
  /**
   * Thread level lock.
   */
  public final Lock threadLock;
  /**
   * Lock file that will be used to request file lock.
   */
  public final File lockFile;
  /**
   * Opened file channel.
   */
  public FileChannel fileChannel;

  /**
   * Constructs a locking helper for the given name and lock directory.
   *
   * @param identifier key of the shared thread lock and name of the lock file
   * @param lockDir a nullable lock dir
   * @param isNeeded whether a file lock is requested
   */
  public FileLockGuard(String identifier, File lockDir, boolean isNeeded) {
    // With a lock directory, the lock file is "<identifier>.lck" inside it, so identifier "db"
    // gives db.lck.
    useFileLock = isNeeded;
    lockFile = lockDir != null ? new File(lockDir, identifier.concat(".lck")) : null;
    // Entries are never removed, so every guard built with the same identifier in this process
    // shares one ReentrantLock.
    synchronized (locks) {
      var lock = locks.get(identifier);
      if (lock == null) {
        lock = new ReentrantLock();
        locks.put(identifier, lock);
      }
      threadLock = lock;
    }
  }

  /**
   * Acquires the thread-level lock and, when fileLockNeeded is set, the file lock.
   * A failure to take the file lock is swallowed and leaves no channel.
   */
  public void acquire(boolean fileLockNeeded) {
    // The thread lock comes first: a second overlapping FileChannel.lock from the same process
    // throws OverlappingFileLockException rather than waiting.
    threadLock.lock();
    if (fileLockNeeded) {
      try {
        if (lockFile == null) {
          throw new IOException("No lock directory was provided.");
        }
        var parent = lockFile.getParentFile();
        if (parent != null) {
          parent.mkdirs();
        }
        var fos = new FileOutputStream(lockFile);
        fileChannel = fos.getChannel();
        // Blocks until no other process holds the lock on this file.
        fileChannel.lock();
      } catch (IOException e) {
        if (fileChannel != null) {
          try {
            fileChannel.close();
          } catch (IOException ignored) {}
        }
        fileChannel = null;
      }
    }
  }

  /**
   * Releases any held locks and closes the file channel if opened.
   */
  public void release() {
    // Must run on the thread that called acquire; ReentrantLock.unlock from another thread throws
    // IllegalMonitorStateException.
    try {
      if (fileChannel != null) {
        // Closing the channel also releases the file lock.
        fileChannel.close();
      }
    } catch (IOException ignored) {}
    threadLock.unlock();
  }
}
