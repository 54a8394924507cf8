/*
 * Maps one element to an Iterable of the values it expands into.
 */
package app.flow.internal;

public interface ElementExpander {
    Iterable expand(Object element);
}
