/*
 * Holds one onboarding page's drawable resource, title and description text.
 */
package app.onboarding

import androidx.annotation.DrawableRes

data class OnboardingItem(@DrawableRes val imageRes: Int, val title: String, val description: String)
