/*
 * Turns remote config text back into plain text: decodeContent undoes the Base64 layer, then
 * decryptContent decrypts those bytes with the key.
 */
package com.mivatia.base.tools.extensions

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** The remote config's encoding: Base64 text of AES-encrypted UTF-8. */
object ContentCipher {
    @JvmStatic
    fun decodeContent(content: String): ByteArray = Base64.decode(content, Base64.DEFAULT)

    /**
     * The key must be 16, 24 or 32 bytes, or Cipher.init throws InvalidKeyException.
     */
    @JvmStatic
    fun decryptContent(data: ByteArray, key: ByteArray): String =
        String(Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES")) }.doFinal(data))
}
