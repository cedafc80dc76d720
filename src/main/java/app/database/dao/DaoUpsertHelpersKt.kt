/*
 * FullDao variants of the upsert helpers, which hand the work to the DAO's insert methods.
 */
@file:JvmName("DaoUpsertHelpersKt")

package app.database.dao

import app.product.ConfigMarker

fun <ENTITY: ConfigMarker> FullDao<ENTITY>.createOrUpdate(entities: Collection<ENTITY>) { insert(entities) }

fun <ENTITY: ConfigMarker>  FullDao<ENTITY>.createOrUpdate(entity: ENTITY) { insert(entity) }

/**
 * The cast makes the call resolve to the QueryDao helper (delete all, then upsert one by one)
 * rather than to this function again.
 */
fun <ENTITY: ConfigMarker> FullDao<ENTITY>.replaceAll(entities: Collection<ENTITY>) =
    (this as QueryDao<ENTITY>).replaceAll(entities)
