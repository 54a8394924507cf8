/*
 * Static helpers that build Android PathInterpolator instances. The curve comes from a Path, from
 * one control point (quadratic Bézier) or from two control points (cubic Bézier).
 */
package app.ui.interpolator;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public abstract class InterpolatorFactory {
   /**
    * The path must start at (0,0) and end at (1,1), as PathInterpolator requires.
    */
   public static Interpolator fromPath(Path path) {
      return new PathInterpolator(path);
   }

   public static Interpolator fromQuadratic(float controlX1, float controlY1) {
      return new PathInterpolator(controlX1, controlY1);
   }

   public static Interpolator fromCubic(float controlX1, float controlY1, float controlX2, float controlY2) {
      return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
   }
}
