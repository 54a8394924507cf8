/*
 * Supplies a projection and a substituted type to whoever asks for them.
 */
package app.types2;

public interface TypeSubstitutionProvider {
    TypeProjectionBase getProjection();

    KotlinType getSubstitutedType();
}
