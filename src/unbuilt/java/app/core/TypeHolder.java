package app.core;

public interface TypeHolder {
    TypeSingleton INSTANCE = createInstance();

    /**
     * Reading selfInstance initializes TypeSingletons first, so DEFAULT is already set when
     * returned.
     */
    static TypeSingleton createInstance() {
        // Touches TypeSelfHolder before the shared instance is handed out.
        TypeSelfHolder.selfInstance.getClass();
        return TypeSingletons.DEFAULT;
    }
}
