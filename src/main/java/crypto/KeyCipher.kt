package crypto

import java.io.File

/**
 * Encrypts and decrypts with a key kept under an alias (created on first encryption where the
 * implementation can create one).
 */
interface KeyCipher {
    fun encrypt(keyAlias: String, data: ByteArray): ByteArray

    fun encrypt(keyAlias: String, input: File, output: File)

    fun decrypt(keyAlias: String, encryptedData: ByteArray): ByteArray
}
