/*
 * Describes a server location as an immutable value that can be parceled, serialized to JSON
 * through a generated adapter, and converted into a VirtualLocation. The first two characters of
 * locationCode supply the default title and countryCode, and the rest supplies secondaryCode.
 * Equality and hashing use only a subset of the fields.
 */
package com.anchorfree.architecture.data

import android.os.Parcel
import android.os.Parcelable
import app.product.ServerLocationCreator
import app.vpn.VirtualLocation
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
public data class ServerLocation(
    val locationCode: String = "",
    val title: String = if (locationCode.length >= 2) {
        Locale(
            "",
            locationCode.substring(startIndex = 0, endIndex = 2),
        ).getDisplayCountry(Locale.ENGLISH)
    } else {
        ""
    },
    val description: String = "",
    val carrier: String = UNKNOWN_CARRIER,
    public val isPrivate: Boolean = false,
    val isEnabled: Boolean = true,
    val isBlocked: Boolean = false,
    val isAvailableToFreeUser: Boolean = false,
    val isFavorite: Boolean = false,
) : Parcelable {

    // Codes of 2 to 6 characters split into a country part and a remainder: "usnyc" gives "us" and
    // "nyc", and "us" gives "us" and "". Outside that range both values are empty.
    public val countryCode: String = if (locationCode.length in 2..6) locationCode.substring(
        startIndex = 0,
        endIndex = 2,
    ) else {
        ""
    }
    public val secondaryCode: String = if (locationCode.length in 3..6) locationCode.substring(2) else {
        ""
    }

    override fun describeContents(): Int {
        return 0
    }

    // Booleans are written as 1 or 0, and whatever reads the parcel must read the fields in this
    // same order. countryCode and secondaryCode are not written because construction derives them
    // again.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(locationCode)
        out.writeString(title)
        out.writeString(description)
        out.writeString(carrier)
        out.writeInt(if (isPrivate) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(if (isBlocked) 1 else 0)
        out.writeInt(if (this.isAvailableToFreeUser) 1 else 0)
        out.writeInt(if (isFavorite) 1 else 0)
    }

    // Equality only considers the location code, the carrier and the private and favorite flags.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as ServerLocation
        if (locationCode != other.locationCode) {
            return false
        }
        if (carrier != other.carrier) {
            return false
        }
        if (isPrivate != other.isPrivate) {
            return false
        }
        return isFavorite == other.isFavorite
    }

    // Combines the same four fields that equals compares, so equal locations always hash alike.
    override fun hashCode(): Int {
        var result = locationCode.hashCode()
        result = 31 * result + carrier.hashCode()
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + isFavorite.hashCode()
        return result
    }

    // Always passes 1 as the third argument. Description, carrier and the free-user and favorite
    // flags are dropped.
    public fun toVirtualLocation(): VirtualLocation {
        return VirtualLocation(
            title,
            countryCode,
            1,
            secondaryCode,
            isPrivate,
            isEnabled,
            isBlocked,
        )
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ServerLocation> = ServerLocationCreator()
        /**
         * EMPTY differs from OPTIMAL only in isPrivate, which is enough for equals to tell them
         * apart.
         */
        val OPTIMAL: ServerLocation = ServerLocation()
        private val EMPTY: ServerLocation = ServerLocation(isPrivate = true)
        public const val CODE_OPTIMAL: String = ""
        public const val UNKNOWN_CARRIER: String = "unknown_carrier"

        @JvmStatic
        public fun getOptimal(): ServerLocation {
            return OPTIMAL
        }

        @JvmStatic
        fun getEmpty(): ServerLocation {
            return EMPTY
        }
    }
}
