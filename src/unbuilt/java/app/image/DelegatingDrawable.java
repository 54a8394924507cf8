/*
 * Drawable that forwards drawing to a source object chosen by kind. With kind 0 the source is
 * treated as a Renderable and its draw is called. Any other kind treats the source as an
 * ActionBarContainer and paints that container's own drawables. Outline queries are forwarded only
 * for kind 1. The alpha and colour-filter setters do nothing, and opacity is always 0, which is
 * PixelFormat.UNKNOWN.
 */
package app.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class DelegatingDrawable extends Drawable {
    public final int kind;
    public final Object source;

    public DelegatingDrawable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    private final void setAlphaInternal(int alpha) {
    }

    private final void setColorFilterInternal(ColorFilter colorFilter) {
    }

    private final void setOpacityInternal(int opacity) {
    }

    private final void applyColorFilterInternal(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        switch (this.kind) {
            case 0:
                ((Renderable) this.source).draw(canvas);
                return;
            default:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.source;
                // When L丨lLLL is true, only 丨丨丨1丨 is drawn, if it is non-null, and the other
                // drawables are skipped.
                if (actionBarContainer.L丨lLLL) {
                    Drawable drawable = actionBarContainer.丨丨丨1丨;
                    if (drawable != null) {
                        drawable.draw(canvas);
                        return;
                    }
                    return;
                }
                // Otherwise llliI is drawn first. 丨l丨 is then painted over it, but only when it is
                // non-null and lI丨II is true. This call order sets which drawable ends up on top.
                Drawable drawable2 = actionBarContainer.llliI;
                if (drawable2 != null) {
                    drawable2.draw(canvas);
                }
                Drawable drawable3 = actionBarContainer.丨l丨;
                if (drawable3 == null || !actionBarContainer.lI丨II) {
                    return;
                }
                drawable3.draw(canvas);
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // Both branches return 0, so the kind does not change the reported opacity.
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        // Only kind 1 forwards the outline, using the same L丨lLLL choice as draw, with 丨丨丨1丨 or
        // else llliI. Kind 0 and any kind above 1 use the base Drawable outline, even though draw
        // treats every non-zero kind as a container.
        switch (this.kind) {
            case 1:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.source;
                if (actionBarContainer.L丨lLLL) {
                    if (actionBarContainer.丨丨丨1丨 != null) {
                        actionBarContainer.丨丨丨1丨.getOutline(outline);
                        return;
                    }
                    return;
                }
                Drawable drawable = actionBarContainer.llliI;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                }
                return;
            default:
                super.getOutline(outline);
                return;
        }
    }

    /**
     * Alpha and colour filter are not passed on to the source, so callers that set them see no
     * change in drawing.
     */
    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
