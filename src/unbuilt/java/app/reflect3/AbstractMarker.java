/*
 * Abstract base with no members of its own, so subclasses simply inherit the model.MarkerElement
 * type.
 */
package app.reflect3;

public abstract class AbstractMarker implements model.MarkerElement {
    // intentionally empty
}
