/*
 * Turns a stream of tracking events into update UI data. Events that pass the shown-dialog filter
 * drive the update-info stream, which is then combined with premium status. Disposing the result
 * asks the update repository to complete the update.
 */
package app.update.ui

import io.reactivex.rxjava3.core.Observable
import app.activity.BaseViewModel
import app.features2.AppUpdateRepository
import app.features2.PremiumStatusRepository

class UpdateUiTransformer constructor(
  private val premiumUseCase: PremiumStatusRepository,
  private val appUpdateUseCase: AppUpdateRepository
  ) : BaseViewModel<TrackableBase, UpdateUiData>(null) {

	// runs when the combined update stream is disposed
	private fun onUpdateFlowDisposed() {
		appUpdateUseCase.completeUpdate()
	}

  override fun transform(upstream: Observable<TrackableBase>): Observable<UpdateUiData> {
	  // share() multicasts the filtered events, so every subscriber uses a single upstream
	  // subscription.
	  val onUpdateDialogShown = upstream.filter(UpdateDialogShownFilter).share()

	  val appUpdateInfo = appUpdateUseCase.appUpdateInfoStream(
		  onUpdateDialogShown.map(UpdateDialogShownConsumer)
	  	)

	  val premiumStatus = premiumUseCase.isUserPremiumStream()

	  // combineLatest emits only once both streams have emitted, and then again on each new value
	  // from either one.
	  return Observable.combineLatest(appUpdateInfo, premiumStatus, UpdateUiDataFactory.FACTORY::invoke)
		  .doOnDispose(::onUpdateFlowDisposed)
  }
}
