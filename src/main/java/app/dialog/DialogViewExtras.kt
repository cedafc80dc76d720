/*
 * Holds the arguments for showing a dialog (its texts, button labels, tracking actions, colours,
 * style and dismissal behaviour) and makes them Parcelable so they can be passed as navigation
 * arguments. Equality, hashing and toString are written out by hand over the same twenty fields,
 * so equal instances always hash alike. writeToParcel flattens the fields in a fixed order, and
 * the CREATOR must read them back in exactly that order. Nullable Ints are written with a presence
 * flag, and booleans are written as 0 or 1.
 */
package app.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import navargs.NavigationArgs

/**
 * View arguments for dialog view instances.
 */
data class DialogViewExtras public constructor(
    public override var sourcePlacement: String,
    public override var sourceAction: String = "auto",
    public val notes: String = "",
    public val title: String?,
    public val text: String,
    public val textSequence: CharSequence = "",
    public val linksOnText: Boolean = false,
    public val positiveCta: String,
    public val negativeCta: String? = null,
    public val neutralCta: String? = null,
    public val dialogTag: String,
    public val positiveTrackingAction: String? = null,
    public val negativeTrackingAction: String? = null,
    public val neutralTrackingAction: String? = null,
    public val leanbackMode: Boolean = false,
    public val dismissOnBackgroundClick: Boolean = true,
    public val dismissOnBackClick: Boolean = true,
    public val positiveCtaColor: Int? = null,
    public val negativeCtaColor: Int? = null,
    public val styleRes: Int? = null
) : NavigationArgs() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogViewExtras> = DialogViewExtrasCreator()
    }

    /**
     * Compares every constructor property in declaration order and stops at the first mismatch;
     * the final styleRes check gives the result once all the others have matched.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DialogViewExtras) {
            return false
        }

        if (this.sourcePlacement != other.sourcePlacement) return false
        if (this.sourceAction != other.sourceAction) return false
        if (this.notes != other.notes) return false
        if (this.title != other.title) return false
        if (this.text != other.text) return false
        // This uses the CharSequence's own equals, so the result depends on the concrete type
        // held, not only on the characters.
        if (this.textSequence != other.textSequence) return false
        if (this.linksOnText != other.linksOnText) return false
        if (this.positiveCta != other.positiveCta) return false
        if (this.negativeCta != other.negativeCta) return false
        if (this.neutralCta != other.neutralCta) return false
        if (this.dialogTag != other.dialogTag) return false
        if (this.positiveTrackingAction != other.positiveTrackingAction) return false
        if (this.negativeTrackingAction != other.negativeTrackingAction) return false
        if (this.neutralTrackingAction != other.neutralTrackingAction) return false
        if (this.leanbackMode != other.leanbackMode) return false
        if (this.dismissOnBackgroundClick != other.dismissOnBackgroundClick) return false
        if (this.dismissOnBackClick != other.dismissOnBackClick) return false
        if (this.positiveCtaColor != other.positiveCtaColor) return false
        if (this.negativeCtaColor != other.negativeCtaColor) return false
        return this.styleRes == other.styleRes
    }

    /**
     * Folds each field into a running value using multiplier 31, with null contributing 0. For
     * example, with sourcePlacement hashing to 2 and sourceAction to 5, the value after two steps
     * is 31*2+5 = 67. sourcePlacement and sourceAction are var, so changing them after insertion
     * into a hash-based collection changes this value.
     */
    override fun hashCode(): Int {
        var result = this.sourcePlacement.hashCode()
        result = 31 * result + this.sourceAction.hashCode()
        result = 31 * result + this.notes.hashCode()
        result = 31 * result + (this.title?.hashCode() ?: 0)
        result = 31 * result + this.text.hashCode()
        result = 31 * result + this.textSequence.hashCode()
        // Booleans contribute 1 or 0
        result = 31 * result + (if (this.linksOnText) 1 else 0)
        result = 31 * result + this.positiveCta.hashCode()
        result = 31 * result + (this.negativeCta?.hashCode() ?: 0)
        result = 31 * result + (this.neutralCta?.hashCode() ?: 0)
        result = 31 * result + this.dialogTag.hashCode()
        result = 31 * result + (this.positiveTrackingAction?.hashCode() ?: 0)
        result = 31 * result + (this.negativeTrackingAction?.hashCode() ?: 0)
        result = 31 * result + (this.neutralTrackingAction?.hashCode() ?: 0)
        result = 31 * result + (if (this.leanbackMode) 1 else 0)
        result = 31 * result + (if (this.dismissOnBackgroundClick) 1 else 0)
        result = 31 * result + (if (this.dismissOnBackClick) 1 else 0)
        result = 31 * result + (this.positiveCtaColor?.hashCode() ?: 0)
        result = 31 * result + (this.negativeCtaColor?.hashCode() ?: 0)
        result = 31 * result + (this.styleRes?.hashCode() ?: 0)
        return result
    }

    /**
     * Copies the fields into locals and joins them into one string. The leanbackMode field is
     * printed under the label isLeanbackMode.
     */
    override fun toString(): String {
        val sourcePlacement: String = this.sourcePlacement
        val sourceAction: String = this.sourceAction
        val notes: String = this.notes
        val title: String? = this.title
        val text: String = this.text
        val textSequence: CharSequence = this.textSequence
        val positiveCta: String = this.positiveCta
        val negativeCta: String? = this.negativeCta
        val neutralCta: String? = this.neutralCta
        val dialogTag: String = this.dialogTag
        val positiveTrackingAction: String? = this.positiveTrackingAction
        val negativeTrackingAction: String? = this.negativeTrackingAction
        val neutralTrackingAction: String? = this.neutralTrackingAction
        val leanbackMode: Boolean = this.leanbackMode
        val dismissOnBackgroundClick: Boolean = this.dismissOnBackgroundClick
        val dismissOnBackClick: Boolean = this.dismissOnBackClick
        val positiveCtaColor: Int? = this.positiveCtaColor
        val negativeCtaColor: Int? = this.negativeCtaColor
        val styleRes: Int? = this.styleRes
        return "DialogViewExtras(sourcePlacement=" + sourcePlacement + ", sourceAction=" + sourceAction + ", notes=" +
            notes + ", title=" + title + ", text=" + text + ", textSequence=" + (textSequence as Any) +
            ", linksOnText=" + this.linksOnText + ", positiveCta=" + positiveCta + ", negativeCta=" + negativeCta +
            ", neutralCta=" + neutralCta + ", dialogTag=" + dialogTag + ", positiveTrackingAction=" +
            positiveTrackingAction + ", negativeTrackingAction=" + negativeTrackingAction + ", neutralTrackingAction=" +
            neutralTrackingAction + ", isLeanbackMode=" + leanbackMode + ", dismissOnBackgroundClick=" +
            dismissOnBackgroundClick + ", dismissOnBackClick=" + dismissOnBackClick + ", positiveCtaColor=" +
            positiveCtaColor + ", negativeCtaColor=" + negativeCtaColor + ", styleRes=" + styleRes + ")"
    }

    /**
     * A Parcel is read back sequentially, so the reading side must consume values in this exact
     * order and type. Adding, removing or reordering a field here needs the same change where the
     * Parcel is read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourcePlacement)
        dest.writeString(sourceAction)
        dest.writeString(notes)
        // writeString accepts null, which lets the nullable title and CTA or tracking fields be
        // written directly.
        dest.writeString(title)
        dest.writeString(text)
        // TextUtils.writeToParcel is used instead of writeString so that a CharSequence keeps its
        // supported spans, not just its plain text.
        TextUtils.writeToParcel(textSequence, dest, flags)
        // Booleans take one int each: 1 for true, 0 for false.
        dest.writeInt(if (this.linksOnText) 1 else 0)
        dest.writeString(positiveCta)
        dest.writeString(negativeCta)
        dest.writeString(neutralCta)
        dest.writeString(dialogTag)
        dest.writeString(positiveTrackingAction)
        dest.writeString(negativeTrackingAction)
        dest.writeString(neutralTrackingAction)
        dest.writeInt(if (leanbackMode) 1 else 0)
        dest.writeInt(if (dismissOnBackgroundClick) 1 else 0)
        dest.writeInt(if (dismissOnBackClick) 1 else 0)
        // Each nullable Int is written as a flag then, if present, its value. A null colour takes
        // one int (0), while a set colour takes two ints (1, then the colour), so the reader must
        // check the flag before reading a value.
        if (positiveCtaColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(positiveCtaColor)
        }

        if (negativeCtaColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(negativeCtaColor)
        }

        if (styleRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(styleRes)
        }
    }

    /**
     * Returning 0 declares that no special contents, such as file descriptors, are carried in the
     * flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }
}
