/*
 * Converts PageContent<T> to and from JSON. Content is handled by the adapter Moshi supplies for
 * the single type argument, and the four counters are handled by one int adapter. fromJson
 * collects fields in any order into nullable locals and builds the object only after the JSON
 * object ends, so a missing field fails only after the whole object has been read. toJson writes
 * all five fields in a fixed order and rejects a null value.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

class PageContentJsonAdapter<T : Any>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<PageContent<T>>() {

  init {
    // The caller must pass exactly one type, the T. For example, PageContent<List<DwsAlert>> gives
    // types = [List<DwsAlert>].
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.size }
  }

  /**
   * The index order here must match the when branches in fromJson: 0 is content and 4 is
   * totalPages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "content", "page",
    "pageSize", "total",
    "totalPages"
  )

  private val tAnyAdapter: JsonAdapter<T> = moshi.adapter(
    types[0],
    emptySet(), "content"
  )

  /**
   * Shared by page, pageSize, total and totalPages, despite the "page" label.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "page"
  )

  override fun toJson(writer: JsonWriter, value: PageContent<T>?) {
    if (value == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }

    writer.beginObject()
    writer.name("content")
    tAnyAdapter.toJson(writer, value.content)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("pageSize")
    intAdapter.toJson(writer, value.pageSize)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("totalPages")
    intAdapter.toJson(writer, value.totalPages)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PageContent<T> {
    var content: T? = null
    var page: Int? = null
    var pageSize: Int? = null
    var total: Int? = null
    var totalPages: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known key, or -1. A key that appears twice overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any field throws JsonDataException instead of being stored.
          content = tAnyAdapter.fromJson(reader) ?: throw unexpectedNull(
            "content",
            "content", reader
          )
        }
        1 -> {
          page = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "page", "page",
            reader
          )
        }
        2 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "pageSize",
            "pageSize", reader
          )
        }
        3 -> {
          total = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "total", "total",
            reader
          )
        }
        4 -> {
          totalPages = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "totalPages",
            "totalPages", reader
          )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, such as an extra "cursor" field, are skipped together with their values,
          // so added fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws here. For example, a page without totalPages fails even
    // though content was read.
    return PageContent<T>(
      content = content ?: throw missingProperty("content", "content", reader),
      page = page ?: throw missingProperty("page", "page", reader),
      pageSize = pageSize ?: throw missingProperty("pageSize", "pageSize", reader),
      total = total ?: throw missingProperty("total", "total", reader),
      totalPages = totalPages ?: throw missingProperty("totalPages", "totalPages", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(PageContent)"
}
