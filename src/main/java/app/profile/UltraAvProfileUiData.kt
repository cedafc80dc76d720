/*
 * Profile screen state: premium flag, optional user, sign-out progress and sign-in redirect flag,
 * as a serializable model.
 */
package app.profile

import com.anchorfree.kraken.client.User
import com.google.common.base.Optional
import resultstate.ActionStatus
import resultstate.SerializableModel

data class UltraAvProfileUiData(
  val isUserPremium: Boolean,
  val user: Optional<User>,
  val signOutStatus: ActionStatus,
  val shouldRedirectToSignIn: Boolean
) : SerializableModel
