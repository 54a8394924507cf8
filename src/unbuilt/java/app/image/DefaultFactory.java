/*
 * Builds a renderer from a fresh ViewStateHolder. Before building, it binds the shared
 * Defaults.defaultStyle key to UnitValue.INSTANCE in the holder's BindingMap payload.
 */
package app.image;

import android.content.Context;

import app.text.layout.ViewStateHolder;

import app.wrapper.TaggedWrapper;

import core.UnitValue;

public final class DefaultFactory implements Factory {
    @Override // app.image.Factory
    public final Renderer create(Context context) {
        ViewStateHolder viewStateHolder = new ViewStateHolder(context);
        TaggedWrapper marker = Defaults.defaultStyle;
        UnitValue command = UnitValue.INSTANCE;
        ((BindingMap) viewStateHolder.payload).setBinding(marker, command);
        return viewStateHolder.buildRenderer();
    }
}
