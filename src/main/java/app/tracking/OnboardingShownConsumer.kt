/*
 * Marks onboarding as shown in the app preferences when a purchase status reports success.
 */
package app.tracking

import app.freeaccess.CommonPreferencesAppInfo
import io.reactivex.rxjava3.functions.Consumer
import resultstate.ActionStatus
import resultstate.ResultState

class OnboardingShownConsumer(private val transformer: OnboardingTransformer) : Consumer<ActionStatus> {
    override fun accept(actionState: ActionStatus) {
        // Only SUCCESS triggers the write, so idle, in-progress and error statuses pass through
        // with no side effect.
        if (actionState.state == ResultState.SUCCESS) {
            (transformer.appInfoRepository as CommonPreferencesAppInfo).setOnboardingShown()
        }
    }
}
