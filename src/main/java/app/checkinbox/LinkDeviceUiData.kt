/*
 * Holds the screen's state: the link-device request status, the sign-in flag and a Google
 * device-login status.
 */
package app.checkinbox

import resultstate.ActionStatus
import resultstate.SerializableModel

data class LinkDeviceUiData(
        val linkDeviceResult: ActionStatus,
        val isSignedIn: Boolean,
        val googleDeviceLogin: ActionStatus
) : SerializableModel
