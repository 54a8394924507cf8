// Stand-in for SubsamplingScaleImageView (not served): an ImageView that fits its image, zooms by pinch or double tap
// and tells its listeners when the image is ready.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's view, this stub draws the whole bitmap through an ImageView matrix, with no
 * dragging to pan and no upper zoom limit.
 */
public class SubsamplingScaleImageView extends ImageView {
    public interface OnImageEventListener {
        void onReady();

        void onImageLoaded();

        void onImageLoadError(Exception e);
    }

    private final List<OnImageEventListener> listeners = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    private float scale;
    private float minScale;
    private int minimumScaleType;
    private final ScaleGestureDetector pinch;
    private final GestureDetector taps;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(scale > minScale ? minScale / scale : 2, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void addOnImageEventListener(OnImageEventListener listener) {
        listeners.add(listener);
    }

    public void setMinimumScaleType(int type) {
        minimumScaleType = type;
    }

    /**
     * Listeners hear onReady and onImageLoaded at once inside setImage, even when the view has no
     * size yet; the library reports them only after its background decode.
     */
    public void setImage(ImageSource source) {
        setImageBitmap(source.bitmap);
        fit();
        for (OnImageEventListener listener : listeners) {
            listener.onReady();
            listener.onImageLoaded();
        }
    }

    /** View pixels per image pixel. */
    public float getScale() {
        return scale;
    }

    public boolean isReady() {
        return getDrawable() != null;
    }

    public void recycle() {
        setImageDrawable(null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Shows the whole image, centred (type 3, crop, fills the view instead). */
    private void fit() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float sx = getWidth() / (float) getDrawable().getIntrinsicWidth();
        float sy = getHeight() / (float) getDrawable().getIntrinsicHeight();
        minScale = scale = minimumScaleType == 3 ? Math.max(sx, sy) : Math.min(sx, sy);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * scale) / 2,
                (getHeight() - getDrawable().getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    private void zoom(float factor, float x, float y) {
        factor = Math.max(factor, minScale / scale);
        scale *= factor;
        matrix.postScale(factor, factor, x, y);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        taps.onTouchEvent(event);
        return true;
    }
}
