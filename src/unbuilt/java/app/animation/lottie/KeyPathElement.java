/*
 * Contract for elements that accept a color filter with a DrawJob callback and that take part in
 * key path resolution at a given depth.
 */
package app.animation.lottie;

import android.graphics.ColorFilter;

import java.util.ArrayList;

import callbacks.DrawJob;

public interface KeyPathElement {
    void addColorFilter(ColorFilter colorFilter, DrawJob callback);

    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);
}
