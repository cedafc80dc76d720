/*
 * Builds the ignored-threat items for three threats on two days, given out of day order. It checks
 * the result is a header, then a "Today" section counting one with its threat, then a section
 * counting two. The two older threats follow in the same order as the input.
 */
package app.threats

import android.app.Application
import app.debugflags.IgnoredThreat
import app.scan4.Threat
import app.threats.ui.IgnoredThreatsHeaderItem
import app.threats.ui.SectionItem
import app.threats.ui.ThreatActionsListener
import app.threats.ui.ThreatItem
import app.threats.ui.ThreatItemsAdapter
import format.ContextByteFormatter
import format.RelativeTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDateTime

/**
 * The ignored-threats list over several days (ThreatScreensFromStartTest sees one threat of today
 * on the started app's screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IgnoredThreatItemsTest {

    @Test
    fun theListGroupsTheIgnoredThreatsByDayNewestFirst() {
        val context = RuntimeEnvironment.getApplication()
        // Clicks are not exercised, so every action is a no-op.
        val noActions = object : ThreatActionsListener {
            override fun onDeleteThreatClick(threat: Threat) = Unit
            override fun onDeleteAllThreatsClick(threats: List<Threat>) = Unit
            override fun onResolveThreatClick(threat: Threat) = Unit
            override fun onThreatPathClick(threat: Threat) = Unit
        }
        val adapter = ThreatItemsAdapter(noActions, ContextByteFormatter(context), RelativeTimeFormatter(context))
        val now = LocalDateTime.now()
        // The other two threats are copies differing only in id and malwareName, so equality tells
        // all three apart.
        val threat = Threat(1, "eicar.com", "scan", "Malware", "EICAR-Test-File", "", "/sdcard/Download/eicar.com",
            "eicar.com", null, 68, null)
        val other = threat.copy(id = 2, malwareName = "Other")
        val third = threat.copy(id = 3, malwareName = "Third")

        // The input order is other (three days ago), threat (today), third (three days ago), with
        // null as the second argument.
        val items = adapter.createIgnoredThreatsItems(
            listOf(IgnoredThreat(other, now.minusDays(3)), IgnoredThreat(threat, now), IgnoredThreat(third, now.minusDays(3))),
            null
        )

        assertTrue(items[0] is IgnoredThreatsHeaderItem)
        // A section is matched on its date, its label and its threat count.
        assertEquals(SectionItem(now.toLocalDate(), "Today", 1), items[1])
        assertEquals(threat, (items[2] as ThreatItem).threat)
        assertEquals(2, (items[3] as SectionItem).threatsCount)
        // other and third share the same three-days-ago timestamp, so they keep their input order
        // within their section.
        assertEquals(listOf(other, third), items.drop(4).map { (it as ThreatItem).threat })
    }
}
