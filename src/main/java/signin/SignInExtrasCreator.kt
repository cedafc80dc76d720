/*
 * Rebuilds SignInExtras from a Parcel in the order writeToParcel wrote them; any nonzero int
 * becomes true, and a null string throws.
 */
package signin

import android.os.Parcel
import android.os.Parcelable

class SignInExtrasCreator :
    Parcelable.Creator<SignInExtras> { override fun createFromParcel(source: Parcel): SignInExtras = SignInExtras(source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() != 0, source.readString()!!)
  override fun newArray(size: Int): Array<SignInExtras?> = kotlin.arrayOfNulls(size) }
