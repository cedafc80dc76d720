/*
 * Stores, looks up, generates and deletes secret keys by alias in a java.security KeyStore. Stored
 * keys are limited to encryption and decryption with the spec's block mode and padding.
 */
package app.crypto2

import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection

import com.anchorfree.cryptographer.EncryptionAlgorithmSpec

import java.security.KeyStore

import javax.crypto.SecretKey

class KeyStoreWrapper(private val keyStore: KeyStore, private val keyGeneratorFactory: KeyGeneratorFactory) : KeyStorage {

    override fun getKey(keyAlias: String): SecretKey? {
        // Passes no password. The safe cast returns null when the alias is absent or holds a
        // non-secret entry.
        return keyStore.getKey(keyAlias, null) as? SecretKey
    }

    override fun getOrGenerateKey(keyAlias: String, symmetricAlgorithmSpec: EncryptionAlgorithmSpec): SecretKey {
        // Generates only on a miss. The cast throws ClassCastException if the factory is another
        // type.
        return getKey(keyAlias) ?: (keyGeneratorFactory as KeyStoreKeyGenerators)
            .getSymmetricKeyGenerator(symmetricAlgorithmSpec, keyAlias)
            .generateKey()
    }

    override fun removeKey(keyAlias: String) {
        keyStore.deleteEntry(keyAlias)
    }

    override fun storeKey(keyAlias: String, key: SecretKey, symmetricAlgorithmSpec: EncryptionAlgorithmSpec) {
        // KeyProtection limits the stored key to these purposes, block modes and paddings for
        // later use through the Android Keystore.
        keyStore.setEntry(
            keyAlias,
            KeyStore.SecretKeyEntry(key), KeyProtection.Builder(
                KeyProperties.PURPOSE_ENCRYPT
                        or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(symmetricAlgorithmSpec.blockMode)
                .setEncryptionPaddings(symmetricAlgorithmSpec.padding)
                .build()
        )
    }
}
