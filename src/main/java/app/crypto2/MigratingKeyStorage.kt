package app.crypto2

import com.anchorfree.cryptographer.EncryptionAlgorithmSpec
import java.security.KeyStoreException
import javax.crypto.SecretKey

/**
 * Simple [KeyStorage] migrator that tries to upload keys from the local storage to [KeyStoreWrapper].
 */
internal class MigratingKeyStorage(
    private val localKeyStorage: LocalKeyStorage,
    private val keystoreStorage: KeyStoreWrapper
) : KeyStorage {

    /**
     * Every read copies any local key into the keystore, then answers from the keystore. The local
     * copy is removed once it has been copied.
     */
    override fun getKey(keyAlias: String): SecretKey? {
        val localKey = localKeyStorage.getKey(keyAlias)
        if (localKey != null) {
            keystoreStorage.storeKey(
                keyAlias,
                localKey,
                localKeyStorage.getSecretKeyStorageAlgorithm(keyAlias)
            )
            localKeyStorage.removeKey(keyAlias)
        }

        return keystoreStorage.getKey(keyAlias)
    }

    /**
     * A local key is stored under the caller's spec, not the locally saved one, so the keystore
     * generates a key only when none was migrated.
     */
    override fun getOrGenerateKey(
        keyAlias: String,
        symmetricAlgorithmSpec: EncryptionAlgorithmSpec
    ): SecretKey {
        val localKey = localKeyStorage.getKey(keyAlias)
        if (localKey != null) {
            keystoreStorage.storeKey(keyAlias, localKey, symmetricAlgorithmSpec)
            localKeyStorage.removeKey(keyAlias)
        }

        return keystoreStorage.getOrGenerateKey(keyAlias, symmetricAlgorithmSpec)
    }

    @Throws(KeyStoreException::class)
    override fun removeKey(keyAlias: String) {
        // The local key is cleared first, so it is already gone if the keystore removal throws.
        localKeyStorage.removeKey(keyAlias)
        keystoreStorage.removeKey(keyAlias)
    }

    override fun storeKey(
        keyAlias: String,
        key: SecretKey,
        symmetricAlgorithmSpec: EncryptionAlgorithmSpec
    ) {
        keystoreStorage.storeKey(keyAlias, key, symmetricAlgorithmSpec)
        localKeyStorage.removeKey(keyAlias)
    }
}
