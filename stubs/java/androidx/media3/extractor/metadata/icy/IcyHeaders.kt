// Stand-in for media3's IcyHeaders (media3 is not served here): a stream's ICY name.
package androidx.media3.extractor.metadata.icy

class IcyHeaders(val name: String?)
