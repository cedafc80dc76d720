/*
 * Reads and writes a Badge as a JSON object with an icon, decoded as a RewardType by an adapter
 * from Moshi, and a text string. fromJson accepts the two keys in any order and skips unknown
 * ones. Both keys must be present and non-null.
 */
package com.anchorfree.kraken.client

import com.anchorfree.kraken.client.InfoPage.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoPage_BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {
    /**
     * Index 0 is icon and index 1 is text in the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "text")

    private val badgeIconTypeAdapter: JsonAdapter<RewardType> = moshi.adapter(RewardType::class.java,
      emptySet(), "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

    override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter(").append("InfoPage.Badge").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): Badge {
        // Each local stays null until its key is read, so the constructor call below can tell a
        // missing key from one that was present.
        var icon: RewardType? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = badgeIconTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                    reader)
                // A null text throws at once with unexpectedNull, not later with missingProperty.
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Badge(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * Always writes icon before text; a null Badge throws, so nullable Badge values need nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Badge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        badgeIconTypeAdapter.toJson(writer, value.icon)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
