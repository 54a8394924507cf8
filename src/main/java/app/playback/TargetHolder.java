/*
 * Declares a single accessor that returns the KotlinType target an implementer holds.
 */
package app.playback;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface TargetHolder {
    KotlinType getTarget();
}
