/*
 * Shows colored snackbars for errors and plain messages in a container supplied by init, and
 * tracks the ones shown so they can be dismissed together or by kind. All four show methods funnel
 * into showSnackbar. showSnackbar styles the view, offsets it below an optional anchor or the
 * status bar, and then drives SnackbarManager's current and next records directly under its lock.
 * A SnackbarDismissCallback trims the tracked set as snackbars go away, and container is lateinit,
 * so init must come before any show call.
 */
package app.avui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.snackbar.Snackbar
import app.snackbar.SnackbarManager
import app.snackbar.SnackbarRecord
import app.ui.dpToPx
import app.ui.getColorCompat
import app.ui.getStatusBarHeight
import app.ui.getThemeColorOrThrow
import app.ui.performHapticFeedbackDefault
import app.ui.setMargins
import app.ui.visibleRect
import com.anchorfree.ultraav.R

class SnackbarPresenter : MessageDisplay {

    /**
     * Filled at the end of showSnackbar, trimmed by SnackbarDismissCallback, and cleared by
     * dismissAll.
     */
    internal val shownSnackbars = mutableSetOf<SnackbarData>()

    /**
     * Reading this before init throws UninitializedPropertyAccessException; the resource-id
     * overloads also need it for their context.
     */
    lateinit var container: ViewGroup

    override fun showError(message: String, doLong: Boolean, margin: Float, anchor: View?) {
        showSnackbar(message, true, doLong, margin, anchor)
    }

    override fun showMessage(message: String, doLong: Boolean, margin: Float, anchor: View?) {
        showSnackbar(message, false, doLong, margin, anchor)
    }

    override fun showError(messageRes: Int, doLong: Boolean, margin: Float, anchor: View?) {
        showError(container.context.getString(messageRes), doLong, margin, anchor)
    }

    override fun showMessage(messageRes: Int, doLong: Boolean, margin: Float, anchor: View?) {
        showMessage(container.context.getString(messageRes), doLong, margin, anchor)
    }

    fun dismissAll() {
        shownSnackbars.forEach { (snackbar) ->
            // 3: manual dismiss event
            snackbar.dismiss(3)
        }
        shownSnackbars.clear()
    }

    /**
     * filter copies the error records into a list before dismissing, and this method leaves the
     * set itself for the dismiss callbacks to trim.
     */
    fun dismissErrors() {
        shownSnackbars.filter { (_, isError) -> isError }
            .forEach { (snackbar) ->
                // 3: manual dismiss event
                snackbar.dismiss(3)
            }
    }

    fun showSnackbar(
        message: String,
        isError: Boolean,
        doLong: Boolean,
        marginDp: Float,
        anchor: View?
    ) {
        // 0: long duration, -2: indefinite duration
        Snackbar.make(container, message, if (doLong) 0 else -2)
            .apply {
                setActionTextColor(Color.WHITE)
                // Set after make, this is the value the manager code below reads as the snackbar's
                // duration.
                duration = 3000
            }
            .also { snackbar ->
                val snackbarLayout = snackbar.view
                // The snackbar layout must contain snackbar_text, or the !! throws.
                val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)!!

                textView.gravity = Gravity.CENTER_HORIZONTAL

                textView.setTextAppearance(R.style.UltraSnackbarTextView)

                // Errors use the theme's colorError attribute; all other messages use the greenTwo
                // color resource.
                val color = if (isError) {
                    snackbarLayout.context.getThemeColorOrThrow(com.google.android.material.R.attr.colorError)
                } else {
                    snackbarLayout.context.resources.getColorCompat(R.color.greenTwo)
                }

                snackbarLayout.setBackgroundColor(color)

                val layoutParams = snackbarLayout.layoutParams

                // The offset is applied only when the parent supplied margin-capable params;
                // otherwise the snackbar keeps its default placement.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    snackbarLayout.run {
                        val ctx = context
                        val maxMargin = dpToPx(ctx, marginDp)
                        val statusBarHeight = ctx.getStatusBarHeight()
                        // This takes the anchor's visible bottom, raised to at least the status
                        // bar height, and falls back to the status bar height when there is no
                        // anchor or no visible rect. With a 60 px status bar, an anchor bottom of
                        // 40 gives 60, and a bottom of 300 gives 300.
                        val topMargin: Int = anchor
                            ?.run { visibleRect?.bottom }
                            ?.let { if (it < statusBarHeight) statusBarHeight else it }
                            ?: statusBarHeight
                        // The dp margin is added below that offset; if dpToPx gives 16 px, an
                        // anchor bottom of 300 puts the top margin at 316.
                        setMargins(0, topMargin + maxMargin, 0, 0)
                        // Assigning the params back through setLayoutParams requests a layout with
                        // the updated margins.
                        this.layoutParams = layoutParams
                    }
                }

                snackbar.setCallback(SnackbarDismissCallback(this))
                // The manager's queue is driven by hand under its lock instead of through a single
                // show call.
                SnackbarManager.getInstance().apply {
                    val snackbarDuration = snackbar.duration
                    val holder = snackbar.holder
                    synchronized(lock) {
                        // If this snackbar already owns the current slot, its duration is updated
                        // and its timeout is restarted.
                        if (isCurrent(holder)) {
                            current!!.duration = snackbarDuration
                            handler.removeCallbacksAndMessages(current)
                            scheduleTimeout(current)
                        } else {
                            val nextRecord = next
                            // Otherwise it takes over the single next slot, or refreshes it when
                            // the next record already holds the same holder by identity.
                            if (nextRecord != null && holder != null && nextRecord.ref.get() === holder) {
                                nextRecord.duration = snackbarDuration
                            } else {
                                next = SnackbarRecord(snackbarDuration, holder)
                            }
                            // 4: consecutive dismiss event
                            val hide = current?.run {
                                // Any current snackbar is asked to hide with event 4.
                                SnackbarManager.dismissRecord(this, 4)
                            }
                            // showNext runs at once when nothing was current, which leaves hide
                            // null, or when dismissRecord did not return true.
                            if (hide != true) {
                                current = null
                                showNext()
                            }
                        }
                    }
                }

                container.performHapticFeedbackDefault()
                // The record is added only after the manager has the snackbar, so dismissAll and
                // dismissErrors can reach it.
                shownSnackbars += SnackbarData(snackbar, isError = isError, text = message)
            }
    }

    /**
     * Must run before any show method.
     */
    fun init(container: ViewGroup) {
        this.container = container
    }

    companion object

}
