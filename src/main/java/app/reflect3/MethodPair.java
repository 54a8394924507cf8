/*
 * Holds a getter and a setter Method together in final public fields; the constructor stores both
 * unchecked, including null.
 */
package app.reflect3;

import java.lang.reflect.Method;

public final class MethodPair {

    public final Method getterMethod;
    public final Method setterMethod;

    public MethodPair(Method getterMethod, Method setterMethod) {
        this.getterMethod = getterMethod;
        this.setterMethod = setterMethod;
    }
}
