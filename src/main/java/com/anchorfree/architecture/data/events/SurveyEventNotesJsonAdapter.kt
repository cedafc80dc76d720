/*
 * Converts SurveyEventNotes to and from JSON objects keyed survey_id, header, btn_no and code.
 * Reading collects each field into a local, then builds the instance in one of two ways. When both
 * optional keys appeared, it uses the primary constructor. Otherwise it uses Kotlin's synthetic
 * default-argument constructor, which is found by reflection once and cached for later reads.
 */
package com.anchorfree.architecture.data.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyEventNotesJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyEventNotes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("survey_id", "header", "btn_no", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "surveyId",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "btnOrder",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "code",
    )

    /**
     * Filled lazily on the first read that lacks an optional key; volatile so other threads see
     * the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SurveyEventNotes>? = null

    override fun toJson(writer: JsonWriter, value_: SurveyEventNotes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("survey_id")
        stringAdapter.toJson(writer, value_.surveyId)
        writer.name("header")
        stringAdapter.toJson(writer, value_.rootActionCode)
        writer.name("btn_no")
        nullableIntAdapter.toJson(writer, value_.btnOrder)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SurveyEventNotes {
        var surveyId: String? = null
        var rootActionCode: String? = null
        var btnOrder: Int? = null
        var code: String? = null
        // Each parameter with a default value clears its bit once it has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required string fails immediately, while an absent key is
                    // only caught after the loop.
                    surveyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "surveyId",
                        "survey_id",
                        reader,
                    )
                }
                1 -> {
                    rootActionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rootActionCode",
                        "header",
                        reader,
                    )
                }
                2 -> {
                    btnOrder = nullableIntAdapter.fromJson(reader)
                    // Bit 2 marks btnOrder, the third parameter; clearing it, even for an explicit
                    // JSON null, tells the constructor call that the value was supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both optional keys clears only bits 2 and 3, giving 0xfffffff3, so the primary
        // constructor can take the values directly; required keys still throw if absent.
        if (mask0 == 0xfffffff3.toInt()) {
            return SurveyEventNotes(
                surveyId = surveyId ?: throw Util.missingProperty("surveyId", "survey_id", reader),
                rootActionCode = rootActionCode ?: throw Util.missingProperty("rootActionCode", "header",
                reader),
                btnOrder = btnOrder,
                code = code,
            )
        }
        // Some defaulted values are missing: use the synthetic constructor that applies the defaults
        val localConstructor: Constructor<SurveyEventNotes> = this.constructorRef
            ?: SurveyEventNotes::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Example: JSON with only survey_id, header and btn_no leaves mask0 as 0xfffffffb; bit 3
        // still set makes the synthetic constructor use code's default, and the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            surveyId ?: throw Util.missingProperty("surveyId", "survey_id", reader),
            rootActionCode ?: throw Util.missingProperty("rootActionCode", "header", reader),
            btnOrder,
            code,
            mask0,
            null,
        )
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SurveyEventNotes").append(')')
    }
}
