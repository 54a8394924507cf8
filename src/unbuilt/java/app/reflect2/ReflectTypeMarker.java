/*
 * Marker interface that adds no members beyond those of Descriptor.
 */
package app.reflect2;

import descriptor.Descriptor;

public interface ReflectTypeMarker extends Descriptor {
}
