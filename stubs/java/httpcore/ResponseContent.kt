// Stand-in for OkHttp's ResponseBody as the code names it.
package httpcore

typealias ResponseContent = okhttp3.ResponseBody
