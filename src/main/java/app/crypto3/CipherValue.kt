package app.crypto3

/**
 * A string CryptoCipher takes or gives, plain or encrypted (Base64 of IV and ciphertext).
 */
interface CipherValue {
    val value: String
}
