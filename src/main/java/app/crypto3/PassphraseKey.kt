/*
 * Wraps a passphrase and derives 32 key bytes from it by hashing its UTF-8 bytes with SHA-256.
 */
package app.crypto3

import java.io.Serializable
import java.security.MessageDigest
import kotlin.text.Charsets

@JvmInline
value class PassphraseKey(val value: String) : Serializable {
    fun digest(): ByteArray {
        return MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
    }
}
