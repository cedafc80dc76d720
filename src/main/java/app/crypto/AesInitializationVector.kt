package app.crypto

import java.util.Locale
import java.util.UUID
import javax.crypto.spec.IvParameterSpec

/**
 * Initialization vector (iv) for the AES cipher, built from 16 characters of the MD5 hash
 * of a random, upper-cased UUID without dashes. The UUID itself is sent as the encryption mode.
 */
class AesInitializationVector: EncryptionSpec {

    private val ivBasis = UUID.randomUUID()
        .toString()
        .replace("-", "")
        .uppercase(Locale.ENGLISH)
    val ivParameterSpec = IvParameterSpec(Md5Hasher.computeHashString(ivBasis).substring(5, 21).toByteArray())

    override fun getEncryptionMode() =
        "o:$ivBasis"
}
