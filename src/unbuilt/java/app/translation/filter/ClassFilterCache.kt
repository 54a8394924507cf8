/*
 * Builds an ArgumentHolder from the values of the holder that valuesProvider returns, passed
 * through LlLI1.i丨LI. It starts with an empty list when the provider, its result or its values are
 * null.
 */
package app.translation.filter

import androidx.lifecycle.ILLu4e28Ii_2
import androidx.lifecycle.iI1iu4e28I_2
import extras.ValueUpdateListener
import kotlin.collections.LlLI1
import kotlin.reflect.KClass
import params.ArgumentHolder

class ClassFilterCache(
    valuesProvider: (() -> Any?)?,
    val targetClass: ValueUpdateListener
) :
    ArgumentHolder(2, (valuesProvider?.invoke() as ArgumentHolder?)?.values?.let { LlLI1.i丨LI(it) } ?: java.util.ArrayList<Any>()) {

    // 请求 iI1iu4e28I_2 时由 targetClass 创建，其余类型交给父类处理
    override fun loadForClass(clazz: KClass<*>): Any? {
        return if (clazz == iI1iu4e28I_2::class) ILLu4e28Ii_2.I丨L(targetClass) else super.loadForClass(clazz)
    }

    // Follows the same rule as loadForClass: iI1iu4e28I_2 is answered from targetClass, and every
    // other class goes to the parent.
    override fun checkForClass(clazz: KClass<*>): Any? {
        return if (clazz == iI1iu4e28I_2::class) ILLu4e28Ii_2.I丨L(targetClass) else super.checkForClass(clazz)
    }

}
