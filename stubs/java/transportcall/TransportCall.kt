// OkHttp's Call under the name the code gives it.
package transportcall

typealias TransportCall = okhttp3.Call
