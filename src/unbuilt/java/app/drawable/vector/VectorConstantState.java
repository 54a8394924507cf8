/*
 * Holds the shareable state of a vector drawable (cached bitmap, paint, tint, alpha and the root
 * holder), so that each drawable created from it is a VectorStateDrawable backed by this same
 * instance.
 */
package app.drawable.vector;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class VectorConstantState extends Drawable.ConstantState
{
    public Bitmap cachedBitmap;
    public boolean cacheDirty;
    public int changingConfigurations;
    public boolean mutated;
    public int alpha;
    public boolean autoMirrored;
    public Paint paint;
    public VectorDrawableHolder root;
    public ColorStateList originalTintList;
    public ColorStateList tintList;
    public PorterDuff.Mode originalTintMode;
    public PorterDuff.Mode tintMode;
    
    @Override
    public int getChangingConfigurations() {
        return this.changingConfigurations;
    }
    
    @Override
    public Drawable newDrawable() {
        return new VectorStateDrawable(this);
    }
    
    @Override
    public Drawable newDrawable(final Resources res) {
        // The Resources argument is ignored, so both newDrawable overloads build an identical
        // drawable over this state.
        return new VectorStateDrawable(this);
    }
}
