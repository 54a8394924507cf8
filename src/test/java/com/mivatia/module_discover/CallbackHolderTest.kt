/*
 * Builds a CallbackHolder around a suspended coroutine's continuation, calls one Retrofit callback
 * method on it, and checks what the coroutine resumes with: the body for a success, an
 * HttpException holding the status for an error response, or the exception passed to onFailure.
 */
package com.mivatia.module_discover

import app.annotations.CallbackHolder
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** CallbackHolder as a Retrofit callback: the response or the failure goes into the waiting coroutine. */
class CallbackHolderTest {
    @Suppress("UNCHECKED_CAST")
    private val call = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call<Any?>

    /**
     * Suspends until the holder resumes the coroutine, then returns the value, or the exception if
     * it resumed with one, so a single assertEquals can check either case.
     */
    private fun outcome(deliver: (CallbackHolder) -> Unit): Any? = runBlocking {
        try {
            suspendCoroutine<Any?> { deliver(CallbackHolder(it, 0)) }
        } catch (e: Exception) {
            e
        }
    }

    @Test
    fun aSuccessGivesTheBodyAnErrorStatusAnHttpExceptionAFailureItself() {
        assertEquals("body", outcome { it.onResponse(call, Response.success("body")) })
        val error = outcome { it.onResponse(call, Response.error(404, "{}".toResponseBody())) } as HttpException
        assertEquals(404, error.code())
        val failure = IOException("offline")
        assertEquals(failure, outcome { it.onFailure(call, failure) })
    }
}
