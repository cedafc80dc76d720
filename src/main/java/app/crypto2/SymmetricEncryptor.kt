/*
 * Encrypts and decrypts with a symmetric key that KeyStorage gets or creates under an alias.
 * Encrypted byte arrays start with the IV, followed by the ciphertext. Decryption splits them
 * apart using the spec's IV size. If the one-shot cipher call throws IllegalBlockSizeException,
 * either direction retries with the wrapper's buffered variant and a block size of 512. All three
 * methods are synchronized, because the IV read after encryption comes from the shared cipher
 * wrapper.
 */
package app.crypto2

import crypto.KeyCipher
import java.io.File
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

/**
 * Key cipher that uses a symmetric key from [KeyStorage].
 * The IV is prepended to the encrypted data; on [IllegalBlockSizeException]
 * the data is processed again with a buffered cipher.
 */
class SymmetricEncryptor(
    private val keyStorage: KeyStorage,
    encryptionAlgorithmSpecFactory: AlgorithmSpecFactory,
) : KeyCipher {

    private val symmetricAlgorithmSpec = encryptionAlgorithmSpecFactory.symmetricAlgorithmSpec
    private val cipher = CipherWrapper(symmetricAlgorithmSpec)

    @Synchronized override fun encrypt(keyAlias: String, data: ByteArray): ByteArray {
        val key = keyStorage.getOrGenerateKey(keyAlias, symmetricAlgorithmSpec)
        val bytes = try {
            cipher.encrypt(data, key, null)
        } catch (e: IllegalBlockSizeException) {
            Timber.e(e, "encrypt failed! This is suspicious. Check class javadoc")
            // The buffered retry reuses the same key and null parameters, so only the way the data
            // is fed to the cipher changes.
            cipher.bufferedEncrypt(data, key, null, 512)
        }
        Timber.v("data encrypted with the key alias = $keyAlias")
        // The IV is read after encrypting and placed in front of the ciphertext, which is the
        // layout decrypt expects.
        return cipher.getIv() + bytes
    }

    @Synchronized override fun encrypt(keyAlias: String, input: File, output: File) {
        val key = keyStorage.getOrGenerateKey(keyAlias, symmetricAlgorithmSpec)
        cipher.encrypt(input, output, key, 8096)
        Timber.v("file $input encrypted with the key alias = $keyAlias")
    }

    @Synchronized override fun decrypt(keyAlias: String, encryptedData: ByteArray): ByteArray {
        // Decryption relies on the spec declaring an IV size. Without one, it throws
        // IllegalStateException before any bytes are read.
        val ivSize = checkNotNull(symmetricAlgorithmSpec.ivSize) { "symmetric transformation have to provide iv size" }
        val key = checkNotNull(keyStorage.getKey(keyAlias)) { "key alias $keyAlias is not found in keystore" }
        // For example, with an ivSize of 12 and 40 input bytes, bytes 0 to 11 become the IV and
        // bytes 12 to 39 are decrypted. Input shorter than ivSize makes copyOfRange throw.
        val iv = IvParameterSpec(encryptedData.copyOfRange(0, ivSize))
        val actualData = encryptedData.copyOfRange(ivSize, encryptedData.size)

        val bytes = try {
            cipher.decrypt(actualData, key, iv)
        } catch (e: IllegalBlockSizeException) {
            Timber.e(e, "decrypt failed! This is suspicious. Check class javadoc")
            cipher.bufferedDecrypt(actualData, key, iv, 512)
        }
        Timber.v("data decrypted with the key alias = $keyAlias")
        return bytes
    }
}
