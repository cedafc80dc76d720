package app.cdms

import app.data.SafeBrowsingLabelsSection
import app.data.SectionRepository
import app.notifications.Label
import com.anchorfree.hermes.data.SafeBrowsingLabels
import kotlinx.coroutines.flow.first
import safebrowsing.LabelProvider

/**
 * The safe-browsing threat labels from the config's safe_browsing_labels section: the current
 * section, waiting for the first config if none is there yet.
 */
class SafeBrowsingLabelsSource(private val hermes: SectionRepository) : LabelProvider {
    override suspend fun obtainLabels(): List<Label> =
        hermes.getSectionFlow<SafeBrowsingLabels>(SafeBrowsingLabelsSection.INSTANCE).first().labels
}
