// Stand-in for a library's stream closer (not served here): closes the byte stream it is handed.
package streams

import java.io.ByteArrayInputStream

object ByteInputHandler {
    @JvmStatic
    fun handle(stream: ByteArrayInputStream) = stream.close()
}
