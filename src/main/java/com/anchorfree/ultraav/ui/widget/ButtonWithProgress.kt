/*
 * Wraps a button and a progress bar, inflated from one layout, and swaps the button's label for a
 * spinner while work runs. showProgress disables the button, blanks its label and shows the bar.
 * hideProgress restores the cached label, hides the bar and re-enables the button only if
 * setEnabled last allowed it. setText always updates the cache but writes to the button only when
 * the bar is not visible, so a label changed mid-progress appears on hideProgress.
 */
package com.anchorfree.ultraav.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.injection.StyleableAttrs
import app.ui.smartClicks
import app.ui.binding.ButtonWithProgressBinding
import com.anchorfree.ultraav.R
import io.reactivex.rxjava3.core.Observable

class ButtonWithProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's children to this frame.
     */
    private val binding = ButtonWithProgressBinding.bind(inflate(context, R.layout.widget_button_with_progress, this))

    private var text = ""
    /**
     * The label that hideProgress puts back; it starts empty unless the styled attribute supplies
     * one.
     */
    private var cachedButtonText = ""

    // Last value passed to setEnabled; the button is re-enabled on hideProgress only if this is true.
    @JvmField
    var enabledFlag = true

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.attrIds, defStyleAttr, 0)
        // Takes the entry at index 2 of the attribute set; a missing entry keeps the empty
        // default.
        cachedButtonText = typedArray.getString(2) ?: cachedButtonText
        typedArray.recycle()

        binding.callToAction.text = cachedButtonText
        // The tint is copied once from the button's text color here, so later text color changes
        // are not applied to the spinner.
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(binding.callToAction.currentTextColor)
    }

    fun showProgress() {
        binding.callToAction.apply {
            isEnabled = false
            text = ""
        }
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        if (enabledFlag) {
            binding.callToAction.isEnabled = true
        }
        binding.callToAction.text = cachedButtonText
        binding.progressBar.visibility = View.GONE
    }

    fun clicks(): Observable<View> = binding.callToAction.smartClicks()

    /**
     * Reads the label as shown, so it returns an empty string while progress is visible.
     */
    fun getText() = binding.callToAction.text.toString()

    override fun setEnabled(enabled: Boolean) {
        enabledFlag = enabled
        super.setEnabled(enabled)
        binding.callToAction.isEnabled = enabled
    }

    fun setText(value: String) {
        if (binding.progressBar.visibility == View.VISIBLE) {
            cachedButtonText = value
        } else {
            binding.callToAction.text = value
            cachedButtonText = value
        }
        text = value
    }
}
