package app.image;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHolder {
    /**
     * The updater requires IL1Iii to stay a volatile, non-static Object field.
     */
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, Object.class, "IL1Iii");
    // Name must match the field name looked up by VALUE_UPDATER.
    public volatile Object IL1Iii;
}
