package app.launch

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ShowSafeBrowsingPromoMapper(private val transformer: LaunchUiDataTransformer) :
    Function<Boolean, ObservableSource<out Boolean>> {
    // t is true while onboarding has not been shown yet; the promo is then never offered
    override fun apply(t: Boolean) = when {
        t -> Observable.just(false)
        else -> transformer.safeBrowsingPromoUseCase.shouldShowSafeBrowsingPromoStream()
    }
}
