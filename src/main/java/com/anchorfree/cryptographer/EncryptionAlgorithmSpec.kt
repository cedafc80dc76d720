/*
 * Describes a cipher by key algorithm, block mode, padding and optional IV size; toString yields
 * keyAlgorithm/blockMode/padding and leaves out ivSize.
 */
package com.anchorfree.cryptographer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptionAlgorithmSpec(
    val keyAlgorithm: String,
    val blockMode: String,
    val padding: String,
    val ivSize: Int? = null
) {
    override fun toString(): String {
        return "$keyAlgorithm/$blockMode/$padding"
    }
}
