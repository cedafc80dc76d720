/*
 * Supplies the email and password validators, safe browsing promo and feature toggles that always
 * report false, the required-steps repository, and the product ids to show. Email checks go
 * through the injected EmailChecker. passwordValidator returns a StatusValidator while
 * newPasswordValidator returns a Validator, so the two are injected under different types and
 * cannot be swapped.
 */
package app.inject

import app.experiments.RequiredStepsUseCase
import app.features2.RequiredStepRepository
import app.product.EnabledProductIds
import app.safebrowsing.SafeBrowsingAvailability
import app.safebrowsing.SafeBrowsingBannerState
import app.validation.EmailChecker
import app.validation.EmailStatusValidator
import app.validation.PasswordStatusValidator
import app.validation2.StatusValidator
import validation.RuleSetValidator
import validation.Validator

internal object ValidatorsModule {

    @JvmStatic
    internal fun emailValidator(emailChecker: EmailChecker): StatusValidator {
        return EmailStatusValidator(
            emailChecker
        )
    }

    internal fun providesDummyShouldShowSafeBrowsingPromoUseCase(): SafeBrowsingBannerState {
        return NoOpSafeBrowsingPromoToggle()
    }

    internal fun providesDummySafeBrowsingFeatureToggleUseCase(): SafeBrowsingAvailability {
        return NoOpSafeBrowsingFeatureToggle()
    }

    /**
     * Returns the injected RequiredStepsUseCase unchanged, exposed as the RequiredStepRepository.
     */
    @JvmStatic
    internal fun authRequiredStepsUseCase(useCase: RequiredStepsUseCase): RequiredStepRepository {
        return useCase
    }

    @JvmStatic
    internal fun passwordValidator(): StatusValidator {
        return PasswordStatusValidator()
    }

    @JvmStatic
    internal fun newPasswordValidator(): Validator {
        return RuleSetValidator()
    }

    /**
     * Only the monthly and annual product ids are set. The optin, paywall, promo and free-trial
     * sets are empty, and the five trailing positional arguments are all null. Those positional
     * arguments follow the named ones, so they must stay in the constructor's declared order.
     */
    fun provideProductsToShow(): EnabledProductIds {
        return EnabledProductIds(
            optinProducts = emptySet(),
            paywallProducts = emptySet(),
            promoProducts = emptySet(),
            tryForFree = emptySet(),
            monthlyProduct = "aura.av.month.299.sub",
            annualProduct = "aura.av.year.2499.sub",
            null,
            null,
            null,
            null,
            null
        )
    }
}
