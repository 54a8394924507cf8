// OkHttp's Response and Callback's response half under the names the code gives them.
package rawhttp

typealias RawResponse = okhttp3.Response

typealias ResponseEnvelope = okhttp3.ResponseBody

interface RawResponseHandler {
    fun runRequest(rawResponse: RawResponse)
}
