/*
 * Keeps an encoded key string and a JSON-serialised algorithm spec in shared-preference storage
 * under names derived from the alias.
 */
package app.crypto2

import app.prefs2.SharedPrefsStorage

import com.anchorfree.cryptographer.EncryptionAlgorithmSpecJsonAdapter

internal class KeyPreferences(private val prefsProvider: LocalKeyStorage, keyAlias: String) {
    /**
     * The alias is appended to two fixed prefixes, so each alias gets its own pair of entries.
     */
    private val stringKey = "ssk${keyAlias}"
    private val algorithmKey = "ssa${keyAlias}"

    var encodedKey by (prefsProvider.getStorage() as SharedPrefsStorage).string(stringKey, "")
    var algorithm by (prefsProvider.getStorage() as SharedPrefsStorage).json(
        algorithmKey,
        EncryptionAlgorithmSpecJsonAdapter(prefsProvider.getMoshi())
    )

    /**
     * Resets both entries, so the key and its algorithm are cleared together.
     */
    fun clearStored() {
        prefsProvider.run {
            (getStorage() as SharedPrefsStorage).reset(stringKey)
            (getStorage() as SharedPrefsStorage).reset(algorithmKey)
        }
    }
}
