// Stand-in for media3's PlayerView (an AAR not served here; playback is a device's job): the view a
// player shows its video in; it shows the address the player plays.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.media3.exoplayer.ExoPlayer;

public class PlayerView extends TextView {
  private ExoPlayer player;

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExoPlayer getPlayer() {
    return player;
  }

  public void setPlayer(ExoPlayer player) {
    this.player = player;
    player.view = this;
  }
}
