package com.mivatia.base.tools.extensions

import android.util.Log
import android.view.View
import android.widget.Toast
import app.context.AppContext
import android.util.Base64
import com.squareup.moshi.JsonAdapter
import okhttp3.ResponseBody
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object ExceptionLogger {
    @JvmStatic
    fun doOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    /** Logs [message] at [priority] (a [Log] level) and shows it to the user. */
    @JvmStatic
    fun logMessage(priority: Int, message: String) {
        Log.println(priority, "PasteManga", message)
        Toast.makeText(AppContext.application, message, Toast.LENGTH_SHORT).show()
    }
    /** The body's text; a response without a body (an HTTP error) fails. */
    @JvmStatic
    fun readBody(body: Any?): String = (body as ResponseBody).use { it.string() }

    /**
     * Reads a body the server sealed with [key]: Base64 of a 16-byte IV and the AES/CBC text, whose
     * AES key is the first 16 bytes of the SHA-256 of [key].
     */
    @JvmStatic
    fun parse(content: String, key: String): String {
        val bytes = Base64.decode(content.trim(), Base64.DEFAULT)
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).copyOf(16), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }

    @JvmStatic
    fun <T> fromJson(adapter: JsonAdapter<T>, json: String): T? = adapter.fromJson(json)

    /** The version code the installed app was built with. */
    @JvmStatic
    fun versionCode(): Long = AppContext.application.packageManager
        .getPackageInfo(AppContext.application.packageName, 0).longVersionCode
}
