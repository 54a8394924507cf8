/*
 * Marker interface that adds no members beyond those of AnnotationsBase.
 */
package app.reflect2;

import annotations.AnnotationsBase;

public interface DescriptorMarker extends AnnotationsBase {
}
