/*
 * Binds a ThreatItem to the scan-result threat layout. It fills the title, type, optional
 * description, file icon, size and path. Taps on the file frame run onPathClick, and taps on the
 * menu button run onResolveThreat. No view is wired to onDeleteThreat. The bound item is kept in
 * threatItem so that SwipeToDeleteCallback can reach it.
 */
package app.threats.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ItemBinder
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScanResultThreatBinding
import app.ui.setSmartClickListener
import icons.setFileIcon

class ThreatItemViewHolder(override val binding: ScanResultThreatBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinder<ScanResultThreatBinding, ThreatItem>
{
    /**
     * Stays null until the first bind; SwipeToDeleteCallback reads it to find the delete callback.
     */
    var threatItem: ThreatItem? = null

    constructor(inflater: LayoutInflater, container: ViewGroup) : this(
        ScanResultThreatBinding.inflate(
            inflater,
            container,
            false
        )
    )

    override fun ScanResultThreatBinding.bindItem(item: ThreatItem)
    {
        with(item.threat) {

            threatTitle.text = malwareName
            threatSubTitle.text = threatType

            // A description that is empty or only whitespace hides its view, and the view comes
            // back on a rebind once the text is non-blank.
            threatDescription.isGone = description.isBlank()
            threatDescription.text = description

            threatFileIcon.setFileIcon(fileIcon)

            threatItemTitle.text = title

            threatFileSize.text = item.fileSizeFormatted
            threatFilePath.text = item.threat.filePath

            fileFrame.setSmartClickListener(item.onPathClick)

            threatMenuCta.setSmartClickListener(item.onResolveThreat)
        }

        // This is assigned after the views are set, so a swipe always acts on the item that is on
        // screen.
        threatItem = item
    }
}
