/*
 * Wraps input and output streams in AES/CBC/PKCS5Padding cipher streams, using one fixed key
 * loaded in the companion object and an IV supplied by the caller. A caller gets an IV from newIV,
 * encrypts with it, and must hand decryption an equal IV, since CBC cannot recover data under a
 * different one. Each call builds its own Cipher, so two streams never share cipher state. Key,
 * algorithm, padding and parameter errors from init become EncryptionException, and any other
 * failure is rethrown unchanged.
 */
package app.crypto

import app.ui.decodeBase64
import com.anchorfree.eliteapi.encryption.EncryptionException
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

class AesCipherTransformer : CipherTransform {

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private val KEY = "Zmo4dTBxNDNmYnEwdXZnYg==".decodeBase64()
    }

    private val secretKeySpec: SecretKeySpec = SecretKeySpec(KEY, "AES")

    @Throws(EncryptionException::class)
    override fun applyDecryption(inputStream: InputStream, iv: EncryptionSpec): InputStream {
        // Throws IllegalArgumentException for any other spec type; passing it smart-casts iv so
        // that ivParameterSpec can be read.
        require(iv is AesInitializationVector) {
            "InitializationVector must be instance of AesCipherTransformer.AESInitializationVector class"
        }
        // getInstance runs outside runCatching, so anything it throws reaches the caller
        // unwrapped.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        return runCatching {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv.ivParameterSpec)
            return@runCatching CipherInputStream(inputStream, cipher)
        }.onFailure {
            // Throwables not listed here fall through, and getOrThrow below rethrows them as they
            // are.
            when (it) {
                is InvalidKeyException,
                is NoSuchAlgorithmException,
                is InvalidAlgorithmParameterException,
                is NoSuchPaddingException -> {
                    throw EncryptionException("Error while decrypting request", it)
                }
            }
        }.getOrThrow()
    }

    @Throws(EncryptionException::class)
    override fun applyEncryption(outputStream: OutputStream, iv: EncryptionSpec): OutputStream {
        require(iv is AesInitializationVector) {
            "InitializationVector must be instance of AesCipherTransformer.AESInitializationVector class"
        }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        return runCatching {
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv.ivParameterSpec)
            CipherOutputStream(outputStream, cipher)
        }.onFailure {
            when (it) {
                is InvalidKeyException,
                is NoSuchAlgorithmException,
                is InvalidAlgorithmParameterException,
                is NoSuchPaddingException -> {
                    throw EncryptionException("Error while encrypting request", it)
                }
            }
        }.getOrThrow()
    }

    /**
     * Every call gives a new random IV, which is what getEncryptionMode later reports.
     */
    override fun newIV(): EncryptionSpec {
        return AesInitializationVector()
    }
}
