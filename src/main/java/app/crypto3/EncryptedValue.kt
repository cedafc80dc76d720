/*
 * Holds a ciphertext string; toString labels it as Encrypted.
 */
package app.crypto3

data class EncryptedValue(override val value: String) : CipherValue {
    override fun toString(): String = "Encrypted(value=$value)"
}
