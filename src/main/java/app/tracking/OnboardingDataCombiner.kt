/*
 * Packs the latest action status, required auth step and optional monthly product into one
 * onboarding UI data value. It is the combining function that combineLatest calls on each
 * emission.
 */
package app.tracking

import app.features2.AuthStep
import com.anchorfree.architecture.data.Product
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function3
import resultstate.ActionStatus

object OnboardingDataCombiner : Function3<ActionStatus, AuthStep, Optional<Product>, OnboardingUiData> {
    override fun apply(actionStatus: ActionStatus, authStep: AuthStep, product: Optional<Product>): OnboardingUiData {
        return OnboardingUiData(authStep, actionStatus, product)
    }
}
