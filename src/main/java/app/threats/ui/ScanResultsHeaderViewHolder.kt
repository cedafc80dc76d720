/*
 * Binds the scan results header: the icon, titles built from plural resources, and a delete-all
 * button whose state follows the in-progress flag. When shouldAnimate is true, the first bind
 * plays the icon animation and slides the other visible children up in a stagger. It then clears
 * the flag, so later binds show the animation's last frame instead.
 */
package app.threats.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import adapter.ItemBinder
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScanResultHeaderBinding
import app.ui.setSmartClickListener
import com.anchorfree.ultraav.R

/**
 * shouldAnimate is mutable state of this holder, so the one-time animation belongs to the holder
 * instance rather than to the item.
 */
class ScanResultsHeaderViewHolder(override val binding: ScanResultHeaderBinding, private var shouldAnimate: Boolean) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder<ScanResultHeaderBinding, ScanResultsHeaderItem> {

    private val context: Context = itemView.context

    constructor(inflater: LayoutInflater, container: ViewGroup, shouldAnimate: Boolean) : this(
        ScanResultHeaderBinding.inflate(
            inflater,
            container,
            false
        ),
        shouldAnimate
    )

    constructor(view: View, shouldAnimate: Boolean) : this(ScanResultHeaderBinding.bind(view), shouldAnimate)

    override fun ScanResultHeaderBinding.bindItem(item: ScanResultsHeaderItem) {
        ivScanResultsIcon.setBackgroundResource(item.circleBackground)
        if (shouldAnimate) {
            // Skipping forcePlay while the icon is still animating keeps a quick rebind from
            // restarting it.
            if (!ivScanResultsIcon.isAnimating()) {
                ivScanResultsIcon.forcePlay(item.circleAnimation)
            }
        } else {
            ivScanResultsIcon.showLastFrameImmediately(item.circleAnimation)
        }
        ivScanResultsIcon.transitionName = "ScanResultsTransitionChangeHandler.scan_cta_to_results_circle"
        deleteAllThreatsProgress.isVisible = item.isInProgress
        // The delete-all area shows only when at least one threat was found.
        deleteAllThreatsCtaRoot.isVisible = item.threatsDetected > 0

        val resources = context.resources
        titleScanResults.text = if (item.threatsDetected > 0) {
            resources.getQuantityString(
                R.plurals.scan_results_title_threats_found,
                item.threatsDetected,
                item.threatsDetected
            )
        } else {
            resources.getString(R.string.scan_results_title_no_threats)
        }
        subTitleScanResults.text =
            resources.getQuantityString(R.plurals.scan_results_sub_title, item.filesScanned, item.filesScanned)
        // The listener is replaced on every bind, so it always calls the current item's callback.
        deleteAllThreatsCta.setSmartClickListener { item.onDeleteAllThreats() }
        deleteAllThreatsCta.isEnabled = !item.isInProgress
        deleteAllThreatsCta.text =
            if (item.isInProgress) {
                // Null text leaves the disabled button blank while the progress indicator is
                // visible.
                null
            } else {
                resources.getString(R.string.scan_results_delete_all_cta)
            }

        if (shouldAnimate) {
            with(binding) {
                scanResultHeaderRoot.children.forEachIndexed { index, view ->
                    if (view != ivScanResultsIcon && view.isVisible) {
                        AnimationUtils.loadAnimation(context, R.anim.slide_up).apply {
                            // The delay grows with the child's position, and the icon and hidden
                            // children are counted too: the child at index 3 starts after 150 ms.
                            startOffset = index * ITEM_ANIMATION_OFFSET
                            view.startAnimation(this)
                        }
                    }
                }
            }
            shouldAnimate = false
        }
    }

    private companion object {
        const val ITEM_ANIMATION_OFFSET = 50L
    }
}
