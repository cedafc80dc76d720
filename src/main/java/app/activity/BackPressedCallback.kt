package app.activity

import androidx.activity.OnBackPressedCallback

/**
 * Hands every back press that reaches the activity's dispatcher to [BaseActivity.initialize],
 * the host's back handler.
 */
class BackPressedCallback(private val activity: BaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.initialize()
    }
}
