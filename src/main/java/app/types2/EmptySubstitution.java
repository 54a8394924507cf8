package app.types2;

public final class EmptySubstitution implements TypeSubstitution {
    @Override
    public final TypeArgument get(KotlinType key) {
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Empty TypeSubstitution";
    }
}
