/*
 * Declares callbacks for visiting a class-level structure built from qualified ids, simple names
 * and literal values; createChild hands out a MethodVisitor.
 */
package app.types;

import app.symbols.QualifiedId;
import app.symbols.SimpleName;
import app.values.LiteralValue;

public interface ClassVisitor {
    void bindTo(LiteralValue parent);
    MethodVisitor createChild(QualifiedId context);
    void reset();
    void onChanged(Object value);
    void linkPair(QualifiedId first, SimpleName second);
}
