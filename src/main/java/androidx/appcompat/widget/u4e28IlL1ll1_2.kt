package androidx.appcompat.widget

import androidx.compose.ui.input.pointer.PointerBatch
import androidx.compose.ui.platform.AndroidComposeView
import kotlinx.coroutines.channels.ProducerScope
import sparse.LongKeyedArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Case 13: the callback of one API call collected as a flow. A successful response sends its body
 * to [scope] and closes it; any other status closes [scope] with an [HttpException] that carries
 * the server's error body, and a failed call closes it with the failure.
 */
class u4e28IlL1ll1_2(val scope: ProducerScope<Any?>, val caseId: Int) : Callback<Any?> {
    /** Its other role, Compose's pointer change producer: the last changes, by pointer id. */
    @JvmField
    val previousPointerInputData = LongKeyedArray()

    /** The changes of [event]; with no pointer input laid out, the last ones. */
    fun produce(event: androidx.appcompat.app.llliI_2, owner: AndroidComposeView) = PointerBatch(previousPointerInputData, false)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            scope.trySend(response.body())
            scope.close()
        } else {
            scope.close(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        scope.close(t)
    }
}
