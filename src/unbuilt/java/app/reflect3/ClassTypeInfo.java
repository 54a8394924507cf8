/*
 * Presents a raw Class as an annotated type: getJavaType hands back the wrapped class itself,
 * while getAnnotations always returns the shared Kotlin EmptyList singleton, so no annotations are
 * ever reported.
 */
package app.reflect3;

import java.lang.reflect.Type;
import java.util.Collection;

import kotlin.collections.EmptyList;

public final class ClassTypeInfo extends ReflectTypeBase implements model.AnnotatedTypeElement {

    public final Class<?> rawClass;
    public final EmptyList noAnnotations = EmptyList.INSTANCE;

    public ClassTypeInfo(Class<?> rawClass) {
        this.rawClass = rawClass;
    }

    @Override
    public Type getJavaType() {
        return rawClass;
    }

    @Override
    public Collection getAnnotations() {
        return noAnnotations;
    }
}
