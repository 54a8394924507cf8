/*
 * No-argument function whose every call throws IllegalStateException reporting that trailers are
 * not available.
 */
package http.chunked

object NoTrailersLambda : Function0<Nothing> {
    override fun invoke(): Nothing {
        throw IllegalStateException("trailers not available")
    }
}
