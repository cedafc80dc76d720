package crypto

import java.io.File

/**
 * File encryption with a fresh symmetric key that is itself kept, encrypted with a public key, in
 * its own file.
 */
interface Encryptor {
    fun encrypt(publicKeyString: String, input: File, output: File, encryptedKey: File)

    fun decrypt(privateKeyBytes: ByteArray, encryptedKey: File, input: File, output: File)
}
