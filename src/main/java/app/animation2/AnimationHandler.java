/*
 * Per-frame animation bookkeeping: a thread-local slot, a map and a list of callbacks, a slot for
 * a frame source, a runner built around this handler, and a posted flag.
 */
package app.animation2;

import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher;

import com.google.common.reflect.LIu4e28u4e28lu4e28l_2;

import android.util.ArrayMap;

import java.util.ArrayList;

public final class AnimationHandler {

	public static final ThreadLocal threadLocal = new ThreadLocal();

	public final ArrayMap callbacks;
	public final ArrayList frameCallbacks;

    public LIu4e28u4e28lu4e28l_2 choreographer;

    public final ViewStateDispatcher callbackRunner;
    public boolean posted;

	public AnimationHandler() {
		callbacks = new ArrayMap(0);
		frameCallbacks = new ArrayList();
        // The runner gets a reference to this handler; posted starts false, so nothing counts as
        // posted yet.
        callbackRunner = new ViewStateDispatcher(this, 21);
        posted = false;
	}
}
