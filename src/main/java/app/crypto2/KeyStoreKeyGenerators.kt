/*
 * Creates key generators whose keys are made and kept inside the Android KeyStore provider. Each
 * generator is set up for one alias. Its block mode, padding and key algorithm come from the given
 * algorithm spec, and the key is allowed to both encrypt and decrypt.
 */
package app.crypto2

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import com.anchorfree.cryptographer.EncryptionAlgorithmSpec
import java.security.KeyPairGenerator
import javax.crypto.KeyGenerator

/**
 * Key generators that create their keys inside the Android KeyStore.
 */
class KeyStoreKeyGenerators : KeyGeneratorFactory {

    override fun getAsymmetricKeyGenerator(encryptionAlgorithmSpec: EncryptionAlgorithmSpec, keyAlias: String): KeyPairGenerator {
        // With the "AndroidKeyStore" provider, the generated pair is stored under keyAlias, which
        // lets later lookups by that alias find it.
        return KeyPairGenerator.getInstance(encryptionAlgorithmSpec.keyAlgorithm, "AndroidKeyStore").apply {
            initialize(KeyGenParameterSpec.Builder(keyAlias, PURPOSE_ENCRYPT or PURPOSE_DECRYPT)
                    .setBlockModes(encryptionAlgorithmSpec.blockMode)
                    .setEncryptionPaddings(encryptionAlgorithmSpec.padding)
                    .build())
        }
    }

    override fun getSymmetricKeyGenerator(encryptionAlgorithmSpec: EncryptionAlgorithmSpec, keyAlias: String): KeyGenerator {
        // The same parameters as the asymmetric generator are used, so a symmetric key is also
        // limited to the spec's single block mode and padding.
        return KeyGenerator.getInstance(encryptionAlgorithmSpec.keyAlgorithm, "AndroidKeyStore").apply {
            val keyGenParameterSpec = KeyGenParameterSpec.Builder(keyAlias, PURPOSE_ENCRYPT or PURPOSE_DECRYPT)
                .setBlockModes(encryptionAlgorithmSpec.blockMode)
                .setEncryptionPaddings(encryptionAlgorithmSpec.padding)
                .build()

            // KeyGenerator takes its parameter spec through init, while KeyPairGenerator uses
            // initialize.
            init(keyGenParameterSpec)
        }
    }
}
