/*
 * Contract for drawing to a Canvas and reporting timestamp, size and visibility.
 */
package app.image;

import android.graphics.Canvas;

public interface Renderable {
    void draw(Canvas canvas);

    long getTimestamp();

    int getWidth();

    int getHeight();

    boolean isVisible();
}
