// Stand-in for media3's PlayerView (an AAR not served here; playback is a device's job): the view a
// player shows its video in; it shows the address the player plays, and an artwork.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.media3.exoplayer.ExoPlayer;

public class PlayerView extends FrameLayout {
  private ExoPlayer player;
  public final TextView addressView;
  public final ImageView artworkView;

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    addView(artworkView = new ImageView(context));
    addView(addressView = new TextView(context));
  }

  public ExoPlayer getPlayer() {
    return player;
  }

  public void setPlayer(ExoPlayer player) {
    this.player = player;
    player.view = this;
  }

  /** Shows the artwork. */
  public static void IL1Iii(PlayerView view, Bitmap bitmap) {
    view.artworkView.setImageBitmap(bitmap);
  }
}
