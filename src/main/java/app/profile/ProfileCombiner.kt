/*
 * Serves as the combiner for the profile stream, merging the latest premium flag, optional user
 * and sign-out status into one UI state, with shouldRedirectToSignIn true for every input.
 */
package app.profile

import com.anchorfree.kraken.client.User
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function3
import resultstate.ActionStatus

object ProfileCombiner :
  Function3<Boolean, Optional<User>, ActionStatus, UltraAvProfileUiData> {
  override fun apply(
    isUserPremium: Boolean,
    user: Optional<User>,
    signOutStatus: ActionStatus,
  ): UltraAvProfileUiData {
    return UltraAvProfileUiData(
      isUserPremium = isUserPremium,
      user = user,
      signOutStatus = signOutStatus,
      shouldRedirectToSignIn = true,
    )
  }
}
