package com.mivatia.base.tools.extensions

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.NavOptions
import app.context.AppContext
import com.squareup.moshi.JsonAdapter
import keycodec.KeyCodec
import okhttp3.ResponseBody

object ExceptionLogger {
    @JvmStatic
    fun doOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    /** Logs [message] at [priority] (a [Log] level) and shows it to the user. */
    @JvmStatic
    fun logMessage(priority: Int, message: String) {
        Log.println(priority, "PasteManga", message)
        Toast.makeText(AppContext.application, message, Toast.LENGTH_SHORT).show()
    }

    /** Writes [message] to the log. */
    @JvmStatic
    fun log(message: String) {
        Log.d("PasteManga", message)
    }

    /** Writes [message] to the log as an error. */
    @JvmStatic
    fun logError(message: String) {
        Log.e("PasteManga", message)
    }

    /** How a screen opens another: on top of it, kept on the back stack. */
    @JvmStatic
    fun navOptions() = NavOptions(false)

    /** The body's text; a response without a body (an HTTP error) fails. */
    @JvmStatic
    fun readBody(body: Any?): String = (body as ResponseBody).use { it.string() }

    /** Reads a body the server sealed with [key], as the remote config is sealed ([ContentCipher]). */
    @JvmStatic
    fun parse(content: String, key: String): String =
        ContentCipher.decryptContent(ContentCipher.decodeContent(content.trim()), KeyCodec().deriveKey(key))

    @JvmStatic
    fun <T> fromJson(adapter: JsonAdapter<T>, json: String): T? = adapter.fromJson(json)

    /** The version code the installed app was built with. */
    @JvmStatic
    fun versionCode(): Long = AppContext.application.packageManager
        .getPackageInfo(AppContext.application.packageName, 0).longVersionCode
}
