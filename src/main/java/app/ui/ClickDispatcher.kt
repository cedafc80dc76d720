package app.ui

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.model2.SettingSwitchItem
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * A [View.OnClickListener] that runs one of several click actions, chosen by [type], on the
 * two objects it was created with.
 */
class ClickDispatcher(
    private val type: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            TYPE_VIEW_NULLING_CLICK -> {
                // first is the view whose listener is cleared, and it need not be the clicked view
                // v.
                val view = first as View
                @Suppress("UNCHECKED_CAST")
                val handler = second as (View) -> Unit
                // Make only a single click
                view.setOnClickListener(null)
                // The listener is already cleared, so a second click during or after the handler
                // does not reach it.
                handler(v)
            }
            TYPE_SETTING_SWITCH_ITEM_TOGGLE -> {
                // The switch state is read at click time. Type 1 needs these exact types or a
                // ClassCastException is thrown.
                val item = first as SettingSwitchItem
                val switch = second as SwitchCompat
                item.onToggle(switch.isChecked)
            }
            else -> {
                val view = first as BaseTransientBottomBar<*>
                val action = second as View.OnClickListener
                // The action runs before the bar is dismissed (its dispatchDismiss is protected).
                action.onClick(v)
                view.dismiss()
            }
        }
    }

    companion object {
        /**
         * Removes the click listener from a view and passes the click on to a handler,
         * so the handler runs only once.
         */
        const val TYPE_VIEW_NULLING_CLICK = 0
        /**
         * Passes the checked state of a switch to the toggle callback of a
         * [app.model2.SettingSwitchItem].
         */
        const val TYPE_SETTING_SWITCH_ITEM_TOGGLE = 1
        /**
         * Runs an action listener of a [com.google.android.material.snackbar.BaseTransientBottomBar]
         * and dispatches its dismissal when the action is clicked.
         */
        const val TYPE_SNACKBAR_ACTION = 2
    }
}
