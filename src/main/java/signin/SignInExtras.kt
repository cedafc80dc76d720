/*
 * Carries the sign-in screen's navigation arguments and writes them to a Parcel, with the boolean
 * stored as 1 or 0; SignInExtrasCreator reads them back in the same order.
 */
package signin

import android.os.Parcel
import android.os.Parcelable
import navargs.NavigationArgs

data class SignInExtras(
  override var sourcePlacement: String,
  override var sourceAction: String,
  val email: String,
  val isFocusedOnLaunch: Boolean,
  val targetScreenTag: String
) : NavigationArgs() {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(sourcePlacement)
    out.writeString(sourceAction)
    out.writeString(email)
    out.writeInt(if (isFocusedOnLaunch) 1 else 0)
    out.writeString(targetScreenTag)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SignInExtras> = SignInExtrasCreator()
  }
}
