/*
 * Converts EmailVerificationResult to and from a JSON object with one required "status" field.
 * Both directions hand the status value to Moshi's EmailVerificationStatus adapter. Reading
 * matches keys against a prebuilt name list, skips unknown keys, and fails if status is null or
 * absent.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.vpn.EmailVerificationStatus
import com.squareup.moshi.internal.Util

internal class EmailVerificationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailVerificationResult>() {
    /**
     * selectName returns an index into this list, so 0 means "status" and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val emailVerificationStatusAdapter: JsonAdapter<EmailVerificationStatus> =
        moshi.adapter(EmailVerificationStatus::class.java, emptySet(), "status")

    override fun toJson(writer: JsonWriter, value_: EmailVerificationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        emailVerificationStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EmailVerificationResult {
        // Stays null until a status key is read; if the key appears twice, the later value
        // overwrites the earlier one.
        var status: EmailVerificationStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    status = emailVerificationStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status key throws here, while an explicit JSON null was already rejected
        // inside the loop.
        return EmailVerificationResult(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EmailVerificationResult").append(')')
    }
}
