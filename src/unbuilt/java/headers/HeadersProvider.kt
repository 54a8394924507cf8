/*
 * Supplies the platform's default headers each time it is invoked.
 */
package headers

import function.Producer
import kotlin.jvm.internal.Lambda
import platform.Platform

object HeadersProvider : Lambda<Any?>(0), Producer {
    override fun invoke(): Any? = Platform.defaultHeaders()
}
