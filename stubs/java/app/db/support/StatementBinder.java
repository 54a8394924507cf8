// Stand-in for AndroidX sqlite's SupportSQLiteProgram (an AAR not served here), under the name the
// app's statement binder implements: binds a compiled statement's arguments by 1-based index.
package app.db.support;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(byte[] value, int index);

    @Override
    void close();
}
