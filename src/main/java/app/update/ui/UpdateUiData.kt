/*
 * Pairs update details with the user's premium flag. The two derived properties read straight
 * through to the wrapped update info, so they hold no state of their own.
 */
package app.update.ui

import app.product.AppUpdateInfo
import app.product.UpdateType
import app.ui.NativeUpdateInfo
import resultstate.SerializableModel

data class UpdateUiData(
	val appUpdateInfo: AppUpdateInfo,
	val isUserPremium: Boolean
) : SerializableModel {
	val nativeUpdateInfo: NativeUpdateInfo
		get() = appUpdateInfo.nativeUpdateInfo
	val updateDialogType: UpdateType
		get() = appUpdateInfo.updateDialogType
}
