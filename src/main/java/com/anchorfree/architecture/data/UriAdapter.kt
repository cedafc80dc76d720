package com.anchorfree.architecture.data

import android.net.Uri
import app.product.UriAdapterFactory
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * A Uri travels as its JSON string; JSON null stays null. Usable as a JsonAdapter (through
 * [factory]) and as an object of @FromJson/@ToJson methods (Moshi.Builder.add).
 */
class UriAdapter : JsonAdapter<Uri>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Uri? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else Uri.parse(reader.nextString())

    @ToJson
    override fun toJson(writer: JsonWriter, value: Uri?) {
        if (value == null) writer.nullValue() else writer.value(value.toString())
    }

    companion object {
        /** Answers for the Uri class only. */
        @JvmStatic
        val factory: JsonAdapter.Factory = UriAdapterFactory()
    }
}
