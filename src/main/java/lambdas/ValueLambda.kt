// The lazy initializers of the splash view provider and the upper-bound eraser: kind 13
// the splash view over the activity's content, kind 10 the error type for an unresolved bound.
package lambdas

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fontfamily.MultiRoleHolder
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class ValueLambda(private val holder: MultiRoleHolder, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 13) {
        val activity = holder.primary as MainActivity
        LayoutInflater.from(activity).inflate(R.layout.splash_screen_view, activity.findViewById<ViewGroup>(android.R.id.content), false)
    } else {
        ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, holder.toString())
    }
}
