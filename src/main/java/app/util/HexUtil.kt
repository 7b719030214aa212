package app.util

/** Bytes to lowercase hex and back (two digits a byte). */
object HexUtil {
    fun byteArrayToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    fun hexToByteArray(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
