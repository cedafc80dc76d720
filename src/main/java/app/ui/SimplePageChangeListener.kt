package app.ui

import androidx.viewpager.widget.ViewPager

/**
 * A page change listener whose callbacks do nothing unless overridden, so a listener names only
 * the ones it needs.
 */
interface SimplePageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
