// Stand-in for the key derivation of the app's remote config (its library is not served here): the
// key's bytes, padded or cut to AES-128's 16.
package keycodec

class KeyCodec {
    fun deriveKey(key: String): ByteArray = key.toByteArray().copyOf(16)
}
