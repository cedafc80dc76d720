package app.crypto2

import com.anchorfree.cryptographer.EncryptionAlgorithmSpec
import java.security.KeyPairGenerator
import javax.crypto.KeyGenerator

/** Key generators bound to an alias, for the given algorithm. */
interface KeyGeneratorFactory {
    fun getAsymmetricKeyGenerator(encryptionAlgorithmSpec: EncryptionAlgorithmSpec, keyAlias: String): KeyPairGenerator

    fun getSymmetricKeyGenerator(encryptionAlgorithmSpec: EncryptionAlgorithmSpec, keyAlias: String): KeyGenerator
}
