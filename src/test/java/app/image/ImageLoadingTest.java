/*
 * Drives the app's image loading under Robolectric with native graphics. It covers images fetched
 * over HTTP, memory- and disk-cache sizing, disk-cache writing, reading and eviction, and the
 * cache keys made for file and resource URIs. The image test reaches the loader through
 * ImageEngineImpl's lazy holder and ImageLoaderProvider, so both loads share the loader the
 * activity set up. The disk-cache helpers write and read entries straight through an editor's
 * files, with slot 1 holding the body.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import app.image2.ImageEngineImpl;
import com.luck.picture.lib.engine.ImageEngine;
import com.mivatia.pastemanga.ui.activity.MainActivity;
import imageloader.ImageLoaderImpl;
import imageloader.ImageLoaderProvider;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.Robolectric;
import server.StandInServer;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowStatFs;
import app.cache.DiskCacheEditor;
import app.cache.DiskCacheHolder;
import app.cache.DiskCacheProvider;
import app.cache.Snapshot;
import app.cache.SnapshotOpener;
import app.cache.ValueSupplier;
import image.keyer.FileUriKeyer;
import image.keyer.ResourceUriKeyer;
import image.request.Options;
import java.io.File;
import java.nio.file.Files;
import kotlinx.coroutines.Dispatchers;
import listener.ViewVisibilityListener;
import okio.BufferedSink;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The disk cache and the keyers of the app's image loading. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {

  /**
   * Polls for up to 500 rounds of 10 ms, about 5 seconds, running the main looper each round so a
   * finished load can set its drawable. If none arrives, the null drawable makes getBitmap throw
   * and the test fails.
   */
  static Bitmap await(ImageView view) throws Exception {
    for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
      Thread.sleep(10);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
    return ((BitmapDrawable) view.getDrawable()).getBitmap();
  }

  @Test
  public void imageEngineLoadsUrlsDecodedToTheSizeAskedAndCachesThem() throws Exception {
    AtomicInteger hits = new AtomicInteger();
    // Every request to this route is counted and answered with a 400×200 PNG generated from the
    // requested name.
    StandInServer.get().get("/counted/{name}", request -> {
      hits.incrementAndGet();
      return new StandInServer.Reply(200, "image/png", StandInServer.png(request.param("name"), 400, 200));
    });
    String url = StandInServer.start() + "counted/wide.png";
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ImageEngine engine = ImageEngineImpl.Companion.getLazyHolder();

    ImageView small = new ImageView(activity);
    // Asked for 100×100, the 400×200 image scales by its longer side and keeps its 2:1 ratio, so
    // it comes out 100×50.
    engine.loadImage(activity, small, url, 100, 100);
    Bitmap shown = await(small);
    assertEquals(100, shown.getWidth());
    assertEquals(50, shown.getHeight());
    // The centre pixel of the 100×50 bitmap must be the opaque colour derived from the name's
    // hash, with bit 0x40 set in each channel. This shows the pixels are the served image's, not a
    // placeholder.
    assertEquals(0xFF000000 | 0x404040 | ("wide.png".hashCode() & 0xBFBFBF), shown.getPixel(50, 25));

    // Full size: downloaded once, then read back from the disk cache once memory is cleared.
    ImageLoaderImpl loader = ImageLoaderProvider.get(activity);
    loader.getMemoryCache().evictAll();
    ImageView full = new ImageView(activity);
    engine.loadImage(activity, url, full);
    assertEquals(400, await(full).getWidth());
    // One request across both loads: the full-size load did not go back to the server.
    assertEquals(1, hits.get());
    // After the load, the memory cache holds the image under the bare URL as its key.
    assertNotNull(loader.getMemoryCache().get(url));
  }


  @Test
  public void memoryCacheIsAFifthOfTheMemoryClassAndLessOnALowRamDevice() {
    Application app = RuntimeEnvironment.getApplication();
    ActivityManager manager = app.getSystemService(ActivityManager.class);
    ShadowActivityManager shadow = Shadows.shadowOf(manager);
    // With a 64 MiB memory class, a fifth is 0.2 × 64 × 1048576 = 13421772.8 bytes, truncated to
    // 13421772.
    shadow.setMemoryClass(64);
    assertEquals(13421772, new ImageLoaderImpl(app).getMemoryCache().maxSize());
    shadow.setIsLowRamDevice(true);
    // On a low-RAM device the share drops to 0.15: 0.15 × 64 × 1048576 = 10066329.6, truncated to
    // 10066329.
    assertEquals(10066329, new ImageLoaderImpl(app).getMemoryCache().maxSize());
    // An app that asks for a large heap sizes by the large memory class.
    app.getApplicationInfo().flags |= ApplicationInfo.FLAG_LARGE_HEAP;
    // The low-RAM flag is still set, so the large-heap size is also 0.15 of the large memory
    // class, counted in bytes.
    assertEquals((long) (0.15 * manager.getLargeMemoryClass() * 1048576), new ImageLoaderImpl(app).getMemoryCache().maxSize());
  }

  @Test
  public void diskCacheWritesReadsBackAndEvictsPastItsLimit() throws Exception {
    // The shared provider comes from the lazy DISK_CACHE holder. Reading it here creates it if no
    // earlier test did.
    DiskCacheProvider shared = (DiskCacheProvider) DiskCacheHolder.DISK_CACHE.getValue();
    Snapshot written = write(shared, "shared", "image bytes");
    assertEquals("image bytes", read(written));
    written.close();
    // A fresh Snapshot on the existing entry reads back the same committed bytes after the first
    // one was closed.
    Snapshot again = new Snapshot(shared.diskCache.getEditor("shared"));
    assertEquals("image bytes", read(again));
    again.close();

    // The budget is 2% of the volume, kept between 10 MiB and 250 MiB.
    String folder = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache").toString();
    // 262144 blocks of 4096 bytes make 1 GiB. 2% of 1073741824 is 21474836.48, truncated to
    // 21474836.
    ShadowStatFs.registerStats(folder, 262144, 0, 0);
    assertEquals(21474836, ((DiskCacheProvider) new ValueSupplier(0).invoke()).diskCache.maxSize());
    // One 4096-byte block gives a 2% share of about 82 bytes, so the 10 MiB floor, 10485760,
    // applies.
    ShadowStatFs.registerStats(folder, 1, 0, 0);
    assertEquals(10485760, ((DiskCacheProvider) new ValueSupplier(0).invoke()).diskCache.maxSize());

    // A cache capped at 150 bytes. Each body below is 60 bytes, so the third entry takes the total
    // to 180.
    DiskCacheProvider small = new DiskCacheProvider(150, Dispatchers.getIO(), FileSystem.SYSTEM,
        Path.get(Files.createTempDirectory("disk").toFile()));
    // This snapshot is kept open, unlike those for b and c, so entry a still has a reader when it
    // is evicted.
    Snapshot a = write(small, "a", "0123456789".repeat(6));
    write(small, "b", "abcdefghij".repeat(6)).close();
    write(small, "c", "ABCDEFGHIJ".repeat(6)).close();
    // Past the limit the oldest entry goes; a reader keeps its files until it lets go.
    assertNull(small.diskCache.getEditor("a"));
    assertNull(small.diskCache.getEditor("b"));
    // The evicted entry's body can still be read through the open snapshot.
    assertEquals("0123456789".repeat(6), read(a));
    a.close();
    // Closing the last reader deletes the evicted entry's data file.
    assertFalse(FileSystem.SYSTEM.exists((Path) a.editor.entry.cleanFiles.get(1)));
    // The newest entry, c, stays readable after the eviction.
    assertEquals("ABCDEFGHIJ".repeat(6), read(new Snapshot(small.diskCache.getEditor("c"))));
  }

  /**
   * Writes the body into slot 1 of a new edit, fetches slot 0's file too, and opens the snapshot
   * the edit yields.
   */
  private static Snapshot write(DiskCacheProvider provider, String key, String body) throws Exception {
    ViewVisibilityListener editor = provider.diskCache.edit(key);
    try (BufferedSink sink = Okio.buffer(provider.fileSystem.sink(editor.file(1)))) {
      sink.writeUtf8(body);
    }
    editor.file(0);
    return new SnapshotOpener(editor).openSnapshot();
  }

  private static String read(Snapshot snapshot) throws Exception {
    DiskCacheEditor handle = snapshot.editor;
    // Reads slot 1 of the entry's clean files, where write put the body.
    try (okio.BufferedSource source = Okio.buffer(FileSystem.SYSTEM.source((Path) handle.entry.cleanFiles.get(1)))) {
      return source.readUtf8();
    }
  }

  @Test
  @Config(qualifiers = "night")
  public void keyersKeyFilesByTimeAndResourcesByNightMode() throws Exception {
    Options options = new Options(RuntimeEnvironment.getApplication(), FileSystem.SYSTEM, Extras.Companion.getEMPTY());
    File file = File.createTempFile("page", ".png");
    assertTrue(file.setLastModified(1_700_000_000_000L));
    ResourceKey fileKey = new ResourceKey("file://" + file.getPath(), file.getPath(), "file", "", "");
    // A file URI's key is the URI followed by "-" and the file's last-modified time in
    // milliseconds, so rewriting the file changes the key.
    assertEquals("file://" + file.getPath() + "-1700000000000", new FileUriKeyer().key(fileKey, options));
    ResourceKey asset = new ResourceKey("file:///android_asset/a.png", "/android_asset/a.png", "file", "", "");
    // A file URI under /android_asset gets no key from this keyer.
    assertNull(new FileUriKeyer().key(asset, options));

    ResourceKey resource = new ResourceKey("android.resource://app/1", "/1", "android.resource", "app", "");
    // An android.resource URI's key is the URI, a colon, then the night bits. Under this qualifier
    // those bits are UI_MODE_NIGHT_YES.
    assertEquals("android.resource://app/1:" + Configuration.UI_MODE_NIGHT_YES,
        new ResourceUriKeyer(0).key(resource, options));
    ResourceKey web = new ResourceKey("http://host/a.png", "/a.png", "http", "host", "");
    assertNull(new ResourceUriKeyer(0).key(web, options));
    // For an http URI, kind 0 gives no key, while kind 1 keys it by the URI unchanged.
    assertEquals("http://host/a.png", new ResourceUriKeyer(1).key(web, options));
  }
}
