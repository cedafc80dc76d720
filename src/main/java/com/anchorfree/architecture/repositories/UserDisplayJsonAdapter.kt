/*
 * Reads and writes UserDisplay JSON objects through Moshi, one field at a time. The options table
 * fixes an index for each known name, and fromJson maps those indexes to local variables, then
 * builds the object once the closing brace is consumed. Uri values use whatever adapter the
 * supplied Moshi instance returns for Uri, looked up once at construction. All five string fields
 * share one nullable string adapter. toJson writes the fields in the same order as the options
 * table.
 */
package com.anchorfree.architecture.repositories

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserDisplayJsonAdapter(moshi: Moshi) : JsonAdapter<UserDisplay>() {

    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson depend on it, so "email" yields 2 and lands in the email variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatarUri",
        "authMethodType",
        "email",
        "name",
        "userId",
        "userProjectId"
    )
    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(
        Uri::class.java, emptySet(),
        "avatarUri"
    )
    /**
     * A single adapter serves every string field; the field name passed here is only the first of
     * them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "authMethodType"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"UserDisplay"})"

    @Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): UserDisplay {
        // Locals start as null, so any key absent from the input leaves its property null, which
        // matches the data class defaults.
        var avatarUri: Uri? = null
        var authMethodType: String? = null
        var email: String? = null
        var name: String? = null
        var userId: String? = null
        var userProjectId: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> avatarUri = nullableUriAdapter.fromJson(reader)
                1 -> authMethodType = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> userId = nullableStringAdapter.fromJson(reader)
                5 -> userProjectId = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader at the next name, so
                    // unknown keys are dropped without breaking the loop.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace after the loop. For example, {"email":"a"} gives a
        // UserDisplay with only email set and every other field null.
        reader.endObject()
        return UserDisplay(
            avatarUri = avatarUri,
            authMethodType = authMethodType,
            email = email,
            name = name,
            userId = userId,
            userProjectId = userProjectId
        )
    }

    override fun toJson(writer: JsonWriter, value: UserDisplay?) {
        // Null is rejected rather than written as JSON null, so the caller has to make this
        // adapter null-safe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each field gets its name and value in options order; whether null values actually appear
        // depends on the writer's serializeNulls setting.
        writer.name("avatarUri")
        nullableUriAdapter.toJson(writer, value.avatarUri)
        writer.name("authMethodType")
        nullableStringAdapter.toJson(writer, value.authMethodType)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("userProjectId")
        nullableStringAdapter.toJson(writer, value.userProjectId)
        writer.endObject()
    }
}
