/*
 * Encrypts a file with a fresh 256-bit symmetric key and seals that key with a public key in a
 * separate file. Decryption reverses this: it unseals the key with a PKCS#8 private key, then
 * decrypts the data file, reading its IV from the front. The two cipher wrappers come from the
 * factory's asymmetric and symmetric specs.
 */
package app.crypto2

import crypto.Encryptor

import java.io.File
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec

class HybridEncryptor(encryptionAlgorithmSpecFactory: AlgorithmSpecFactory) : Encryptor {

    private val asymmetricAlgorithmSpec = encryptionAlgorithmSpecFactory.asymmetricAlgorithmSpec
    private val symmetricAlgorithmSpec = encryptionAlgorithmSpecFactory.symmetricAlgorithmSpec
    private val asymmetricCipher = CipherWrapper(asymmetricAlgorithmSpec)
    private val symmetricCipher = CipherWrapper(symmetricAlgorithmSpec)

    override fun decrypt(privateKeyBytes: ByteArray, encryptedKey: File, input: File, output: File) {
        val spec = PKCS8EncodedKeySpec(privateKeyBytes)
        val kf = KeyFactory.getInstance(asymmetricAlgorithmSpec.keyAlgorithm)
        val privateKey = kf.generatePrivate(spec)
        // A null spec makes the wrapper init without parameters. The plain result is the raw
        // secret-key bytes that encrypt wrote.
        val key = asymmetricCipher.decrypt(encryptedKey.readBytes(), privateKey, null)
        val secretKey = SecretKeySpec(key, symmetricAlgorithmSpec.keyAlgorithm)
        symmetricCipher.decrypt(input, output, secretKey, symmetricAlgorithmSpec, 8096)
    }

    override fun encrypt(publicKeyString: String, input: File, output: File, encryptedKey: File) {
        val kg = KeyGenerator.getInstance(symmetricAlgorithmSpec.keyAlgorithm)
        kg.init(256)
        val secretKey = kg.generateKey()
        symmetricCipher.encrypt(input, output, secretKey, 8096)

        val kf = KeyFactory.getInstance(asymmetricAlgorithmSpec.keyAlgorithm)
        // Strips the PEM header, footer and all whitespace, which leaves the Base64 body of an
        // X.509 SubjectPublicKeyInfo.
        val decodedPublic = publicKeyString
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace(Regex("\\s"), "")
        val keyBytes = Base64.getDecoder().decode(decodedPublic)
        val keyFactory = kf.generatePublic(X509EncodedKeySpec(keyBytes))
        // Only the encoded secret key is sealed. The data file was already written with it above.
        encryptedKey.writeBytes(asymmetricCipher.encrypt(secretKey.encoded, keyFactory, null))
    }
}
