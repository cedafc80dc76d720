@file:JvmName("FlatEntityErrors")

package app.flat

/**
 * Thrown by the relation getters of the flat entities, which hold one table row and none of its
 * related rows.
 */
fun flatEntityError(): Nothing =
    throw UnsupportedOperationException("A flat entity holds no related rows; read the full entity")
