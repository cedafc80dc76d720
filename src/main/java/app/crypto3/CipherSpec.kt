/*
 * Pairs a key algorithm name with a cipher transformation string, serializably.
 */
package app.crypto3

import java.io.Serializable

class CipherSpec(val algorithm: String, val transformation: String) : Serializable
