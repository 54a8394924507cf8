/*
 * Marker interface with no members, extending Tagged alongside Cacheable.
 */
package app.model;

public interface Encodable extends Tagged {
}
