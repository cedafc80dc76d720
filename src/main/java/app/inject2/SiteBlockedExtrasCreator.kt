/*
 * Rebuilds SiteBlockedExtras from a Parcel, reading fields in the same order that writeToParcel
 * wrote them.
 */
package app.inject2

import android.os.Parcel
import android.os.Parcelable
import app.blockedurl.BlockedUrlExtras

class SiteBlockedExtrasCreator : Parcelable.Creator<SiteBlockedExtras> {

    override fun createFromParcel(parcelIn: Parcel): SiteBlockedExtras {
        val urlExtras = parcelIn.readParcelable<android.os.Parcelable>(SiteBlockedExtras::class.java.classLoader)
        // Both strings are read with !!, so a null placement or action in the parcel throws
        // NullPointerException.
        return SiteBlockedExtras(urlExtras as BlockedUrlExtras, parcelIn.readString()!!, parcelIn.readString()!!)
    }

    override fun newArray(size: Int): Array<SiteBlockedExtras?> = arrayOfNulls<SiteBlockedExtras>(size)
}
