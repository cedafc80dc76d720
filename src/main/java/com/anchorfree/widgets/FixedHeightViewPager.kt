/*
 * A ViewPager whose height is set exactly to its tallest child, as measured against the given
 * width spec.
 */
package com.anchorfree.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import app.ui.getTallestChildHeight

class FixedHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tallestChild = getTallestChildHeight(widthMeasureSpec)
        // A height of 0 falls back to the parent's spec; otherwise, for example, a tallest child
        // of 240 px gives an EXACTLY spec of 240.
        if (tallestChild != 0) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(tallestChild, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
