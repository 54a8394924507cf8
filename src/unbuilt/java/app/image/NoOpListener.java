/*
 * EventListener base whose error and success callbacks do nothing, so subclasses override only the
 * callbacks they need. EMPTY is a shared DefaultListener instance.
 */
package app.image;

import listener.ErrorEvent;
import listener.EventListener;
import listener.EventSource;
import listener.SuccessEvent;

public abstract class NoOpListener implements EventListener {
    public static final DefaultListener EMPTY = new DefaultListener();

    @Override // listener.EventListener
    public void onError(EventSource source, ErrorEvent event) {
    }

    @Override // listener.EventListener
    public void onSuccess(EventSource source, SuccessEvent event) {
    }
}
