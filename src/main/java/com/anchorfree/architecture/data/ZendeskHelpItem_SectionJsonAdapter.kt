/*
 * Converts a ZendeskHelpItem.Section to and from a JSON object using Moshi. The constructor
 * resolves one delegate adapter per field type once. fromJson matches each key to an index in
 * options, keeps values in nullable locals, and builds the Section only after the object closes.
 * toJson writes all five keys in a fixed order. id and articles are required: an explicit JSON
 * null throws unexpectedNull while reading, and a missing key throws missingProperty at the end,
 * while parentId, name and description may be null or absent.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class ZendeskHelpItem_SectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZendeskHelpItem.Section>() {

  /**
   * The order of these keys must match the when branches in fromJson, because selectName returns
   * the index of the matched key (for example "name" gives 2) or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "parentId", "name",
      "description", "articles")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "parentId")

  /**
   * The name and description fields both use this one adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val listOfArticleAdapter: JsonAdapter<List<ZendeskHelpItem.Article>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ZendeskHelpItem.Article::class.java),
      emptySet(), "articles")

  override fun fromJson(reader: JsonReader): ZendeskHelpItem.Section {
    reader.beginObject()
    // A null local after the loop means the key was absent; for parentId an absent key and an
    // explicit null give the same result.
    var id: Long? = null
    var parentId: Long? = null
    var name: String? = null
    var description: String? = null
    var articles: List<ZendeskHelpItem.Article>? = null
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> parentId = nullableLongAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 ->
            articles = listOfArticleAdapter.fromJson(reader) ?:
            throw unexpectedNull("articles", "articles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-field checks run only after endObject, so a missing id is reported only once
    // the whole object has been read.
    return ZendeskHelpItem.Section(
        id = id ?: throw missingProperty("id", "id", reader),
        parentId = parentId,
        name = name,
        description = description,
        articles = articles ?: throw missingProperty("articles", "articles", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ZendeskHelpItem.Section?) {
    // A null Section throws here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("parentId")
    // Whether a null parentId, name or description keeps its key in the output depends on the
    // writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value.parentId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("articles")
    listOfArticleAdapter.toJson(writer, value.articles)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ZendeskHelpItem.Section").append(')') }
}
