/*
 * Encrypts and decrypts files and byte arrays with a single Cipher built from the spec's string
 * form. Every operation calls init on that shared cipher first, so getIv reports the state left by
 * the most recent call. The file methods form a matched pair: encrypt writes the IV ahead of the
 * ciphertext, and decrypt reads it back when the spec gives an IV size.
 */
package app.crypto2

import com.anchorfree.cryptographer.EncryptionAlgorithmSpec

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.Key
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.Cipher
import javax.crypto.Cipher.DECRYPT_MODE
import javax.crypto.Cipher.ENCRYPT_MODE
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec

class CipherWrapper(encryptionAlgorithmSpec: EncryptionAlgorithmSpec) {

    private val cipher = Cipher.getInstance(encryptionAlgorithmSpec.toString())

    fun decrypt(input: File, output: File, key: Key, algorithmSpec: EncryptionAlgorithmSpec, bufferSize: Int) {
        FileInputStream(input).use { inputStream ->
            // the IV, when the algorithm uses one, is stored at the start of the file
            algorithmSpec.ivSize?.let { s ->
                val iv = ByteArray(s.toInt())
                inputStream.read(iv)
                // The let block yields Unit, which is non-null, so the elvis init runs only when
                // ivSize is null; an ivSize of 16 takes the first 16 file bytes as the IV.
                cipher.init(DECRYPT_MODE, key, IvParameterSpec(iv))
            } ?: cipher.init(DECRYPT_MODE, key)

            CipherInputStream(inputStream, cipher).use { cipherInputStream ->
                FileOutputStream(output).use { outputStream ->
                    var theByte: Int
                    val obuf = ByteArray(bufferSize)
                    while (cipherInputStream.read(obuf).also { theByte = it } != -1) {
                        // Only the count returned is written, so a read of 1904 bytes into an 8096
                        // buffer writes 1904, not stale leftovers.
                        outputStream.write(obuf, 0, theByte)
                    }
                }
            }
        }
    }

    fun encrypt(input: File, output: File, key: Key, bufferSize: Int) {
        cipher.init(ENCRYPT_MODE, key)
        // Read after init, so this is the IV the provider chose for this key, or null for modes
        // without one.
        val iv = cipher.iv
        FileInputStream(input).use { inputStream ->
            BufferedInputStream(inputStream, bufferSize).use { bufferedInputStream ->
                FileOutputStream(output).use { outputStream ->
                    // the IV is written in front of the ciphertext
                    if (iv != null) {
                        // Written to the raw file stream before wrapping, so the IV stays
                        // unencrypted where decrypt reads it.
                        outputStream.write(iv)
                    }

                    // Closing this stream when use ends runs the final cipher step and writes the
                    // last block and padding.
                    CipherOutputStream(outputStream, cipher).use { cipherOutputStream ->
                        var theByte: Int
                        val obuf = ByteArray(bufferSize)
                        while (bufferedInputStream.read(obuf).also { theByte = it } != -1) {
                            cipherOutputStream.write(obuf, 0, theByte)
                        }
                    }
                }
            }
        }
    }

    fun decrypt(encryptedData: ByteArray, key: Key, spec: AlgorithmParameterSpec?): ByteArray {
        spec?.let {
            cipher.init(DECRYPT_MODE, key, it)
        } ?: cipher.init(DECRYPT_MODE, key)
        // doFinal processes the whole array in one step and leaves the cipher ready for the next
        // init.
        return cipher.doFinal(encryptedData)
    }

    fun encrypt(data: ByteArray, key: Key, spec: AlgorithmParameterSpec?): ByteArray {
        spec?.let {
            cipher.init(ENCRYPT_MODE, key, it)
        } ?: cipher.init(ENCRYPT_MODE, key)
        return cipher.doFinal(data)
    }

    fun bufferedDecrypt(
        encryptedData: ByteArray,
        key: Key,
        spec: AlgorithmParameterSpec?,
        bufferSize: Int
    ): ByteArray {
        spec?.let {
            cipher.init(DECRYPT_MODE, key, it)
        } ?: cipher.init(DECRYPT_MODE, key)
        val inputStream = ByteArrayInputStream(encryptedData)
        val bufferedInputStream = inputStream as? BufferedInputStream ?: BufferedInputStream(
            inputStream,
            bufferSize
        )
        return CipherInputStream(bufferedInputStream, cipher).readBytes()
    }

    fun bufferedEncrypt(data: ByteArray, key: Key, spec: AlgorithmParameterSpec?, bufferSize: Int): ByteArray {
        spec?.let {
            cipher.init(ENCRYPT_MODE, key, it)
        } ?: cipher.init(ENCRYPT_MODE, key)
        val inputStream = ByteArrayInputStream(data)
        val bufferedInputStream = inputStream as? BufferedInputStream ?: BufferedInputStream(
            inputStream,
            bufferSize
        )
        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, cipher)
        // Copies one byte per write until the buffered array stream reports nothing left.
        while (bufferedInputStream.available() > 0) {
            cipherOutputStream.write(bufferedInputStream.read())
        }
        // Must come before toByteArray, because closing flushes the final block into the byte
        // stream.
        cipherOutputStream.close()
        return outputStream.toByteArray()
    }

    fun getIv(): ByteArray = cipher.iv
}
