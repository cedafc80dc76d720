/*
 * Answers blacklist lookups from the store while keeping two refreshable data sets, the labels and
 * the blacklist, each driven by a Talnevan built from a supplier and an updater. The label helpers
 * receive this repository, while the blacklist getter reads the metadata source directly.
 */
package safebrowsing2

import app.filter.BlacklistStore
import app.notifications.LinkGroup
import talnevan.TalnevanFactory
import talnevan.TalnevanType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import safebrowsing.BlacklistMetadata
import safebrowsing.LabelProvider
import safebrowsing.UrlBlacklist

class BlacklistRepositoryImpl(
    internal val dao: BlacklistStore,
    private val dataSource: BlacklistMetadata,
    internal val labelsDataSource: LabelProvider,
    talnevanFactory: TalnevanFactory) : UrlBlacklist {

    private val labelsTalnevan = talnevanFactory.createTalnevan(
        TalnevanType.SAFE_BROWSING_LABELS,
        LabelsSupplier(this),
        LabelsBlacklistUpdater(this))

    private val talnevan = talnevanFactory.createTalnevan(
        TalnevanType.SAFE_BROWSING_BLACKLIST,
        SourceGetter(dataSource),
        SourceBlacklistUpdater(this))

    /**
     * Labels are asked to refresh before the blacklist, but the Completables returned here are not
     * subscribed.
     */
    override fun refreshAll() {
        labelsTalnevan.refreshData(false)
        talnevan.refreshData(false)
    }

    // Both blacklist and labels are refreshed before the lookup runs
    override fun isUrlInBlacklist(url: String): Maybe<LinkGroup> {
        // The lookup Maybe is built first but is subscribed only after both refreshes complete. An
        // error from either refresh ends the result with that error, and the lookup never runs.
        return dao.blacklistEntryByUrl(url).let {
            Completable.merge(listOf(
                talnevan.refreshData(false),
                labelsTalnevan.refreshData(false)))
                .andThen(it)
        }
    }

}
