// Stand-in for Material's IndeterminateDrawable (an AAR not served here): a progress indicator's
// drawable, a ring in the accent colour in the middle of its bounds, drawn while it is showing.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class IndeterminateDrawable extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public IndeterminateDrawable(Context context) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    paint.setColor(0xFFD32F2F);
  }

  public boolean isShowing() {
    return isVisible();
  }

  @Override
  public void draw(Canvas canvas) {
    if (!isVisible()) {
      return;
    }
    Rect bounds = getBounds();
    canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 10f, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
