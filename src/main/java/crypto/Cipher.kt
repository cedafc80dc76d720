/*
 * Wraps KeyCipher for strings: encrypt encrypts the text's bytes and returns them as Base64, and
 * decrypt decodes the Base64 and reads the decrypted bytes as UTF-8.
 */
package crypto

import app.ui.decodeBase64
import app.ui.toBase64String
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException

@Throws(IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class)
fun KeyCipher.decrypt(keyAlias: String, encryptedText: String): String =
    decrypt(
        keyAlias = keyAlias,
        encryptedData = encryptedText.decodeBase64()
    ).toString(Charsets.UTF_8)

/**
 * Kotlin's toByteArray defaults to UTF-8, which matches the UTF-8 decoding in decrypt.
 */
fun KeyCipher.encrypt(keyAlias: String, text: String): String =
    encrypt(
        keyAlias = keyAlias,
        data = text.toByteArray()
    ).toBase64String()
