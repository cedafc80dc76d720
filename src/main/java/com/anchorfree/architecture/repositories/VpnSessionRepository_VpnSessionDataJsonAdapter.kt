/*
 * Converts a VpnSessionData object to and from a JSON object with nine fixed keys, using Moshi
 * adapters for the long, string and boolean values. Reading matches each key against a precomputed
 * name list, stores the decoded value and clears that key's bit in a mask. When all nine keys were
 * seen, the data class constructor is called directly. Otherwise the Kotlin synthetic defaults
 * constructor is looked up once, cached and given the mask. Writing always emits all nine keys in
 * the same fixed order.
 */
package com.anchorfree.architecture.repositories

import com.anchorfree.architecture.repositories.VpnSessionRepository.VpnSessionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VpnSessionRepository_VpnSessionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<VpnSessionData>() {
    /**
     * A name's position in this list is the index selectName returns, so it must stay in step with
     * the when branches and their mask bits: key n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("connectionEndTime", "sessionId", "sessionCaid", "sessionIp", "sessionCountry",
            "sessionDuration", "sessionRx", "sessionTx", "canceled")

    /**
     * One adapter serves all four long properties, just as stringAdapter serves the four string
     * ones.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "connectionEndTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sessionId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "canceled")

    @Volatile
    private var constructorRef: Constructor<VpnSessionData>? = null

    override fun fromJson(reader: JsonReader): VpnSessionData {
        // These are placeholder values: where a key is absent its mask bit stays set, and for a
        // parameter with a default the synthetic constructor uses the default instead of this
        // value.
        var connectionEndTime: Long = 0L
        var sessionId: String? = null
        var sessionCaid: String? = null
        var sessionIp: String? = null
        var sessionCountry: String? = null
        var sessionDuration: Long = 0L
        var sessionRx: Long = 0L
        var sessionTx: Long = 0L
        var canceled: Boolean = false
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value; a repeated key
            // overwrites the earlier value, and clearing its bit again changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected with Moshi's unexpected-null error naming the
                    // property, even though the field is a primitive.
                    connectionEndTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionEndTime", "connectionEndTime", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sessionCaid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionCaid", "sessionCaid", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sessionIp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionIp", "sessionIp", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    sessionCountry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionCountry", "sessionCountry", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    sessionDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionDuration", "sessionDuration", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    sessionRx = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionRx", "sessionRx", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    sessionTx = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionTx", "sessionTx", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    canceled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canceled", "canceled", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has exactly the low nine bits clear, so this holds only when every one of the
        // nine keys was present.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VpnSessionData(
                connectionEndTime = connectionEndTime,
                sessionId = sessionId as String,
                sessionCaid = sessionCaid as String,
                sessionIp = sessionIp as String,
                sessionCountry = sessionCountry as String,
                sessionDuration = sessionDuration,
                sessionRx = sessionRx,
                sessionTx = sessionTx,
                canceled = canceled
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef ?: VpnSessionData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Example: if only sessionId and canceled are present, mask0 is 0xfffffefd (bits 1 and
            // 8 cleared); the trailing null fills the marker parameter.
            return localConstructorRef.newInstance(
                connectionEndTime,
                sessionId,
                sessionCaid,
                sessionIp,
                sessionCountry,
                sessionDuration,
                sessionRx,
                sessionTx,
                canceled,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written, so output read back by fromJson takes the direct-constructor path; a
     * null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VpnSessionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectionEndTime")
        longAdapter.toJson(writer, value_.connectionEndTime)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("sessionCaid")
        stringAdapter.toJson(writer, value_.sessionCaid)
        writer.name("sessionIp")
        stringAdapter.toJson(writer, value_.sessionIp)
        writer.name("sessionCountry")
        stringAdapter.toJson(writer, value_.sessionCountry)
        writer.name("sessionDuration")
        longAdapter.toJson(writer, value_.sessionDuration)
        writer.name("sessionRx")
        longAdapter.toJson(writer, value_.sessionRx)
        writer.name("sessionTx")
        longAdapter.toJson(writer, value_.sessionTx)
        writer.name("canceled")
        booleanAdapter.toJson(writer, value_.canceled)
        writer.endObject()
    }

    /**
     * 57 is the exact length of the appended text, used as the builder's initial capacity.
     */
    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("VpnSessionRepository.VpnSessionData").append(')')
    }
}
