/*
 * Encrypts and decrypts strings with the cipher a CipherSpec names, keyed by the SHA-256 digest of
 * a passphrase. Encryption draws a random 16-byte IV, puts it before the ciphertext and
 * Base64-encodes the result. Decryption decodes, takes the first 16 bytes as the IV and decrypts
 * the rest, so both calls must use the same spec and passphrase.
 */
package app.crypto3

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets

@OptIn(ExperimentalEncodingApi::class)
object CryptoCipher {
    fun decrypt(detail: CipherSpec, key: PassphraseKey, encrypted: EncryptedValue): PlainValue {
        val encryptedValue = encrypted.value
        val cipherDetail = Base64.Default.decode(encryptedValue, 0, encryptedValue.length)
        // The first 16 bytes hold the IV, the rest is the ciphertext
        val iv = cipherDetail.copyOfRange(0, 16)
        // If fewer than 16 bytes are decoded, the IV copy above throws; exactly 16 bytes leave an
        // empty ciphertext.
        val encryptedValueFinal = cipherDetail.copyOfRange(16, cipherDetail.size)
        val keyDigested = SecretKeySpec(key.digest(), detail.algorithm)
        val ivParameterSpec = IvParameterSpec(iv)
        val cipher: Cipher = Cipher.getInstance(detail.transformation)
        cipher.init(Cipher.DECRYPT_MODE, keyDigested, ivParameterSpec)
        val plainBytes = cipher.doFinal(encryptedValueFinal)
        return plainBytes.toString(Charsets.UTF_8).asPlainValue()
    }

    fun encrypt(detail: CipherSpec, key: PassphraseKey, plain: PlainValue): EncryptedValue {
        val iv = ByteArray(16)
        // Each call gets a new IV, so equal plaintexts give different outputs.
        SecureRandom().nextBytes(iv)
        val keyDigested = SecretKeySpec(key.digest(), detail.algorithm)
        val ivParameterSpec = IvParameterSpec(iv)
        val cipher: Cipher = Cipher.getInstance(detail.transformation)
        cipher.init(Cipher.ENCRYPT_MODE, keyDigested, ivParameterSpec)
        val plainBytes = plain.value.toByteArray()
        val encrypted = cipher.doFinal(plainBytes)
        // The IV goes first so that decrypt can read it back from bytes 0 to 15.
        val encryptedFinal = iv + encrypted
        return Base64.Default.encode(encryptedFinal, 0, encryptedFinal.size).asEncryptedValue()
    }
}
