/*
 * Factory functions for the crypto objects: a key storage chosen by API level, an Android keystore
 * loaded and ready for use, and pass-throughs that return whatever the given provider or hybrid
 * encryptor supplies. Each provider is resolved only inside its call, so the storage not chosen
 * here is never requested.
 */
package app.crypto2

import android.annotation.SuppressLint
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import javax.inject.Provider
import crypto.Encryptor
import crypto.KeyCipher
import java.security.KeyStore

internal object CryptographerProviders {

    const val PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore"

    @SuppressLint("ObsoleteSdkInt")
    internal fun provideKeyStorage(
        localKeyStorage: Provider<LocalKeyStorage>,
        migrationStorage: Provider<MigratingKeyStorage>
    ): KeyStorage {
        // Below API 23 (M), keys stay in preferences. From API 23 on, reads go through the
        // migrating storage, which moves local keys into the keystore wrapper.
        return if (SDK_INT < Build.VERSION_CODES.M) {
            localKeyStorage.get()
        } else {
            migrationStorage.get()
        }
    }

    fun provideKeystore(): KeyStore {
        return KeyStore.getInstance(PROVIDER_ANDROID_KEYSTORE).apply {
            // The Android keystore must be loaded before any use, and it takes no input stream, so
            // null is passed.
            load(null)
        }
    }

    internal fun provideCryptographer(symmetricCryptographer: Provider<out KeyCipher>): KeyCipher {
        return symmetricCryptographer.get()
    }

    internal fun keyGeneratorFactory(api23factory: Provider<out KeyGeneratorFactory>): KeyGeneratorFactory {
        return api23factory.get()
    }

    internal fun fileCryptographer(fileAsymmetricCryptographer: HybridEncryptor): Encryptor {
        return fileAsymmetricCryptographer
    }
}
