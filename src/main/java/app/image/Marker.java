/*
 * Empty marker interface; declares no methods and adds no behaviour.
 */
package app.image;

public interface Marker {
}
