// OkHttp's Callback failure half under the name the code gives it.
package transport

import java.io.IOException
import transportcall.TransportCall

interface TransportCallback {
    fun onReadError(call: TransportCall, e: IOException)
}
