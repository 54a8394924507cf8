/*
 * Turns each account intent into a repository service call and hands the resulting flow to the MVI
 * base's launchFlow. handleIntent picks a branch by intent type. Each branch attaches
 * RequestParams.common() to its request and moves the upstream work onto Dispatchers.IO with
 * flowOn before launching. Login encodes the password together with a random suffix, and
 * UploadFile builds a multipart part with its own Content-Disposition header. The companion's
 * formatDate does not depend on the handler and reduces a timestamp to its date part.
 */
package app.viewmodel2

import android.annotation.SuppressLint
import android.os.Build
import android.util.Base64

import com.mivatia.base.ui.viewmodel.mvi.MviViewModel

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody.Part.Companion.create as FormPart
import okhttp3.RequestBody.Companion.asRequestBody

import intents.GetUpdateInfo
import intents.Login
import intents.MineIntent
import intents.Register
import intents.UpdateInfo
import intents.UploadFile

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import minedata.MineRepository

import params.RequestParams

import quoting.QuotedStrings

/**
 * Reads only the repository's service and keeps no state between intents, so intents can arrive in
 * any order.
 */
class AccountActionHandler(
    val repository: MineRepository,
) : MviViewModel<MineIntent>() {

    companion object {
        @SuppressLint("NewApi")
        @JvmStatic
        @Throws(ParseException::class)
        fun formatDate(time: String): String {
            // From API 26 the string must carry an offset, as ISO_OFFSET_DATE_TIME requires, and
            // the result is the date in that offset, printed as yyyy-MM-dd.
            val result: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                OffsetDateTime.parse(time, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    .toLocalDate().toString()
            } else {
                // SimpleDateFormat.parse(String) reads from the start and stops after the seconds,
                // so any trailing fraction or offset is ignored and the time is taken in the
                // device's default zone; input it cannot parse throws ParseException.
                val oldFormatter =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val newFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date = oldFormatter.parse(time)
                if (date != null) {
                    newFormatter.format(date)
                } else throw NullPointerException("parse time is null")
            }

            return result
        }
    }

    override fun handleIntent(
        action: MineIntent,
    ) {
        when (action) {
            is Login -> {
                val username = action.username

                val password = action.password

                // nextInt(10000) yields 0 to 9999. The same string is appended to the password and
                // also sent as its own login argument; for example, password secret with 42
                // becomes secret-42 before encoding.
                val rand = Random.nextInt(10000).toString()
                val md5Pwd = "$password-$rand"
                // Without NO_WRAP, Base64.DEFAULT output ends with a line break, and that line
                // break becomes part of base64Pwd.
                val raw = Base64.encode(md5Pwd.toByteArray(), Base64.DEFAULT)
                val base64Pwd = String(raw)
                val otherParams: Map<String, String> = RequestParams.common()

                val re = repository.service.login(username, base64Pwd, rand, otherParams)
                // The trailing lambda returns the intent itself, and map { it } passes each
                // emitted value through unchanged.
                launchFlow(
                    action, re.map { it }.flowOn(Dispatchers.IO)
                ) { action }

            }

            is Register -> {
                val username = action.username

                val password = action.password

                // Registration always sends these fixed version and code strings and the site name
                // freeSite, whatever the intent carries.
                val version = "2024.01.01"
                val code = "1"
                val otherParams: Map<String, String> = RequestParams.common()
                val re =
                    repository.service.register(username, password, "freeSite", version, code, otherParams)
                launchFlow(
                    action, re.flowOn(Dispatchers.IO)
                ) { action }
            }

            is GetUpdateInfo -> {
                val otherParams: Map<String, String> = RequestParams.common()
                val re = repository.service.getUpdateInfo(otherParams)
                launchFlow(
                    action, re.map { it }.flowOn(Dispatchers.IO)
                ) { action }
            }

            is UpdateInfo -> {
                val otherParams: Map<String, String> = RequestParams.common()
                // subject, text and number are passed to updateInfo in that order, followed by the
                // common parameters.
                val re = repository.service.updateInfo(
                    action.subject, action.text, action.number, otherParams
                )
                launchFlow(
                    action,
                    re.flowOn(Dispatchers.IO)
                ) { action }
            }

            is UploadFile -> {
                val file = action.file

                // The same file name is used as the filename argument to uploadFile and inside the
                // Content-Disposition header.
                val filename = file.name
                val partFilename = file.name

                val contentType = "*/*".toMediaType()
                val body = file.asRequestBody(contentType)

                // The header value is form-data; name= followed by files passed through
                // QuotedStrings.append, then ; filename= followed by the file name passed the same
                // way.
                val disposition = StringBuilder("form-data; name=")
                QuotedStrings.append("files", disposition)
                if (partFilename != null) {
                    disposition.append("; filename=")
                    QuotedStrings.append(partFilename, disposition)
                }
                val headersBuilder = Headers.Builder()
                headersBuilder.add("Content-Disposition", disposition.toString())
                val headers = headersBuilder.build()
                // The part's type and length come from body, so the headers must not carry
                // Content-Type or Content-Length; MultipartBody.Part.create enforces the same
                // rule.
                if (headers.get("Content-Type") != null) {
                    throw IllegalArgumentException("Unexpected header: Content-Type")
                }
                if (headers.get("Content-Length") != null) {
                    throw IllegalArgumentException("Unexpected header: Content-Length")
                }
                val part = FormPart(headers, body)

                val otherParams: Map<String, String> = RequestParams.common()

                val re =
                    repository.service.uploadFile(filename, part, otherParams)
                launchFlow(
                    action,
                    re.map { it }.flowOn(Dispatchers.IO)
                ) { action }
            }
        }
    }
}
