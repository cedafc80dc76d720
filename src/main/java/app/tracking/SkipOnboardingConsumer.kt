/*
 * Marks onboarding as shown in the app preferences whenever the user skips, regardless of the skip
 * event's fields.
 */
package app.tracking

import app.freeaccess.CommonPreferencesAppInfo
import io.reactivex.rxjava3.functions.Consumer

class SkipOnboardingConsumer(private val transformer: OnboardingTransformer) : Consumer<SkipOnboardingUiEvent> {
    override fun accept(skip: SkipOnboardingUiEvent) {
        (transformer.appInfoRepository as CommonPreferencesAppInfo).setOnboardingShown()
    }
}
