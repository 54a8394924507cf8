package com.mivatia.base.ui.viewmodel.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.ViewModelExceptionHandler
import com.mivatia.base.tools.extensions.SerializerHolder
import com.mivatia.mangax.model.resp.MangaXContentInvalidResp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import viewstate.ViewStateError
import viewstate.ViewStateResult

/**
 * A screen's view model: [handleIntent] turns each intent into a request, and the intent comes
 * back, with the request's result or error, to the collector the screen gave [output].
 */
abstract class MviViewModel<I : BaseMviIntent> : ViewModel() {
    /** Kept until the screen collects them, so a result that comes before the screen starts is not lost. */
    private val outputs = Channel<BaseMviIntent>(Channel.UNLIMITED)

    abstract fun handleIntent(action: I)

    /** Collects [flow] for [intent]; each value goes out as the intent [reducer] makes of it. */
    fun <T> launchFlow(intent: I, flow: Flow<T>, reducer: ResultReducer) {
        viewModelScope.launch(ViewModelExceptionHandler(CoroutineExceptionHandler, 1)) {
            flow.catch { e ->
                intent.mViewState = ViewStateError(messageOf(e))
                outputs.send(intent)
            }.collect { value ->
                val out = reducer.resolveNullOutput(value) as BaseMviIntent
                out.mViewState = ViewStateResult(value)
                outputs.send(out)
            }
        }
    }

    /** Hands each intent that comes back to [collector] while [owner] is at least [state]. */
    fun output(owner: LifecycleOwner, state: Lifecycle.State, collector: StateCollector) {
        var job: Job? = null
        owner.lifecycle.addObserver(LifecycleEventObserver { source, _ ->
            if (!source.lifecycle.currentState.isAtLeast(state)) {
                job?.cancel()
                job = null
            } else if (job == null) {
                job = viewModelScope.launch {
                    outputs.receiveAsFlow().collect { value ->
                        suspendCoroutineUninterceptedOrReturn<Any?> { collector.onStateChanged(value, it) }
                    }
                }
            }
        })
    }

    /** The server's message for an HTTP error, else the error's own. */
    private fun messageOf(e: Throwable): String? {
        val body = (e as? HttpException)?.response()?.errorBody()?.string() ?: return e.message
        return runCatching { SerializerHolder.converter.adapter(MangaXContentInvalidResp::class.java).fromJson(body)?.mMessage }
            .getOrNull() ?: e.message
    }
}
