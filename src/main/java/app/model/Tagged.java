/*
 * Root marker interface with no members; Cacheable and Encodable extend it.
 */
package app.model;

public interface Tagged {
}
