package app.crypto2

import com.anchorfree.cryptographer.EncryptionAlgorithmSpec

/**
 * The algorithms the encryptors use, in the Android keystore's names: AES in CBC mode with PKCS#7
 * padding, whose 16-byte IV SymmetricEncryptor writes in front of the data, and RSA with PKCS#1
 * padding for the key pairs.
 */
class AlgorithmSpecFactory {
    val symmetricAlgorithmSpec = EncryptionAlgorithmSpec("AES", "CBC", "PKCS7Padding", 16)

    val asymmetricAlgorithmSpec = EncryptionAlgorithmSpec("RSA", "ECB", "PKCS1Padding")
}
