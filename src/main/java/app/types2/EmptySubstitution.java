/*
 * A type substitution that substitutes nothing. Every lookup returns null, whatever the key, and
 * its string form labels it as empty in debugging output.
 */
package app.types2;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;

public final class EmptySubstitution extends TypeSubstitution {
    @Override
    public final TypeProjection get(KotlinType key) {
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Empty TypeSubstitution";
    }
}
