package app.reference

import androidx.compose.runtime.Composer
import app.functions.SuspendFunction2
import app.values.UnitValue
import kotlin.jvm.internal.Lambda

object ComposeSkipLambda : Lambda<Any>(2), SuspendFunction2 {
    override fun invoke(v1: Any?, v2: Any?): Any {
        // The first argument must be a Composer, else the cast throws.
        v1 as Composer
        // Skips to the end of the group when the composer allows skipping.
        if ((v2 as Number).toInt() and 3 == 2
            && v1.skipping
        ) {
            v1.skipToGroupEnd()
        }

        return UnitValue.INSTANCE
    }
}
