/*
 * Converts JSON objects to and from Article values for Moshi. fromJson matches each key by index
 * against a fixed options table and fills nullable locals. It then builds the Article directly
 * when body was present, or otherwise through the reflective default-arguments constructor so body
 * gets its declared default. toJson writes all seven keys in one fixed order. The delegate
 * adapters are looked up once, when the adapter is built, and shared by every call.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ZendeskHelpItem_ArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<`ZendeskHelpItem$Article`>() {
    @Volatile
    private var constructorRef: Constructor<`ZendeskHelpItem$Article`>? = null

    /**
     * This order defines the indexes selectName returns, 0 for id through 6 for body, which the
     * when branches below depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "parentId", "title",
        "author", "url", "htmUrl", "body")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null parentId is accepted instead of
     * rejected.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "parentId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): `ZendeskHelpItem$Article` {
        reader.beginObject()
        // mask starts with every bit set, marking every defaultable parameter as missing. Only bit
        // 6, for body, is ever cleared.
        var mask = -1
        var articleId: Long? = null
        var parentId: Long? = null
        var title: String? = null
        var author: String? = null
        var url: String? = null
        var htmUrl: String? = null
        var body: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    articleId = longAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here at once. A missing id key fails only
                    // after endObject.
                    if (articleId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    parentId = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    author = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    htmUrl = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    // Any body key counts as present, even one holding null, so an explicit null
                    // body takes the direct-constructor path.
                    body = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6: body was read, so its default is not needed
                    mask = -65
                }
            }
        }
        reader.endObject()
        // Example: JSON with id 5 and any body key ends with mask -65, which is -1 with bit value
        // 64 cleared, so the primary constructor is called and no reflection is needed.
        if (mask == -65) {
            return `ZendeskHelpItem$Article`(
                articleId = articleId ?: throw Util.missingProperty("id", "id", reader),
                parentId = parentId,
                title = title,
                author = author,
                url = url,
                htmUrl = htmUrl,
                body = body
            )
        }
        // Without a body, the default-arguments constructor fills it in
        val localConstructor = constructorRef ?: `ZendeskHelpItem$Article`::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, Long::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask tells the default-arguments constructor which arguments to replace. Bit 6 still
        // set means the body passed here is ignored and its default is used. The final null fills
        // the marker parameter.
        return localConstructor.newInstance(
            articleId ?: throw Util.missingProperty("id", "id", reader),
            parentId,
            title,
            author,
            url,
            htmUrl,
            body,
            mask,
            null
        )
    }

    /**
     * Writing a null Article throws instead of emitting JSON null. The nullSafe() wrapper is what
     * allows nulls.
     */
    override fun toJson(writer: JsonWriter, value_: `ZendeskHelpItem$Article`?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null fields appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.articleId)
        writer.name("parentId")
        nullableLongAdapter.toJson(writer, value_.parentId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("htmUrl")
        nullableStringAdapter.toJson(writer, value_.htmUrl)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    /**
     * 45 is only the initial buffer capacity. The text names the adapter's type for debugging
     * output.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ZendeskHelpItem.Article").append(')') }
}
