/*
 * Boots the app under Robolectric with native graphics against the local StandInServer, pumps the
 * main looper until the start screen's network answer has had time to land, then renders the
 * window to target/screen.png and checks that the app name is among the visible texts. The base
 * URL is set before the activity is built, so its first requests go to the local server. screen
 * draws the decor view into a bitmap and then hands the same view tree to collect, which walks it
 * depth first.
 */
package com.mivatia.pastemanga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.mivatia.pastemanga.ui.activity.MainActivity;
import config.AppConfig;
import server.StandInServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import android.os.Looper;

/** Starts the app as Android does, saves a PNG of its screen and prints the texts it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

  @Test
  public void startsMainActivityAndShowsItsScreen() throws Exception {
    // Confirms that Robolectric created the app's own application class rather than a default one.
    assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
    AppConfig.setBaseUrl(StandInServer.start());
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // The start screen loads from the server: give its answer time to arrive.
    for (int i = 0; i < 40; i++) {
      // Idling runs work already posted to the main thread, and the sleep gives background network
      // threads time to answer: 40 rounds of 50 ms is about 2 s in all.
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // One last idle runs anything that was posted during the final sleep.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    MainActivity activity = controller.get();
    List<String> texts = screen(activity, new File("target/screen.png"));
    System.out.println("Texts on screen: " + texts);
    assertTrue(texts.contains(activity.getString(R.string.app_name)));
  }

  /** Saves the activity's window as a PNG and returns the texts of its visible text views. */
  static List<String> screen(Activity activity, File png) throws Exception {
    View root = activity.getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size, so a view that was never laid out, with
    // width or height 0, makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    // A view that is not VISIBLE is skipped together with its whole subtree, so children of an
    // invisible or gone parent never count, even if they are VISIBLE themselves.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty texts are left out, so only text views that actually show characters are reported.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }
}
