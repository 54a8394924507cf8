/*
 * Holds a vertex point and two control points, and prints all three.
 */
package app.animation.lottie;

import android.graphics.PointF;

public final class ShapeData {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertices;

    /**
     * Each of the three fields starts as a fresh PointF at the origin.
     */
    public ShapeData() {
        this.vertices = new PointF();
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
    }

    /**
     * Stores the caller's PointF objects as given, so later changes to them show through this
     * object.
     */
    public ShapeData(PointF vertices, PointF controlPoint1, PointF controlPoint2) {
        this.vertices = vertices;
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public final String toString() {
        // String.format uses the default locale here, so the decimal separator can be a comma in
        // some locales.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", new Object[]{vertices.x, vertices.y, controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y});
    }
}
