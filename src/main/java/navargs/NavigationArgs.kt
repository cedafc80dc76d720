/*
 * Screens' navigation arguments travel as one Parcelable stored in a Bundle.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable

abstract class NavigationArgs : Parcelable {

   abstract var sourceAction: String

   abstract var sourcePlacement: String

   fun toBundle(bundle: Bundle?): Bundle {
      val result = bundle ?: Bundle()
      // Same string as KEY_ARGS; an earlier entry under that key is replaced.
      result.putParcelable("key_args", this)
      return result
   }

   companion object : SimpleExtrasFactory() {
      private const val KEY_ARGS = "key_args"
   }
}
