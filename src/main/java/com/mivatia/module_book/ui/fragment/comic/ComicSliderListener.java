/*
 * Slider callback that saves the chosen value into a reader setting, picked by the kind given at
 * construction.
 */
package com.mivatia.module_book.ui.fragment.comic;

import com.google.android.material.slider.Lu4e281u4e281u4e28I_2;

import reader.settings.ReaderSettings;

public final class ComicSliderListener implements Lu4e281u4e281u4e28I_2 {

    public final int kind;

    public ComicSliderListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void IL1Iii(Object slider, float value) {
        switch (this.kind) {
            case 0:
                // The float is cast to int, which truncates toward zero, so 2.9 saves 2.
                ReaderSettings.INSTANCE.saveReaderPrefetchCount((int) value);
                break;
            // Any kind other than 0 saves the scroll value instead of the prefetch count.
            default:
                ReaderSettings.INSTANCE.saveReaderScrollValue((int) value);
                break;
        }
    }
}
