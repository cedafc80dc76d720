/*
 * Converts between JSON objects and DebugConfig values using Moshi. Reading walks the object once,
 * matches each key against a fixed name table, and decodes its value with a shared per-type
 * adapter. It records which of the 19 properties appeared in a bit mask: if all appeared the
 * primary constructor is called, otherwise a reflectively found defaults constructor receives the
 * mask so absent properties keep their declared defaults. Writing emits the same 19 keys in the
 * same order. The reflective constructor is looked up on first need and cached in a field shared
 * across calls.
 */
package com.anchorfree.debugpreferenceconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Built from a Moshi instance, which supplies the element adapters once at construction; per-call
 * parsing state lives in locals, so one instance can serve many reads and writes.
 */
internal class DebugConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DebugConfig>() {

    /**
     * Holds the defaults constructor after its first reflective lookup; volatile so a constructor
     * stored by one thread is visible to others, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DebugConfig>? = null

    /**
     * Position in this table is the index selectName returns, and fromJson uses that same index as
     * the when branch and as the mask bit, so inserting or reordering a name means shifting the
     * branches, the bit numbers and the constructor argument order together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "debug_domain",
            "debug_country_code",
            "debug_partner_country_code",
            "debug_partner_backend_url",
            "debug_partner_fake_creds",
            "debug_device_hash_seed",
            "debug_device_hash",
            "debug_disable_feedback",
            "debug_use_real_ad_placements",
            "debug_version_code",
            "debug_consent_is_in_eea",
            "debug_is_legacy_user",
            "debug_time_wall_free_time_per_add",
            "debug_date",
            "debug_optin_reminder_notification_time_delay",
            "initialize_ads",
            "pp_version",
            "debug_active_experiment",
            "debug_http_headers"
    )

    /**
     * The last argument is the property name Moshi uses in messages for this adapter; the one
     * adapter is shared by all seven String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "debugDomain")

    /**
     * Object-typed Boolean, so a JSON null decodes to null for the three nullable flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "debugPartnerFakeCreds")

    /**
     * Primitive Boolean for the non-null flags; a JSON null reaching it comes back as null and is
     * turned into an error by the callers in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(), "debugDisableFeedback")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "debugVersionCode")

    /**
     * Shared by the two Long properties; object-typed so a JSON null becomes null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
            Long::class.javaObjectType,
            emptySet(), "timeWallFreeTimePerAdd")

    /**
     * Parameterized as Map<String, String> so both keys and values of debug_http_headers are read
     * as strings.
     */
    private val mutableMapOfStringStringAdapter: JsonAdapter<MutableMap<String, String>> = moshi.adapter(
            Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
            emptySet(), "debugHttpHeaders")

    override fun fromJson(reader: JsonReader): DebugConfig {
        // Locals mirror the constructor parameters; null here cannot tell an absent key from an
        // explicit JSON null, which is why presence is tracked separately in the mask.
        var debugDomain: String? = null
        var debugCountryCode: String? = null
        var debugPartnerCountryCode: String? = null
        var debugPartnerBackendUrl: String? = null
        var debugPartnerFakeCreds: Boolean? = null
        var debugDeviceHashSeed: String? = null
        var debugDeviceHash: String? = null
        // The false start values for the non-null flags are placeholders only: when the key is
        // absent its bit stays set and the defaults constructor ignores the passed value.
        var debugDisableFeedback: Boolean? = false
        var shouldUseRealAdPlacements: Boolean? = false
        var debugVersionCode: Int? = null
        var debugConsentIsInEea: Boolean? = null
        var isLegacyUser: Boolean? = null
        var timeWallFreeTimePerAdd: Long? = null
        var debugDate: String? = null
        var debugOptinReminderNotificationDelay: Long? = null
        var shouldInitializeAds: Boolean? = false
        var privacyPolicyVersion: Int? = null
        var debugActiveExperiment: String? = null
        var debugHttpHeaders: MutableMap<String, String>? = null
        // Each bit still set marks a parameter that was absent and takes its default value
        var mask0 = -1

        // Fails unless the next token begins an object, so a top-level JSON null is rejected
        // rather than producing null.
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1. A key seen twice overwrites the earlier value, and clearing
            // its bit again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    debugDomain = nullableStringAdapter.fromJson(reader)
                    // Clearing bit n marks parameter n as supplied; after index 0, for example,
                    // the mask goes from -1 (all ones) to -2.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    debugCountryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    debugPartnerCountryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    debugPartnerBackendUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    debugPartnerFakeCreds = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    debugDeviceHashSeed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    debugDeviceHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    // A present key with a JSON null value fails here, naming both the property
                    // and the JSON key, rather than falling back to the default.
                    debugDisableFeedback = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("debugDisableFeedback", "debug_disable_feedback", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    shouldUseRealAdPlacements = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("shouldUseRealAdPlacements", "debug_use_real_ad_placements", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    debugVersionCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    debugConsentIsInEea = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    isLegacyUser = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    timeWallFreeTimePerAdd = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    debugDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    debugOptinReminderNotificationDelay = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    shouldInitializeAds = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("shouldInitializeAds", "initialize_ads", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    privacyPolicyVersion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    debugActiveExperiment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    // The map is held non-null, so an explicit null fails here, while an absent
                    // key leaves the choice of value to the defaults constructor.
                    debugHttpHeaders = mutableMapOfStringStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("debugHttpHeaders", "debug_http_headers", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                -1 -> {
                    // Both the name and its value must be consumed so the reader is positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Throws if the reader is not at the end of the object; the loop above consumes every pair
        // so it is.
        reader.endObject()
        // Bits 0 to 18 cover the 19 parameters and the bits above them are never cleared, so
        // 0xfff80000 is -1 with exactly those 19 low bits cleared. If only debug_date was absent,
        // bit 13 stays set, the mask is 0xfff82000, and control goes to the reflective path.
        if (mask0 == 0xfff80000.toInt()) {
            // Every parameter was present, so the constructor can be called directly
            val result = DebugConfig(
                    debugDomain = debugDomain,
                    debugCountryCode = debugCountryCode,
                    debugPartnerCountryCode = debugPartnerCountryCode,
                    debugPartnerBackendUrl = debugPartnerBackendUrl,
                    debugPartnerFakeCreds = debugPartnerFakeCreds,
                    debugDeviceHashSeed = debugDeviceHashSeed,
                    debugDeviceHash = debugDeviceHash,
                    debugDisableFeedback = debugDisableFeedback!!,
                    shouldUseRealAdPlacements = shouldUseRealAdPlacements!!,
                    debugVersionCode = debugVersionCode,
                    debugConsentIsInEea = debugConsentIsInEea,
                    isLegacyUser = isLegacyUser,
                    timeWallFreeTimePerAdd = timeWallFreeTimePerAdd,
                    debugDate = debugDate,
                    debugOptinReminderNotificationDelay = debugOptinReminderNotificationDelay,
                    shouldInitializeAds = shouldInitializeAds!!,
                    privacyPolicyVersion = privacyPolicyVersion,
                    debugActiveExperiment = debugActiveExperiment,
                    debugHttpHeaders = debugHttpHeaders as MutableMap<String, String>
            )

            return result
        }
        // Some parameters were absent: use the synthetic defaults constructor with the mask
        val localConstructor: Constructor<DebugConfig> = this.constructorRef
                ?: DebugConfig::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Long::class.javaObjectType,
                        String::class.java,
                        Long::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        String::class.java,
                        MutableMap::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Argument order must match the parameter types in the lookup above: the 19 values, then
        // the mask telling the constructor which values to replace with defaults, then null for
        // the marker parameter. Absent properties pass their placeholder of null or false.
        return localConstructor.newInstance(
                debugDomain,
                debugCountryCode,
                debugPartnerCountryCode,
                debugPartnerBackendUrl,
                debugPartnerFakeCreds,
                debugDeviceHashSeed,
                debugDeviceHash,
                debugDisableFeedback,
                shouldUseRealAdPlacements,
                debugVersionCode,
                debugConsentIsInEea,
                isLegacyUser,
                timeWallFreeTimePerAdd,
                debugDate,
                debugOptinReminderNotificationDelay,
                shouldInitializeAds,
                privacyPolicyVersion,
                debugActiveExperiment,
                debugHttpHeaders,
                mask0,
                null
        )
    }

    /**
     * Writes every property, including nulls through the nullable adapters; whether a null pair
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DebugConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name written below matches the options entry at the same position, so output read
        // back by fromJson fills the same properties.
        writer.beginObject()
        writer.name("debug_domain")
        nullableStringAdapter.toJson(writer, value_.debugDomain)
        writer.name("debug_country_code")
        nullableStringAdapter.toJson(writer, value_.debugCountryCode)
        writer.name("debug_partner_country_code")
        nullableStringAdapter.toJson(writer, value_.debugPartnerCountryCode)
        writer.name("debug_partner_backend_url")
        nullableStringAdapter.toJson(writer, value_.debugPartnerBackendUrl)
        writer.name("debug_partner_fake_creds")
        nullableBooleanAdapter.toJson(writer, value_.debugPartnerFakeCreds)
        writer.name("debug_device_hash_seed")
        nullableStringAdapter.toJson(writer, value_.debugDeviceHashSeed)
        writer.name("debug_device_hash")
        nullableStringAdapter.toJson(writer, value_.debugDeviceHash)
        writer.name("debug_disable_feedback")
        booleanAdapter.toJson(writer, value_.debugDisableFeedback)
        writer.name("debug_use_real_ad_placements")
        booleanAdapter.toJson(writer, value_.shouldUseRealAdPlacements)
        writer.name("debug_version_code")
        nullableIntAdapter.toJson(writer, value_.debugVersionCode)
        writer.name("debug_consent_is_in_eea")
        nullableBooleanAdapter.toJson(writer, value_.debugConsentIsInEea)
        writer.name("debug_is_legacy_user")
        nullableBooleanAdapter.toJson(writer, value_.isLegacyUser)
        writer.name("debug_time_wall_free_time_per_add")
        nullableLongAdapter.toJson(writer, value_.timeWallFreeTimePerAdd)
        writer.name("debug_date")
        nullableStringAdapter.toJson(writer, value_.debugDate)
        writer.name("debug_optin_reminder_notification_time_delay")
        nullableLongAdapter.toJson(writer, value_.debugOptinReminderNotificationDelay)
        writer.name("initialize_ads")
        booleanAdapter.toJson(writer, value_.shouldInitializeAds)
        writer.name("pp_version")
        nullableIntAdapter.toJson(writer, value_.privacyPolicyVersion)
        writer.name("debug_active_experiment")
        nullableStringAdapter.toJson(writer, value_.debugActiveExperiment)
        writer.name("debug_http_headers")
        mutableMapOfStringStringAdapter.toJson(writer, value_.debugHttpHeaders as MutableMap<String, String>)
        writer.endObject()
    }

    /**
     * Capacity 33 equals the length of the fixed label, so the builder never has to grow.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(DebugConfig)")
    }
}
