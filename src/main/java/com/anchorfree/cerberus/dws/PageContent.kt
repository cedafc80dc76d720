/*
 * One page of results: the content, plus page number, page size, total count and total pages.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageContent<T : Any>(
    @Json(name = "content") val content: T,
    @Json(name = "page") val page: Int,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "total") val total: Int,
    @Json(name = "totalPages") val totalPages: Int
)
