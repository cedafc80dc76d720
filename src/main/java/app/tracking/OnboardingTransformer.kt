/*
 * Builds the onboarding screen's state stream from UI events. Purchase clicks drive a payment
 * status, and that status is combined with the required auth step and the monthly product into
 * OnboardingUiData. Skip events only mark onboarding as shown and emit nothing. The helper
 * consumers and the purchase function read the internal appInfoRepository and billingUseCase
 * through the transformer instance passed to them.
 */
package app.tracking

import app.activity.BaseViewModel
import app.features2.RequiredStepRepository as RequiredStepStreamProvider
import app.features.AppInfoRepository
import app.features.ProductRepository
import app.features2.PurchaseFlowRepository
import app.features2.RequiredStepRepository
import io.reactivex.rxjava3.core.Observable
import resultstate.ActionStatus

class OnboardingTransformer constructor(
    internal val appInfoRepository: AppInfoRepository,
    private val productRepository: ProductRepository,
    internal val billingUseCase: PurchaseFlowRepository,
    private val authRequiredStepsUseCase: RequiredStepRepository
) : BaseViewModel<BaseTrackableEvent, OnboardingUiData>(null) {

    override fun transform(upstream: Observable<BaseTrackableEvent>): Observable<OnboardingUiData> {

        // ignoreElements drops every item, so skips add no UI data, but the side effect still runs
        // once the stream is subscribed through mergeWith.
        val skip = upstream.ofType(SkipOnboardingUiEvent::class.java)
            .doOnNext(SkipOnboardingConsumer(this))
            .ignoreElements()

        val monthlyProduct = productRepository
            .productSortedListStream()
            .map(MonthlyProductSelector)

        // Any TrackableEvent in the upstream resets the payment status to idle through
        // IdleActionMapper.
        val idle = upstream
            .ofType(TrackableEvent::class.java)
            .map(IdleActionMapper)

        // Clicks on the empty product are dropped, and each remaining click starts a purchase
        // whose statuses merge with the idle resets. The initial idle item lets combineLatest emit
        // before any click.
        val paymentState = upstream
            .ofType(PurchaseClickUiEvent::class.java)
            .filter(ProductNotEmptyFilter)
            .flatMap(PurchaseFunction(this))
            .mergeWith(idle)
            .startWithItem(ActionStatus.idle())
            .doOnNext(OnboardingShownConsumer(this))

        val requiredSteps = (authRequiredStepsUseCase as RequiredStepStreamProvider).requiredStepStream()

        // combineLatest emits only after all three sources have produced a value. After that it
        // emits again whenever any source changes.
        return Observable.combineLatest(
            paymentState,
            requiredSteps,
            monthlyProduct,
            OnboardingDataCombiner
        ).mergeWith(skip)
    }
}
