/*
 * Interface combining Set, Collection and Tagged, declaring no members of its own.
 */
package app.collections;

import java.util.Collection;
import java.util.Set;

import app.model.Tagged;

public interface ReadOnlySet extends Set, Collection, Tagged {
}
