/*
 * Lists why a scan or action started, each with a short analytics code, and can be sent in a
 * Parcel.
 */
package app.scan.events

import android.os.Parcel
import android.os.Parcelable

enum class ScanReason(val reasonString: String) : Parcelable {

    UI("m_ui"),
    TRAY("m_tray"),
    WIDGET("m_widget"),
    SUCCESS("a_success"),
    ERROR("a_error");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, not the code, so renaming a constant breaks reading it back.
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ScanReason> = ScanReasonCreator()
    }
}
