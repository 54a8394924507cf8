/*
 * Marker interface extending Tagged; Persistable and Typed both extend it.
 */
package app.model;

public interface Cacheable extends Tagged {
}
