/*
 * Encrypts and decrypts with an asymmetric key pair stored in a KeyStore under a caller-given
 * alias. Encryption uses the public key, and it creates the pair through the key generator factory
 * if the alias has no pair yet. Decryption uses the private key and never creates a pair, so it
 * fails for an alias that nothing has encrypted with. The three KeyCipher methods are synchronized
 * on the instance, so they never use the shared cipher wrapper at the same time.
 */
package app.crypto2

import app.ui.toBase64String
import crypto.KeyCipher
import java.io.File
import java.security.KeyPair
import java.security.KeyStore
import java.security.PrivateKey
import timber.log.Timber

/**
 * Key cipher that uses an asymmetric key pair from the given [KeyStore].
 * A missing key pair is generated on encryption.
 */
class AsymmetricEncryptor(
    private val keyStore: KeyStore,
    private val keyGeneratorFactory: KeyGeneratorFactory,
    encryptionAlgorithmSpecFactory: AlgorithmSpecFactory,
) : KeyCipher {

    private val asymmetricAlgorithmSpec = encryptionAlgorithmSpecFactory.asymmetricAlgorithmSpec
    private val cipher = CipherWrapper(asymmetricAlgorithmSpec)

    @Synchronized override fun encrypt(keyAlias: String, data: ByteArray): ByteArray {
        // The pair returned by genKeyPair is used at once, so the first encryption for a new alias
        // works even before the pair can be looked up again.
        val keyPair = findKeyPair(keyAlias) ?: keyGeneratorFactory.getAsymmetricKeyGenerator(asymmetricAlgorithmSpec, keyAlias).genKeyPair()
        val bytes = cipher.encrypt(data, keyPair.public, null)
        Timber.v("data encrypted with the key alias = $keyAlias")
        return bytes
    }

    @Synchronized override fun encrypt(keyAlias: String, input: File, output: File) {
        val keyPair = findKeyPair(keyAlias) ?: keyGeneratorFactory.getAsymmetricKeyGenerator(asymmetricAlgorithmSpec, keyAlias).genKeyPair()
        cipher.encrypt(input, output, keyPair.public, 8096)
        Timber.v("data encrypted with the key alias = $keyAlias")
    }

    @Synchronized override fun decrypt(keyAlias: String, encryptedData: ByteArray): ByteArray {
        // A missing pair here throws IllegalStateException instead of creating a new pair, because
        // a fresh key could not decrypt the existing data.
        val key = checkNotNull(findKeyPair(keyAlias)) { "couldn't find key entry for $keyAlias" }
        Timber.v("encrypted data = ${encryptedData.toBase64String()}")
        val bytes = cipher.decrypt(encryptedData, key.private, null)
        Timber.v("data decrypted with the key alias = $keyAlias")
        return bytes
    }

    fun findKeyPair(keyAlias: String): KeyPair? {
        // No password is passed for the key. If the alias holds a key that is not a PrivateKey,
        // the cast throws ClassCastException.
        val privateKey = keyStore.getKey(keyAlias, null) as PrivateKey?
        val publicKey = keyStore.getCertificate(keyAlias)?.publicKey
        // A pair is returned only when both halves exist, so an alias with a key but no
        // certificate counts as missing.
        return if (privateKey != null && publicKey != null) {
            KeyPair(publicKey, privateKey)
        } else {
            null
        }
    }
}
