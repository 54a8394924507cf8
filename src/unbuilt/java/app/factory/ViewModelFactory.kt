/*
 * Builds view-model instances through one factory whose behaviour is fixed by the integer passed
 * at construction. The handle-based create either hands off to lIiu4e28I_2.IL1Iii with this
 * factory, or, for type 2, converts the handle to a Java class and calls the two-argument Class
 * overload. That overload passes types 0, 2 and any other value to the one-argument overload. The
 * one-argument overload returns a DefaultViewModel, throws, builds the class reflectively, or
 * returns an LlLI1, depending on type.
 */
package app.factory

import androidx.compose.runtime.lIiu4e28I_2
import androidx.lifecycle.Iu4e28_2
import androidx.lifecycle.iI_2
import androidx.lifecycle.iIilII1_2
import androidx.navigation.LlLI1
import reflection.ClassHandle
import reflection.CollectionUtils
import viewmodel.ModelExtras

// One factory class serving several behaviours, picked by [type].
open class ViewModelFactory(@JvmField val type: Int): Iu4e28_2 {
    /**
     * Starts null, and this class never sets or reads it.
     */
    companion object {
        @JvmField
        var instance: ViewModelFactory? = null
    }

    /**
     * Types 0, 1 and unknown values delegate with this factory as receiver; only type 2 converts
     * the handle to a Java class and goes straight to create with extras.
     */
    final override fun create(modelClass: ClassHandle, extras: ModelExtras): iI_2 {
        return when(type){
            0 -> lIiu4e28I_2.IL1Iii(this, modelClass, extras)
            1 -> lIiu4e28I_2.IL1Iii(this, modelClass, extras)
            2 -> create(CollectionUtils.toJavaClass(modelClass), extras)
            else -> lIiu4e28I_2.IL1Iii(this, modelClass, extras)
        }
    }

    override fun create(modelClass: Class<*>): iI_2 {
        return when(type){
            0 -> DefaultViewModel()
            // Type 1 rejects the class-only path. Its two-argument overload returns an iIilII1_2
            // instead, so the Class overloads yield an instance for type 1 only when extras are
            // passed.
            1 -> throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
            )
            2 -> try
                {
                    // The class needs an accessible no-argument constructor. A class that does not
                    // extend iI_2 fails the cast with ClassCastException, which the catches below
                    // do not wrap.
                    return modelClass.getDeclaredConstructor().newInstance() as iI_2
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e);
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e);
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e);
                }
            else -> LlLI1()
        }
    }

    override fun create(modelClass: Class<*>, extras: ModelExtras): iI_2{
        return when(type){
            // Extras are ignored for every type except 1, and the one-argument overload produces
            // the result.
            0 -> create(modelClass)
            1 -> iIilII1_2()
            2 -> create(modelClass)
            else -> create(modelClass)
        }
    }
}
