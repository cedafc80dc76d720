/*
 * Holds a plaintext string; toString labels it as Plain.
 */
package app.crypto3

data class PlainValue(override val value: String) : CipherValue {
    override fun toString(): String = "Plain(value=$value)"
}
