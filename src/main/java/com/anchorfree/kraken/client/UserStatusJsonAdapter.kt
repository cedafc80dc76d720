/*
 * Converts `UserStatus` values to and from JSON objects with snake_case keys through Moshi.
 * `fromJson` matches each key against the options table and decodes its value with one of the
 * delegate adapters built in the constructor. It records which keys appeared in a bitmask, then
 * builds the result with the plain constructor when all 18 arrived, or otherwise with a
 * constructor found by reflection that fills in defaults. `toJson` writes the same 18 keys in the
 * same order. The only state kept across calls is that cached constructor, filled on the first
 * object with missing keys.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Each instance needs a `Moshi` to resolve the delegate adapters once, at construction, so lookups
 * are not repeated per read.
 */
class UserStatusJsonAdapter(moshi: Moshi) : JsonAdapter<UserStatus>() {
    /**
     * Holds the defaults constructor after the first lookup. If two threads race, each looks it up
     * and one write wins, and both results are the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserStatus>? = null

    /**
     * `selectName` returns the position of a key in this list, or -1 if the key is not in it. The
     * order here must match the `when` branches and the mask bits in `fromJson`: "package_details"
     * is 0 and "status_json" is 17.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("package_details", "login", "devices_max",
            "devices_used", "devices_max_premium", "is_anonymous", "is_on_hold",
            "is_in_grace_period", "created_at", "pango_bundle_config", "auth_magic_link", "id",
            "support_enabled", "warning", "partner_ads", "trial_period", "flags", "status_json")

    /**
     * The third argument only labels the adapter in Moshi's error messages. This list adapter is
     * used for `package_details` alone.
     */
    private val listOfPackageDetailAdapter: JsonAdapter<List<PackageDetail>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PackageDetail::class.java), emptySet(), "packageDetails")

    /**
     * Shared by `login`, `auth_magic_link`, `id` and `status_json`, even though its label names
     * only `login`.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "login")

    /**
     * Shared by `devices_max`, `devices_used`, `devices_max_premium` and `flags`.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "devicesMax")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isAnonymous")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
            "createdAt")

    /**
     * The four nullable adapters (`PangoBundleConfig`, boxed `Boolean`, `String`, `Period`) return
     * null for a JSON null without throwing. Those properties therefore accept explicit nulls.
     */
    private val nullablePangoBundleConfigAdapter: JsonAdapter<PangoBundleConfig?> =
            moshi.adapter(PangoBundleConfig::class.java, emptySet(), "pangoBundleConfig")

    /**
     * `javaObjectType` asks for the boxed `Boolean`, so a JSON null can be read as null rather
     * than failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "supportEnabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "warning")

    private val listOfPartnerAdAdapter: JsonAdapter<List<PartnerAd>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PartnerAd::class.java), emptySet(), "partnerAds")

    private val nullablePeriodAdapter: JsonAdapter<Period?> = moshi.adapter(Period::class.java, emptySet(),
            "trialPeriod")

    /**
     * Reads exactly one JSON object. A required key holding JSON null fails through
     * `Util.unexpectedNull`, naming both the property and the JSON key. Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): UserStatus {
        var packageDetails: List<PackageDetail>? = null
        var login: String? = null
        // These zeros and falses stand in for absent keys. They must be non-null because the
        // defaults constructor takes primitive parameters, which cannot be unboxed from null. When
        // a key is absent, its mask bit stays set and the constructor replaces the placeholder
        // with the class default.
        var devicesMax: Int? = 0
        var devicesUsed: Int? = 0
        var devicesMaxForPremium: Int? = 0
        var isAnonymous: Boolean? = false
        var isOnHold: Boolean? = false
        var isInGracePeriod: Boolean? = false
        var createdAt: Long? = 0L
        var pangoBundleConfig: PangoBundleConfig? = null
        var authMagicLink: String? = null
        var id: String? = null
        var supportEnabled: Boolean? = null
        var warning: String? = null
        var partnerAds: List<PartnerAd>? = null
        var trialPeriod: Period? = null
        var flags: Int? = 0
        var statusJson: String? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and clearing the
            // same bit again changes nothing.
            when (reader.selectName(this.options)) {
                0 -> {
                    // Every required branch follows the same pattern: decode, throw on null, then
                    // clear the bit whose number equals the option index.
                    packageDetails = this.listOfPackageDetailAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("packageDetails", "package_details", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    login = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("login", "login", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    devicesMax = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("devicesMax", "devices_max", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    devicesUsed = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("devicesUsed", "devices_used", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    devicesMaxForPremium = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("devicesMaxForPremium", "devices_max_premium",
                                    reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    isAnonymous = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isAnonymous", "is_anonymous", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    isOnHold = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isOnHold", "is_on_hold", reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    isInGracePeriod = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isInGracePeriod", "is_in_grace_period", reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    createdAt = this.longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    // For nullable properties, an explicit JSON null still clears the bit. An
                    // explicit null therefore overrides the class default, while an absent key
                    // keeps it.
                    pangoBundleConfig = this.nullablePangoBundleConfigAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    authMagicLink = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("authMagicLink", "auth_magic_link", reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    id = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    supportEnabled = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    warning = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    partnerAds = this.listOfPartnerAdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("partnerAds", "partner_ads", reader)
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    trialPeriod = this.nullablePeriodAdapter.fromJson(reader)
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    flags = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("flags", "flags", reader)
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    statusJson = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("statusJson", "status_json", reader)
                    mask = mask and (1 shl 17).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the reader would be left positioned on the
                    // unread value when the loop asks for the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Bits 0 through 17 are cleared only when every key was seen, leaving 0xfffc0000. If only
        // `warning` (bit 13) were missing, the mask would be 0xfffc2000, and this test would fall
        // through to the defaults constructor. Each cleared bit means its variable was assigned,
        // so the non-null casts below hold.
        if (mask == 0xfffc0000.toInt()) {
            // All 18 properties were present, call the primary constructor directly.
            return UserStatus(
                    packageDetails = packageDetails as List<PackageDetail>,
                    login = login as String,
                    devicesMax = devicesMax as Int,
                    devicesUsed = devicesUsed as Int,
                    devicesMaxForPremium = devicesMaxForPremium as Int,
                    isAnonymous = isAnonymous as Boolean,
                    isOnHold = isOnHold as Boolean,
                    isInGracePeriod = isInGracePeriod as Boolean,
                    createdAt = createdAt as Long,
                    pangoBundleConfig = pangoBundleConfig,
                    authMagicLink = authMagicLink as String,
                    id = id as String,
                    supportEnabled = supportEnabled,
                    warning = warning,
                    partnerAds = partnerAds as List<PartnerAd>,
                    trialPeriod = trialPeriod,
                    flags = flags as Int,
                    statusJson = statusJson as String
            )
        }
        // Some properties are missing: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<UserStatus> = this.constructorRef
                ?: UserStatus::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        PangoBundleConfig::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        Period::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The last two arguments are the presence mask and a null marker. The mask is passed
        // unchanged: the Kotlin defaults constructor uses the default for each parameter whose bit
        // is set. Its extra high bits lie beyond the 18 parameters.
        return localConstructor.newInstance(
                packageDetails,
                login,
                devicesMax,
                devicesUsed,
                devicesMaxForPremium,
                isAnonymous,
                isOnHold,
                isInGracePeriod,
                createdAt,
                pangoBundleConfig,
                authMagicLink,
                id,
                supportEnabled,
                warning,
                partnerAds,
                trialPeriod,
                flags,
                statusJson,
                mask,
                null
        )
    }

    /**
     * Fails fast on a null value, since this adapter only handles non-null `UserStatus`. Callers
     * needing nulls must wrap it with `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value_: UserStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Writes all 18 names every time, including the nullable ones. Whether a name followed by
        // a null value survives in the output depends on the writer's `serializeNulls` setting.
        writer.beginObject()
        writer.name("package_details")
        this.listOfPackageDetailAdapter.toJson(writer, value_.packageDetails)
        writer.name("login")
        this.stringAdapter.toJson(writer, value_.login)
        writer.name("devices_max")
        this.intAdapter.toJson(writer, value_.devicesMax)
        writer.name("devices_used")
        this.intAdapter.toJson(writer, value_.devicesUsed)
        writer.name("devices_max_premium")
        this.intAdapter.toJson(writer, value_.devicesMaxForPremium)
        writer.name("is_anonymous")
        this.booleanAdapter.toJson(writer, value_.isAnonymous)
        writer.name("is_on_hold")
        this.booleanAdapter.toJson(writer, value_.isOnHold)
        writer.name("is_in_grace_period")
        this.booleanAdapter.toJson(writer, value_.isInGracePeriod)
        writer.name("created_at")
        this.longAdapter.toJson(writer, value_.createdAt)
        writer.name("pango_bundle_config")
        this.nullablePangoBundleConfigAdapter.toJson(writer, value_.pangoBundleConfig)
        writer.name("auth_magic_link")
        this.stringAdapter.toJson(writer, value_.authMagicLink)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("support_enabled")
        this.nullableBooleanAdapter.toJson(writer, value_.supportEnabled)
        writer.name("warning")
        this.nullableStringAdapter.toJson(writer, value_.warning)
        writer.name("partner_ads")
        this.listOfPartnerAdAdapter.toJson(writer, value_.partnerAds)
        writer.name("trial_period")
        this.nullablePeriodAdapter.toJson(writer, value_.trialPeriod)
        writer.name("flags")
        this.intAdapter.toJson(writer, value_.flags)
        writer.name("status_json")
        this.stringAdapter.toJson(writer, value_.statusJson)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(UserStatus)". The 32 is only the builder's initial capacity,
     * which this text fits within.
     */
    override fun toString(): String =
            buildString(32) {
                append("GeneratedJsonAdapter(").append("UserStatus").append(')')
            }
}
