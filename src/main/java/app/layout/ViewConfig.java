/*
 * Immutable value holder for fifteen layout and text settings. Each field is copied straight from
 * the matching constructor argument, with no checks or defaults.
 */
package app.layout;

public final class ViewConfig {

    public final int width;
    public final boolean visible;
    public final int height;

    public final int marginStart;
    public final int offset;

    public final int paddingStart;
    public final int[] weights;

    public final int gravity;
    public final int minWidth;

    public final int minHeight;
    public final float scale;

    public final int maxLines;
    public final int ellipsize;

    public final int lineSpacing;
    public final int flags;

    /**
     * Every argument is stored as given; there are no range checks on sizes, scale or maxLines, so
     * any value is accepted unchanged.
     */
    public ViewConfig(
            int width,
            boolean visible,
            int height,
            int marginStart,
            int offset,
            int paddingStart,
            int[] weights,
            int gravity,
            int minWidth,
            int minHeight,
            float scale,
            int maxLines,
            int ellipsize,
            int lineSpacing,
            int flags
    ) {
        this.width = width;
        this.visible = visible;
        this.height = height;
        this.marginStart = marginStart;
        this.offset = offset;
        this.paddingStart = paddingStart;
        // The array reference is kept rather than copied, so later changes the caller makes to the
        // array show through weights.
        this.weights = weights;
        this.gravity = gravity;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.scale = scale;
        this.maxLines = maxLines;
        this.ellipsize = ellipsize;
        this.lineSpacing = lineSpacing;
        this.flags = flags;
    }
}
