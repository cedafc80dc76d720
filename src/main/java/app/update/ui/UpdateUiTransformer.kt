package app.update.ui

import io.reactivex.rxjava3.core.Observable
import app.activity.BaseViewModel
import app.features2.AppUpdateUseCase
import app.features2.PremiumStatusUseCase
import app.process.combineLatest

class UpdateUiTransformer constructor(
  private val premiumUseCase: PremiumStatusUseCase,
  private val appUpdateUseCase: AppUpdateUseCase
  ) : BaseViewModel<TrackableBase, UpdateUiData>(null) {

	// runs when the combined update stream is disposed
	private fun onUpdateFlowDisposed() {
		appUpdateUseCase.completeUpdate()
	}

  override fun transform(upstream: Observable<TrackableBase>): Observable<UpdateUiData> {
	  // share() keeps one upstream subscription however many subscribers the filtered stream gets.
	  val onUpdateDialogShown = upstream.filter(UpdateDialogShownFilter).share()

	  val appUpdateInfo = appUpdateUseCase.appUpdateInfoStream(
		  onUpdateDialogShown.map(UpdateDialogShownConsumer)
	  	)

	  val premiumStatus = premiumUseCase.isUserPremiumStream()

	  // Emits only after both streams have emitted once, then on every change of either.
	  return combineLatest(appUpdateInfo, premiumStatus, UpdateUiDataFactory.FACTORY)
		  .doOnDispose(::onUpdateFlowDisposed)
  }
}
