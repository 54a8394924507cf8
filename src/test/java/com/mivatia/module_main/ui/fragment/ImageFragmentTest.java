/*
 * Opens the image destination in MainActivity with an image_url and a name, served by
 * StandInServer. It checks the loading state and progress text, double-tap zoom, window-inset
 * padding, saving through a create-document request, and the failure message. open builds the
 * activity and navigates with those two arguments. await polls the main looper and then asserts
 * the condition. The first test registers its own PNG route on the server, so the saved bytes can
 * be compared pixel by pixel with the bitmap that was served.
 */
package com.mivatia.module_main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mivatia.pastemanga.R;
import com.mivatia.pastemanga.ui.activity.MainActivity;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import server.StandInServer;

/** The image screen, reached by its navigation id with the image's address and name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFragmentTest {

  static MainActivity open(String imageUrl) throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Bundle args = new Bundle();
    args.putString("image_url", imageUrl);
    args.putString("name", "page.png");
    // The name argument becomes the title offered when saving, as the download check shows.
    activity.getNavController().navigate(R.id.appImageFragment, args);
    return activity;
  }

  static void await(BooleanSupplier done) throws Exception {
    // At most 500 rounds of a 10 ms sleep plus an idle, about 5 s. The final assertTrue fails if
    // the condition still does not hold.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  @Test
  public void showsTheServersImageZoomableBelowTheBarsAndSavesItUnderItsName() throws Exception {
    // A large image, so that its download may report progress before it ends.
    Bitmap noise = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
    // The fixed seed gives the same pixels on every run.
    java.util.Random random = new java.util.Random(1);
    for (int x = 0; x < 300; x++) {
      for (int y = 0; y < 200; y++) {
        // OR-ing in the full alpha byte makes every pixel opaque, so after PNG encoding and
        // decoding a pixel can compare equal to the original.
        noise.setPixel(x, y, 0xFF000000 | random.nextInt());
      }
    }
    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
    noise.compress(Bitmap.CompressFormat.PNG, 100, png);
    // Answers any name under that path with the same PNG bytes.
    StandInServer.get().get("/noise/{name}", request -> new StandInServer.Reply(200, "image/png", png.toByteArray()));
    MainActivity activity = open(StandInServer.start() + "noise/page.png");
    SubsamplingScaleImageView photo = activity.findViewById(R.id.photoview);
    await(photo::isReady);
    // Once the image is ready, the loading view is hidden but still takes up its layout space.
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading).getVisibility());
    // The progress body's update reads the bytes read by the time the main thread runs it, so a download that
    // ends before the main thread's turn leaves "-1%" (the reader's progress test reads in set steps).
    assertTrue(((TextView) activity.findViewById(R.id.loading_text)).getText().toString().matches("-1%|[1-9][0-9]?%"));

    // fit is the scale the view chose to fit the image; the double tap is expected to double it.
    float fit = photo.getScale();
    long now = SystemClock.uptimeMillis();
    for (int i = 0; i < 2; i++) {
      // Two down and up pairs at the same point, 100 ms apart, each up 50 ms after its down, form
      // one double tap.
      photo.dispatchTouchEvent(MotionEvent.obtain(now + 100 * i, now + 100 * i, MotionEvent.ACTION_DOWN, 50, 50, 0));
      photo.dispatchTouchEvent(MotionEvent.obtain(now + 100 * i, now + 100 * i + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    }
    assertEquals(2 * fit, photo.getScale(), 0.001);

    // The nav host's first child is the image fragment's root view.
    View root = ((ViewGroup) activity.findViewById(R.id.nav_host_fragment)).getChildAt(0);
    // Status bar inset on top of 24, navigation bar inset of 8 on the left and 32 at the bottom.
    root.dispatchApplyWindowInsets(new WindowInsets.Builder()
        .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
        .setInsets(WindowInsets.Type.navigationBars(), Insets.of(8, 0, 0, 32)).build());
    // The top and bottom insets become padding, while the left inset becomes a left margin.
    assertEquals(24, root.getPaddingTop());
    assertEquals(32, root.getPaddingBottom());
    assertEquals(8, ((ViewGroup.MarginLayoutParams) root.getLayoutParams()).leftMargin);

    activity.findViewById(R.id.main_image_download).performClick();
    // The download button is expected to start ACTION_CREATE_DOCUMENT for a result, with the name
    // as the suggested title.
    ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.intent.getAction());
    assertEquals("page.png", asked.intent.getStringExtra(Intent.EXTRA_TITLE));
    Uri document = Uri.parse("content://documents/page.png");
    java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
    // Whatever the app writes to that content uri lands in saved.
    Shadows.shadowOf(activity.getContentResolver()).registerOutputStream(document, saved);
    // Returning RESULT_OK with the document uri is what makes the screen write the image.
    Shadows.shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(document));
    Bitmap image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
    assertEquals(300, image.getWidth());
    // The width and one sampled pixel show the saved file holds the served image, not a resized or
    // recoloured copy.
    assertEquals(noise.getPixel(7, 9), image.getPixel(7, 9));
  }

  @Test
  public void aFailedLoadShowsWhy() throws Exception {
    // No route exists under this path, so the server answers 404.
    String url = StandInServer.start() + "missing/page.png";
    MainActivity activity = open(url);
    TextView text = activity.findViewById(R.id.loading_text);
    await(() -> text.getText().toString().startsWith("Load failed"));
    // The message is main_image_load_failed formatted with the status and the full address.
    assertEquals(activity.getString(R.string.main_image_load_failed, "HTTP 404: " + url), text.getText().toString());
  }
}
