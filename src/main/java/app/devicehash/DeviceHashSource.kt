/*
 * Produces one device identifier per instance and persists it in preferences. A fixed debug value
 * or a debug seed takes priority. Otherwise a valid stored hash is reused, and failing that a
 * system-derived hash, then a random one. Generated values get a two-character checksum from
 * withCheckSum. getDeviceHashPercentile maps the identifier plus a salt to a value from 0 to 100.
 */
package app.devicehash

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.prefs.UserPreferences
import app.prefs.getString
import app.ui.md5
import java.util.UUID
import kotlin.math.roundToInt
import timber.log.Timber

class DeviceHashSource (
        private val context: Context,
        storage: UserPreferences,
        private val prefix: String,
        private val telephonyManager: TelephonyManager?,
        private val debugHash: String?,
        private val debugHashSeed: String?,
        private val blacklist: List<String>,
        private val deviceTokenInvalidator: DeviceTokenInvalidator,
        @JvmField val hashLength: Int,
        @JvmField val truncateHash: Boolean
) {
    private var deviceHashMirror: String by storage.getString(
            KEY_DEVICE_HASH
    )

    /**
     * Computed on first access and cached for the lifetime of the instance.
     */
    val deviceHash: String by lazy {
        val result = when {
            debugHash != null -> {
                debugHash
            }
            debugHashSeed != null -> {
                // substring throws if hashLength exceeds the combined length, and the checksum
                // then overwrites the last two of the characters kept.
                withCheckSum(
                        (DEBUG_PREFIX + prefix + debugHashSeed.md5()).substring(0, hashLength)
                )
            }
            else -> {
                resolveDeviceHash()
            }
        }
        Timber.Forest.i("device hash = $result")
        return@lazy result
    }

    private fun resolveDeviceHash(): String {
        var result = deviceHashMirror
        // Invalid means null, empty, blacklisted or without a known prefix; a valid stored value
        // skips regeneration and truncation.
        if (result.isInvalidHash()) {
            result = deviceTokenInvalidator.getSystemBasedHash { generateSystemBasedHash() }
            if (result.isInvalidHash()) {
                result = withCheckSum(
                        prefix + UUID.randomUUID().toString().md5()
                )
            }
            // Only newly made hashes are truncated, with DEBUG_PREFIX added first; the checksum is
            // then recomputed, as for the debug seed.
            if (truncateHash) {
                // take never throws, unlike substring above. The result starts with DEBUG_PREFIX,
                // so it passes isInvalidHash when read back.
                result = withCheckSum((DEBUG_PREFIX + result).take(hashLength))
            }
        }

        // Written back even when the value is unchanged.
        deviceHashMirror = result

        return result
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getImei(): String {
        // Any failure, a null manager or a null id yields an empty string.
        return try {
            telephonyManager?.deviceId
        } catch (ex: Throwable) {
            null
        } ?: ""
    }

    fun String?.isInvalidHash(): Boolean {
        return isNullOrEmpty() || blacklist.contains(this) ||
                (!startsWith(DEBUG_PREFIX) && !startsWith(prefix))
    }

    @SuppressLint("HardwareIds")
    internal fun generateSystemBasedHash(): String {
        // The concatenated serial, IMEI and ANDROID_ID are hashed. resolveDeviceHash hands this
        // function to the invalidator as a lambda.
        val baseDeviceSerial =
                Build.SERIAL + getImei() +
                        Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ANDROID_ID
                        )
        val deviceHash = withCheckSum(
                prefix + baseDeviceSerial.md5()
        )
        return deviceHash
    }

    fun getDeviceHashPercentile(salt: String): Int {
        val mixedUpHash = (deviceHash + salt).md5()
        // The last two characters, read as hex, give 0 to 255, which is scaled to 0 to 100. For
        // example, ff gives 100, and 80 gives 128/255*100 = 50.2, which rounds to 50.
        val last2digits = mixedUpHash.substring(mixedUpHash.length - 2)
        val toInt = last2digits.toInt(16)
        return (toInt.toDouble() / 255 * 100).roundToInt()
    }

    /**
     * Replaces the last two characters of [id] with the last two characters
     * of the MD5 of the remaining part.
     */
    internal fun withCheckSum(id: String): String {
        // id needs at least two characters, or substring throws. For example, abcd12 keeps abcd
        // and appends the last two characters of its MD5.
        val base = id.substring(0, id.length - 2)
        val hash = base.md5()
        val sum = hash.substring(hash.length - 2)
        return base + sum
    }

    companion object {
        const val DEBUG_PREFIX = "TSX-"
        const val KEY_DEVICE_HASH = "com.anchorfree.deviceinfo.DeviceHashSource.device_id"
    }
}
