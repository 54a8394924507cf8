// Stand-in for Material's MaterialShapeDrawable (an AAR not served here): a filled shape with
// rounded corners and an elevation.
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class ShapeBackgroundDrawable extends GradientDrawable {
  public final DrawableState drawableState = new DrawableState();

  public ShapeBackgroundDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
  }

  /** The overlay tints elevated surfaces of dark themes; the app's theme is light. */
  public void initElevationOverlay(Context context) {
  }

  public void setFillColor(ColorStateList color) {
    setColor(color);
  }

  public void setElevation(float elevation) {
    drawableState.elevation = elevation;
  }

  public void setShapeAppearanceModel(ShapeModel model) {
    drawableState.shapeAppearanceModel = model;
    setCornerRadius(model.cornerSize);
  }

  public static final class DrawableState {
    public ShapeModel shapeAppearanceModel = new ShapeModel(0f);
    public float elevation;
  }
}
