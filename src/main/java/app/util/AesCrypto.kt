/*
 * Encrypts and decrypts strings with AES using the single key held in this object. encrypt turns
 * the string's UTF-8 bytes into ciphertext, then into text through HexUtil; decrypt takes the
 * reverse path. Output round-trips only when both sides use the same key and the same HexUtil
 * conversion.
 */
package app.util

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
    /**
     * AES accepts only keys of 16, 24 or 32 bytes; any other length makes init throw, and the
     * catch below wraps that error.
     */
    val secretKey = "YOUR_AES_KEY_16B"

    fun decrypt(strToDecrypt: String): String {
        try {
            val keySpec = SecretKeySpec(secretKey.toByteArray(), "AES/CBC/PKCS5PADDING")
            val instance = Cipher.getInstance("AES")
            instance.init(Cipher.DECRYPT_MODE, keySpec)
            val doFinal = instance.doFinal(HexUtil.hexToByteArray(strToDecrypt))
            return String(doFinal)
        } catch (e: Exception) {
            // Any failure, such as malformed input or a padding mismatch, is rethrown unchecked,
            // so callers never get a partial string.
            throw RuntimeException(e)
        }

    }


    fun encrypt(s: String): String {
        try {
            val key = SecretKeySpec(secretKey.toByteArray(), "AES/CBC/PKCS5PADDING")
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return HexUtil.byteArrayToHex(cipher.doFinal(s.toByteArray()))
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

}
