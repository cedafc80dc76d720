/*
 * Reads date-time strings into LocalDateTime for fields marked @DwsApiDateTime, and cannot write
 * them.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder

class DwsDateJsonAdapter : JsonAdapter<LocalDateTime>() {

    @ToJson
    override fun toJson(writer: JsonWriter, @DwsApiDateTime value: LocalDateTime?) {
        // Serializing always throws, so writing any model that holds such a field fails.
        throw UnsupportedOperationException("not supported")
    }

    @FromJson
    @DwsApiDateTime
    override fun fromJson(reader: JsonReader): LocalDateTime? {

        // Only the space-separated yyyy-MM-dd HH:mm:ss form parses; a T separator or a trailing
        // zone makes parse throw DateTimeParseException.
        val formatter = DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd HH:mm:ss").toFormatter()

        return when (reader.peek()) {
            JsonReader.Token.STRING -> LocalDateTime.parse(reader.nextString(), formatter)
            // A JSON null is consumed and yields null.
            JsonReader.Token.NULL -> reader.nextNull<LocalDateTime>()
            else -> {
                reader.skipValue()
                null
            }
        }

    }

}
