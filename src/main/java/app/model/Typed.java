/*
 * Marker interface with no members, a second subtype of Cacheable.
 */
package app.model;

public interface Typed extends Cacheable {
}
