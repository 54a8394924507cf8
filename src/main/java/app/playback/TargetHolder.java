package app.playback;

import app.types2.KotlinType;

/**
 * BasePlayerCommand's implementation never returns null; it throws instead.
 */
public interface TargetHolder {
    KotlinType getTarget();
}
