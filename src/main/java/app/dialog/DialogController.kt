/*
 * Shows a themed dialog on a Conductor router and fills its title, message and up to three buttons
 * from DialogViewExtras. The secondary constructor stores a ControllerCtaListener as the target
 * controller, and each click looks it up again through findListener, which falls back to the
 * parent controller. Button clicks and enabled background taps pop the dialog from its router.
 * Each time the view is built, one view event is reported through ucr, and button clicks can
 * report click events too.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.DialogViewBinding
import app.events.EventBuilders
import app.ui.cloneInTheme
import app.ui.getThemeResourceReference
import app.ui.setSmartClickListener
import com.anchorfree.ultraav.R
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import timber.log.Timber
import ui.fragment.BindingFragment

class DialogController(bundle: Bundle) : BindingFragment<DialogViewBinding>(bundle) {

    companion object {
        /**
         * Returns the target controller if it implements ControllerCtaListener, otherwise the
         * parent controller if that does, otherwise null, so a dialog hosted as a child controller
         * can still reach its host.
         */
        fun findListener(dialog: DialogController): ControllerCtaListener? {
            val uiClient = dialog.targetController
            var ctaHandler: ControllerCtaListener? = null
            if (uiClient is ControllerCtaListener) {
                ctaHandler = uiClient
            }
            if (ctaHandler == null) {
                val pController = dialog.parentController
                if (pController is ControllerCtaListener) {
                    ctaHandler = pController
                }
            }
            return ctaHandler
        }

        /**
         * Push and pop both fade over 100 ms, and the false argument keeps the controller
         * underneath in the view hierarchy, so it stays visible behind the dialog.
         */
        fun createDefaultTransaction(dialog: DialogController): RouterTransaction {
            return dialog.transaction(
                FadeChangeHandler(100, false),
                FadeChangeHandler(100, false)
            )
        }
    }

    private var viewBinding: DialogViewBinding? = null

    /**
     * Narrows the base extras to DialogViewExtras, and the cast throws ClassCastException if the
     * bundle holds another extras type.
     */
    override val extras: DialogViewExtras
        get() = super.extras as DialogViewExtras

    /**
     * Builds the bundle from args and stores listener as the target controller, so listener must
     * also be a Controller or construction throws IllegalStateException.
     */
    constructor(listener: ControllerCtaListener, args: DialogViewExtras) : this(args.toBundle(null)) {
        targetController = listener as? Controller
            ?: throw IllegalStateException("must be also a controller")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): DialogViewBinding {
        return DialogViewBinding.inflate(inflater, container, false)
    }

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        // Resolves the dialog style attribute from the context theme, passing
        // R.style.Dialog_Default as the default style.
        val theme = context.getThemeResourceReference(R.attr.conductorDialogStyle, R.style.Dialog_Default)
        context.cloneInTheme(theme)
    }

    override fun onDestroyView(view: View) {
        viewBinding = null
        super.onDestroyView(view)
    }

    /**
     * Always returns true, so the back press is consumed even when dismissOnBackClick is false and
     * the dialog stays open.
     */
    override fun handleBack(): Boolean {
        if (extras.dismissOnBackClick) {
            dismiss()
        }
        return true
    }

    override fun DialogViewBinding.afterViewCreated() {
        // A dialog with no target controller logs an error and pops itself from the router.
        if (targetController == null) {
            Timber.Forest.e("close DialogViewController due to not having target controller")
            router.popController(this@DialogController)
        }
        // The title is hidden when extras.title is null, and the message is hidden when
        // extras.text is empty.
        with(dialogTitle) {
            text = extras.title
            isVisible = extras.title != null
        }
        with(dialogText) {
            isVisible = extras.text.isNotEmpty()
        }
        dialogText.text = extras.text

        with(dialogCtaPositive) {
            text = extras.positiveCta
            extras.positiveCtaColor?.let { setTextColor(it) }
            // Pops the dialog first, then notifies the listener, then tracks a click event only if
            // positiveTrackingAction is set.
            setSmartClickListener {
                dismiss()
                findListener(this@DialogController)?.onPositiveCtaClicked(dialogTag)
                extras.positiveTrackingAction?.let {
                    ucr.trackEvent(EventBuilders.buildUiClickEventWithDefaults(dialogTag, it))
                }
            }
            // In leanback mode the buttons become focusable, and only the positive button requests
            // focus, so it is selected first.
            if (focusableCtas) {
                isFocusableInTouchMode = focusableCtas
                isFocusable = focusableCtas
                requestFocus()
            }
        }

        with(dialogCtaNegative) {
            // The negative and neutral buttons are hidden when their label is null and otherwise
            // wired like the positive one, without requesting focus.
            if (extras.negativeCta == null) {
                isVisible = false
            } else {
                text = extras.negativeCta
                setSmartClickListener {
                    dismiss()
                    findListener(this@DialogController)?.onNegativeCtaClicked(dialogTag)
                    extras.negativeTrackingAction?.let {
                        ucr.trackEvent(EventBuilders.buildUiClickEventWithDefaults(dialogTag, it))
                    }
                }
                if (focusableCtas) {
                    isFocusableInTouchMode = focusableCtas
                    isFocusable = focusableCtas
                }
            }
        }

        with(dialogCtaNeutral) {
            if (extras.neutralCta == null) {
                isVisible = false
            } else {
                text = extras.neutralCta
                setSmartClickListener {
                    dismiss()
                    findListener(this@DialogController)?.onNeutralCtaClicked(dialogTag)
                    extras.neutralTrackingAction?.let {
                        ucr.trackEvent(EventBuilders.buildUiClickEventWithDefaults(dialogTag, it))
                    }
                }
                if (focusableCtas) {
                    isFocusableInTouchMode = focusableCtas
                    isFocusable = focusableCtas
                }
            }
        }

        // Background taps close the dialog only when dismissOnBackgroundClick is set, and here the
        // listener is notified before the pop and no click event is tracked.
        if (extras.dismissOnBackgroundClick) {
            with(dialogBackground) {
                setSmartClickListener {
                    findListener(this@DialogController)?.onBackgroundCtaClicked(dialogTag)
                    dismiss()
                }
            }
        }
        // Reports one view event per view creation, tagged with dialogTag and with the source
        // placement, action and notes from extras.
        ucr.trackEvent(
            EventBuilders.buildUiViewEvent(
                dialogTag,
                extras.sourcePlacement,
                extras.sourceAction,
                extras.notes
            )
        )
    }

    /**
     * screenName and dialogTag both read extras.dialogTag.
     */
    override val screenName: String
        get() = extras.dialogTag

    fun dismiss() {
        router.popController(this)
    }

    val dialogTag: String
        get() = extras.dialogTag

    val focusableCtas: Boolean
        get() = extras.leanbackMode

    /**
     * Wraps this controller in a RouterTransaction with separate push and pop change handlers.
     */
    fun transaction(
        handler: ControllerChangeHandler,
        popHandler: ControllerChangeHandler
    ): RouterTransaction {
        return RouterTransaction.with(this).pushChangeHandler(handler).popChangeHandler(popHandler)
    }
}
