// Stand-in for Retrofit's executor callback relay (package-private in the served jar): the call whose
// callback it forwards.
package dispatch

interface CallbackRelay {
    val call: Any?
}
