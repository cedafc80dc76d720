/*
 * Recreates DialogViewExtras from a Parcel for the Parcelable framework and makes the typed arrays
 * it asks for.
 */
package app.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * Reads the values in the order DialogViewExtras.writeToParcel writes them.
 */
class DialogViewExtrasCreator : Parcelable.Creator<DialogViewExtras> {

    /**
     * Each read consumes the next value, so this order must match the writes exactly. Null strings
     * become empty for non-null fields, and booleans arrive as ints where nonzero means true. Each
     * optional colour or style is a presence int followed by the value only if that int is
     * nonzero, so a 0 flag consumes one int and yields null.
     */
    override fun createFromParcel(parcel: Parcel): DialogViewExtras = DialogViewExtras(
        sourcePlacement = parcel.readString().orEmpty(),
        sourceAction = parcel.readString().orEmpty(),
        notes = parcel.readString().orEmpty(),
        title = parcel.readString(),
        text = parcel.readString().orEmpty(),
        textSequence = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) ?: "",
        linksOnText = parcel.readInt() != 0,
        positiveCta = parcel.readString().orEmpty(),
        negativeCta = parcel.readString(),
        neutralCta = parcel.readString(),
        dialogTag = parcel.readString().orEmpty(),
        positiveTrackingAction = parcel.readString(),
        negativeTrackingAction = parcel.readString(),
        neutralTrackingAction = parcel.readString(),
        leanbackMode = parcel.readInt() != 0,
        dismissOnBackgroundClick = parcel.readInt() != 0,
        dismissOnBackClick = parcel.readInt() != 0,
        positiveCtaColor = if (parcel.readInt() != 0) parcel.readInt() else null,
        negativeCtaColor = if (parcel.readInt() != 0) parcel.readInt() else null,
        styleRes = if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<DialogViewExtras?> = arrayOfNulls(size)
}
