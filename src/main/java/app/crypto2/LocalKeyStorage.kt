/*
 * Keeps symmetric keys in user preferences, one KeyPreferences record per alias holding the
 * wrapped key and its algorithm spec. On store, key bytes are encrypted with the asymmetric
 * encryptor under the same alias and saved as Base64. Reading decodes the Base64, decrypts the
 * bytes and rebuilds the key with the stored algorithm. getOrGenerateKey reads first and creates a
 * fresh random key only when nothing is stored.
 */
package app.crypto2

import android.annotation.SuppressLint
import app.prefs.UserPreferences
import app.ui.decodeBase64
import app.ui.nullIfEmpty
import app.ui.toBase64String
import com.anchorfree.cryptographer.EncryptionAlgorithmSpec
import com.squareup.moshi.Moshi
import java.security.SecureRandom
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

internal class LocalKeyStorage(
    private val storage: UserPreferences,
    private val moshi: Moshi,
    private val asymmetricCryptographer: AsymmetricEncryptor
) : KeyStorage {

    fun getStorage() = storage

    fun getMoshi() = moshi

    @SuppressLint("TrulyRandom")
    private fun generateSecretKey(keyAlias: String, spec: EncryptionAlgorithmSpec): SecretKey {
        val secretKey = SecureRandom().let {
            // Sixteen random bytes give a 128-bit key. It is stored before it is returned, so the
            // next call finds it through getKey.
            val newRandomKey = ByteArray(16)
            it.nextBytes(newRandomKey)
            val keySpec = SecretKeySpec(newRandomKey, spec.keyAlgorithm)
            storeKey(keyAlias, keySpec, spec)
            keySpec
        }
        return secretKey
    }

    override fun getKey(keyAlias: String): SecretKey? {
        // An empty stored value counts as absent and gives null instead of a decrypt attempt.
        return KeyPreferences(this, keyAlias).encodedKey
            .nullIfEmpty()
            ?.let { it.decodeBase64() }
            ?.let { edk ->
                asymmetricCryptographer.decrypt(
                    keyAlias = keyAlias,
                    encryptedData = edk
                ).let {
                    // The algorithm comes from the stored spec. If no spec is stored,
                    // getSecretKeyStorageAlgorithm throws.
                    SecretKeySpec(
                        it,
                        getSecretKeyStorageAlgorithm(keyAlias).keyAlgorithm
                    )
                }
            }
    }

    override fun getOrGenerateKey(
        keyAlias: String,
        symmetricAlgorithmSpec: EncryptionAlgorithmSpec
    ): SecretKey = getKey(keyAlias) ?: generateSecretKey(keyAlias, symmetricAlgorithmSpec)

    internal fun getSecretKeyStorageAlgorithm(keyAlias: String): EncryptionAlgorithmSpec {
        return KeyPreferences(this, keyAlias).algorithm
            ?: error("missing algorithm in storage for key $keyAlias")
    }

    override fun removeKey(keyAlias: String) = KeyPreferences(this, keyAlias).clearStored()

    override fun storeKey(
        keyAlias: String,
        key: SecretKey,
        symmetricAlgorithmSpec: EncryptionAlgorithmSpec
    ) {
        KeyPreferences(this, keyAlias).apply {
            // Encrypting under the alias used for storage lets getKey decrypt with that same
            // alias.
            encodedKey = asymmetricCryptographer.encrypt(
                keyAlias,
                key.encoded
            ).toBase64String()
            algorithm = symmetricAlgorithmSpec
        }
    }
}
