/*
 * Bulk write helpers for QueryDao that work by repeating single-entity calls.
 */
package app.database.dao

import app.product.ConfigMarker

fun <ENTITY: ConfigMarker> QueryDao<ENTITY>.createOrUpdate(entities: Collection<ENTITY>) {
    for (entity in entities) {
        createOrUpdate(entity)
    }
}

fun <ENTITY: ConfigMarker> QueryDao<ENTITY>.replaceAll(entities: Collection<ENTITY>) {
    // Deletes everything first, then writes the new set. An empty collection leaves the table
    // empty.
    deleteAll()
    createOrUpdate(entities)
}
