/*
 * Mutable set of text layout and style values. hashCode mixes text, fontFamily, lineHeight,
 * justification, tracking, strokeWidth and fillColor, and ignores the box, size, baseline shift,
 * stroke color and stroke order.
 */
package app.animation.lottie;

import android.graphics.PointF;

import app.layout.IntrinsicMeasureUtils;

import com.airbnb.lottie.model.DocumentData$Justification;

public final class TextProperties {
    public PointF boxPosition;
    public PointF boxSize;
    public DocumentData$Justification justification;
    public float lineHeight;
    public float size;
    public float baselineShift;
    public int strokeColor;
    public float strokeWidth;
    public boolean strokeOverFill;
    public String fontFamily;
    public String text;
    public int fillColor;
    public int tracking;

    @Override
    public final int hashCode() {
        // text and justification must be non-null, since they are dereferenced. lineHeight is
        // added as a float and then cast, so a combined 100 plus 1.5 becomes 101.
        int result = (int) (IntrinsicMeasureUtils.hashCombineWithString(this.text.hashCode() * 31, 31, this.fontFamily) + this.lineHeight) * 31;
        result = (this.justification.ordinal() + result) * 31 + this.tracking;
        // The raw float bits are widened to long and folded back, so 0.0f contributes 0.
        long strokeWidthBits = (long) Float.floatToRawIntBits(this.strokeWidth);
        return (result * 31 + (int) (strokeWidthBits ^ strokeWidthBits >>> 32)) * 31 + this.fillColor;
    }
}
