/*
 * Builds UpdateUiData from update info and a premium flag. Its shared FACTORY instance serves as
 * the combiner in UpdateUiTransformer's combineLatest call.
 */
package app.update.ui

import app.product.AppUpdateInfo

class UpdateUiDataFactory : (@JvmSuppressWildcards AppUpdateInfo, @JvmSuppressWildcards Boolean) -> UpdateUiData {
	override fun invoke(updateInfo: AppUpdateInfo, isUserPremium: Boolean): UpdateUiData {
		return UpdateUiData(updateInfo, isUserPremium)
	}

	companion object {
		@JvmField
		val FACTORY = UpdateUiDataFactory()
	}
}
