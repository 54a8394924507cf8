/*
 * Adds no behaviour of its own; the constructor passes the adapted class directly to the
 * superclass.
 */
package net.selladex.adapter;

/**
 * {@link CircularRevealListener} 的具体子类，以给定的类构造。
 */
public final class ReflectedAdapterFactory extends CircularRevealListener {

    public ReflectedAdapterFactory(Class adaptedClass) {
        super(adaptedClass);
    }
}
