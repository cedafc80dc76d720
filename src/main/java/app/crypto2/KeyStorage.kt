/*
 * Holds symmetric secret keys under string aliases. getKey may return null, getOrGenerateKey
 * always yields a key for the given spec, and storeKey and removeKey change what an alias holds.
 */
package app.crypto2

import com.anchorfree.cryptographer.EncryptionAlgorithmSpec
import javax.crypto.SecretKey

/** Where the symmetric keys live, by alias. */
interface KeyStorage {
    fun getKey(keyAlias: String): SecretKey?

    fun getOrGenerateKey(keyAlias: String, symmetricAlgorithmSpec: EncryptionAlgorithmSpec): SecretKey

    fun removeKey(keyAlias: String)

    fun storeKey(keyAlias: String, key: SecretKey, symmetricAlgorithmSpec: EncryptionAlgorithmSpec)
}
