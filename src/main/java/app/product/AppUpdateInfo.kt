/*
 * Pairs an update dialog type with native update details.
 */
package app.product

import app.ui.NativeUpdateInfo

data class AppUpdateInfo(
    val updateDialogType: UpdateType,
    val nativeUpdateInfo: NativeUpdateInfo,
)
