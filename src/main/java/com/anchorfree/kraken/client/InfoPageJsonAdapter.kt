/*
 * Converts an InfoPage to and from a JSON object with six required keys, handing each value to a
 * child adapter that the Moshi instance supplies at construction. fromJson walks the object key by
 * key and keeps each decoded value in a local. It builds the InfoPage only after the object is
 * closed, so the keys may come in any order. toJson writes the same six keys in a fixed order, so
 * its output reads back through fromJson. A JSON null or an absent key aborts the read with an
 * exception instead of giving a partial page.
 */
package com.anchorfree.kraken.client

import com.anchorfree.kraken.client.InfoPage.Badge
import com.anchorfree.kraken.client.InfoPage.Description
import com.anchorfree.kraken.client.InfoPage.Factoid
import com.anchorfree.kraken.client.InfoPage.Features
import com.anchorfree.kraken.client.InfoPage.Footer
import com.anchorfree.kraken.client.InfoPage.Header
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InfoPageJsonAdapter(moshi: Moshi) : JsonAdapter<InfoPage>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, from header
     * as 0 to footer as 5, so adding or reordering a name means renumbering the branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "badges", "description", "factoids",
      "features", "footer")

    private val headerAdapter: JsonAdapter<Header> = moshi.adapter(Header::class.java,
      emptySet(), "header")

    /**
     * Badges and factoids are lists, so their adapters are looked up by a parameterized List type
     * rather than by a plain class.
     */
    private val listOfBadgeAdapter: JsonAdapter<List<Badge>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Badge::class.java),
      emptySet(), "badges")

    private val descriptionAdapter: JsonAdapter<Description> = moshi.adapter(Description::class.java,
      emptySet(), "description")

    private val listOfFactoidAdapter: JsonAdapter<List<Factoid>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Factoid::class.java),
      emptySet(), "factoids")

    private val featuresAdapter: JsonAdapter<Features> = moshi.adapter(Features::class.java,
      emptySet(), "features")

    private val footerAdapter: JsonAdapter<Footer> = moshi.adapter(Footer::class.java,
      emptySet(), "footer")

    override fun toString(): String = StringBuilder(30)
        .append("GeneratedJsonAdapter(").append("InfoPage").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): InfoPage {
        var header: Header? = null
        var badges: List<Badge>? = null
        var description: Description? = null
        var factoids: List<Factoid>? = null
        var features: Features? = null
        var footer: Footer? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the next key in options, or -1 if it is not listed;
            // a key that appears twice just overwrites the earlier value, because each branch
            // assigns its local again.
            when (reader.selectName(options)) {
                // A JSON null under a present key is rejected here rather than stored, so the
                // missing-property checks below fire only for keys that never appeared.
                0 -> header = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                1 -> badges = listOfBadgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badges",
                        "badges", reader)
                2 -> description = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                3 -> factoids = listOfFactoidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("factoids",
                        "factoids", reader)
                4 -> features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
                        "features", reader)
                5 -> footer = footerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer",
                        "footer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-key checks run only after the closing brace is consumed, so an object that
        // lacks, say, features fails only after all of it has been read.
        reader.endObject()
        return InfoPage(
            header = header ?: throw Util.missingProperty("header_", "header", reader),
            badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            factoids = factoids ?: throw Util.missingProperty("factoids", "factoids", reader),
            features = features ?: throw Util.missingProperty("features", "features", reader),
            footer = footer ?: throw Util.missingProperty("footer", "footer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoPage?) {
        // Writing a null page directly is refused; callers that need to write null wrap this
        // adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value.header)
        writer.name("badges")
        listOfBadgeAdapter.toJson(writer, value.badges)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("factoids")
        listOfFactoidAdapter.toJson(writer, value.factoids)
        writer.name("features")
        featuresAdapter.toJson(writer, value.features)
        writer.name("footer")
        footerAdapter.toJson(writer, value.footer)
        writer.endObject()
    }
}
