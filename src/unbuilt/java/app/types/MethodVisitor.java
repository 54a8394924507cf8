/*
 * Declares callbacks for a nested visit level; chain returns a further MethodVisitor and
 * openChannel returns a ClassVisitor.
 */
package app.types;

import app.symbols.QualifiedId;
import app.symbols.SimpleName;
import app.values.LiteralValue;

public interface MethodVisitor {
    void bindPair(SimpleName parent, LiteralValue child);
    void clear();
    MethodVisitor chain(QualifiedId prev, SimpleName props);
    void transfer(SimpleName listener, QualifiedId args, SimpleName items);
    void put(SimpleName key, Object value);
    ClassVisitor openChannel(SimpleName key);
}
