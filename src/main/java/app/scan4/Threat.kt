/*
 * Describes one detected threat and makes it Parcelable; writeToParcel uses a fixed field order
 * that reading through CREATOR must match exactly.
 */
package app.scan4

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Threat(
    val id: Long,
    val title: String,
    val scanId: String,
    val threatType: String,
    val malwareName: String,
    val description: String,
    val filePath: String,
    val fileName: String,
    val fileIcon: Uri?,
    val fileSizeBytes: Long,
    val packageName: String?,
) : Parcelable {
    /**
     * True whenever packageName is non-null, even if it is empty.
     */
    fun hasPackageName(): Boolean = packageName != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(scanId)
        out.writeString(threatType)
        out.writeString(malwareName)
        out.writeString(description)
        out.writeString(filePath)
        out.writeString(fileName)
        // fileIcon may be null; writeParcelable records the null so later fields keep their
        // positions.
        out.writeParcelable(fileIcon, flags)
        out.writeLong(fileSizeBytes)
        out.writeString(packageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Threat> = ThreatCreator()
    }
}
