/*
 * Single-method factory that produces a Renderer from an Android Context.
 */
package app.image;

import android.content.Context;

public interface Factory {
    Renderer create(Context context);
}
