/*
 * Turns a string's UTF-8 bytes into a lowercase hex MD5 digest of 32 characters.
 */
package app.crypto

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Hasher {

    @JvmStatic
    fun computeHashString(str: String): String {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(str.toByteArray(Charsets.UTF_8))
            val digest = messageDigest.digest()
            val sb = StringBuilder()
            var i = 0
            val len = digest.size
            while (i < len) {
                // Masking with 0xFF reads each byte as 0 to 255, so the byte -1 gives "ff" instead
                // of a negative value.
                val h = Integer.toHexString(0xFF and digest[i].toInt())
                // Pads a single digit, so byte 10 gives "0a" rather than "a".
                if (h.length == 1) {
                    sb.append('0')
                }
                sb.append(h)
                i++
            }
            sb.toString()
        } catch (error: NoSuchAlgorithmException) {
            // This fallback is a decimal hash code, not hex, and its length varies.
            str.hashCode().toString()
        }
    }
}
