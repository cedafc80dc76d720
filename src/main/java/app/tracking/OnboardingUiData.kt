/*
 * Holds the onboarding screen state: the required auth step, the optional monthly product, and a
 * status whose StateHolder members the class exposes by delegation.
 */
package app.tracking

import app.features2.AuthStep
import com.anchorfree.architecture.data.Product
import com.google.common.base.Optional
import resultstate.SerializableModel
import resultstate.StateHolder

data class OnboardingUiData(
    val requiredAuthStep: AuthStep,
    private val presentationState: StateHolder,
    val monthlyProduct: Optional<Product>
) : StateHolder by presentationState, SerializableModel
