/*
 * Converts PackageDetail to and from a JSON object with the keys "id", "is_active" and
 * "expiration_time_ms", passing each value to a Moshi adapter fetched once per instance. fromJson
 * reads keys in any order and skips unknown ones. It tracks in a bit mask which defaulted fields
 * actually appeared, then builds through the primary constructor or, via reflection, through
 * Kotlin's defaults constructor, which it caches. toJson writes all three keys in a fixed order.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.vpn.PackageId
import java.lang.reflect.Constructor

class PackageDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PackageDetail>() {

    /**
     * The indices 0, 1 and 2 returned by selectName match the when branches in fromJson, so
     * reordering these names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_active", "expiration_time_ms")

    private val packageTypeAdapter: JsonAdapter<PackageId> = moshi.adapter(
        PackageId::class.java,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isActive")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "expirationTimeMs")

    @Volatile
    private var constructorRef: Constructor<PackageDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PackageDetail)"

    override fun fromJson(reader: JsonReader): PackageDetail {
        var id: PackageId? = null
        var isActive: Boolean? = false
        var expirationTimeMs: Long? = 0L
        // Bit 1 stands for isActive and bit 2 for expirationTimeMs; a set bit means the key was
        // absent and the constructor default must apply, and starting at -1 sets every bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = packageTypeAdapter.fromJson(reader)
                    // A JSON null fails here, while a missing id key fails later through
                    // missingProperty.
                    if (id == null) throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    if (isActive == null) throw unexpectedNull("isActive",
                        "is_active", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    expirationTimeMs = longAdapter.fromJson(reader)
                    if (expirationTimeMs == null) throw unexpectedNull("expirationTimeMs",
                        "expiration_time_ms", reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when both keys appear, bits 1 and 2 are cleared and the mask becomes -7, which
        // matches the right side, so the primary constructor is used; with only is_active present
        // the mask is -5 and the reflective path runs.
        if (mask == 0.inv().and((1 shl 1).inv() and (1 shl 2).inv())) {
            return PackageDetail(
                id = id ?: throw missingProperty("id", "id", reader),
                isActive = isActive!!,
                expirationTimeMs = expirationTimeMs!!
            )
        } else {
            // Under concurrency the lookup may run more than once, but every call yields the same
            // constructor, so any cached value serves.
            val localConstructor: Constructor<PackageDetail> = this.constructorRef ?:
            PackageDetail::class.java.getDeclaredConstructor(PackageId::class.java, Boolean::class.java,
                    Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                isActive,
                expirationTimeMs,
                mask,
                /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PackageDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        packageTypeAdapter.toJson(writer, value.id)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("expiration_time_ms")
        longAdapter.toJson(writer, value.expirationTimeMs)
        writer.endObject()
    }
}
