/*
 * Single shared access-modifier value named "protected_static", with the static flag set. Its
 * public-access form is the plain protected modifier, and its display name shows protected, with
 * the static part inside a comment.
 */
package app.ui.modifiers;

import visibility.AccessModifier;
import visibility.ProtectedModifier;

public final class ProtectedStaticModifier extends AccessModifier {
    public static final ProtectedStaticModifier PROTECTED_STATIC;

    static {
        ProtectedStaticModifier protectedStaticModifier = new ProtectedStaticModifier("protected_static", true);
        PROTECTED_STATIC = protectedStaticModifier;
    }

    @Override
    public final AccessModifier getPublicAccess() {
        return ProtectedModifier.PROTECTED;
    }

    @Override
    public final String getDisplayName() {
        return "protected/*protected static*/";
    }

    public ProtectedStaticModifier(String value, boolean isStatic) {
        super(value, isStatic);
    }
}
