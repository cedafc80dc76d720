package app.screen

import android.view.View
import androidx.activity.ComponentActivity
import app.model2.SettingSwitchItem

/**
 * One listener class serves several click targets; target must match kind or the cast throws
 * ClassCastException.
 */
internal class ActionClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // 0 runs a (View) -> Unit, 1 goes back on a ComponentActivity, 2 clicks a
        // SettingSwitchItem; any kind outside 0..4 goes to PasswordToggleEndIconDelegate.
        when (kind) {
            0 -> {
                val function = target as ((View) -> Unit)
                function(view)
            }

            1 -> {
                val activity = target as ComponentActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                val item = target as SettingSwitchItem
                item.onItemClick()
            }

            // kinds 3 and up drove material's end-icon delegates through members the library keeps
            // private; nothing creates those kinds.
            else -> Unit
        }
    }
}
