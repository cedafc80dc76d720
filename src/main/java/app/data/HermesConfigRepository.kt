/*
 * Keeps the app's remote configuration current and shares it as flows. The first subscriber to
 * configFlow loads the stored config and starts a full fetch. fetchConfigWithFallback then fetches
 * the requested sections, merges and stores them one at a time, and refreshes the endpoint list
 * when service discovery may have changed. Section flows count their collectors in
 * sectionsByNumberOfObservers: the first observer starts a polling loop that runs once a minute, a
 * newly added section is fetched at once, and the loop is cancelled when the last observer leaves.
 * A failed fetch that has a fallback returns the last shared config instead of throwing.
 */
package app.data

import app.cdms.CdmsConfigRepository
import app.config.SdSourceProvider
import app.features.ServerLocationRepository
import com.anchorfree.hermes.data.dto.CdmsConfig
import com.anchorfree.hermes.data.dto.CdmsConfigResponse
import com.anchorfree.hermes.data.dto.ServiceDiscovery
import com.google.gson.JsonObject
import tracking.source.CdmsSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class HermesConfigRepository(
    internal val cdmsConfigDataSource: CdmsConfigRepository,
    private val hermesConfigFetcher: HermesConfigFetcher,
    private val urlSwitcher: UrlSwitcher,
    private val currentLocationsRepository: ServerLocationRepository,
) : SectionRepository, CoroutineScope, SdSourceProvider {

    /**
     * SupervisorJob stops one failed child, such as a polling loop, from cancelling the whole
     * scope and with it the shared configFlow.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * With a parallelism of one, the merge-and-store blocks run one at a time, so two fetches that
     * finish together cannot interleave their merges.
     */
    private val writeFileDispatcher = Dispatchers.IO.limitedParallelism(1)

    // updated config is sent to this flow after every fetch
    internal val innerConfigFlow = MutableSharedFlow<DebuggableConfig>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The first subscriber loads the stored config (the encrypted cache, else the embedded one)
     * and starts a full fetch with an empty section set. Lazily keeps this upstream alive after
     * that, even with no subscribers left.
     */
    internal val configFlow = (EmitterFlow(innerConfigFlow
        .onSubscription {
            // This is called before the launch below, so the stored config has finished loading
            // before the full fetch starts.
            FetchConfigSuspend(this@HermesConfigRepository)(innerConfigFlow)
            // hasFallback is true, so a failed first fetch yields the shared config instead of
            // throwing inside this launch.
            launch { fetchConfigWithFallback(emptySet(), getCurrentLocationCode(), true) }
        }
        .onEach { Timber.d("emit config; source = ${it.config.source}") }) as Flow<CdmsConfig>)
        .distinctUntilChanged()
        .onEach {
            Timber.d("Config updated")
        }
        .shareIn(
            scope = this@HermesConfigRepository,
            started = SharingStarted.Lazily,
            replay = 1,
        )

    // storing list of sections with number of observers to know whether to fetch sections or not
    private val sectionsByNumberOfObservers = ConcurrentHashMap<ConfigKey, Int>()

    // already completed until the first observation loop is launched
    private var observingLoopJob: Job = Job().apply { complete() }

    /**
     * An empty location code becomes "US", and any other code is returned unchanged.
     */
    fun getCurrentLocationCode(): String {
        return currentLocationsRepository.getCurrentLocation().locationCode.ifEmpty { "US" }
    }

    /**
     * Returns the merged config on success. On any failure it rethrows if hasFallback is false.
     * Otherwise it returns configFlow.first(), which replays the latest shared config, or suspends
     * until one has been emitted.
     */
    suspend fun fetchConfigWithFallback(
        sectionsToFetch: Set<ConfigKey>,
        countryCode: String,
        hasFallback: Boolean,
    ): CdmsConfig {
        return kotlin.runCatching {
            val cached = innerConfigFlow.replayCache.lastOrNull()?.config
            // The cached metadata of the requested sections is sent with the request. If nothing
            // is cached yet, an empty JsonObject is sent.
            val metadatas = cached?.sectionList?.getMetadataForSections(sectionsToFetch) ?: JsonObject()
            val response: CdmsConfigResponse = hermesConfigFetcher.fetchConfig(metadatas, sectionsToFetch, countryCode)
            withContext(writeFileDispatcher) {
                // The response is merged into the current config, emitted and stored encrypted.
                val config = MergeConfigSuspend(this@HermesConfigRepository, response, sectionsToFetch)()

                // An empty set means a full fetch, so service discovery may have changed either in
                // that case or when it was asked for by name.
                if (sectionsToFetch.isEmpty() || sectionsToFetch.contains(ServiceDiscoverySection.INSTANCE) ) {
                    updateUrlList(config)
                }

                config
            }.also { Timber.d("Hermes config updated, sections = $sectionsToFetch, check dump; hasFallback=$hasFallback") }
        }.getOrElse { e ->
            Timber.d("Hermes config update error $e; hasFallback=$hasFallback", e)
            if (!hasFallback) {
                throw e
            } else {
                configFlow.first()
            }
        }.also {
            return it
        }
    }

    /**
     * Duplicates in the list collapse in the hash set. A null countryCode falls back to the
     * current location, and the result keeps only the requested sections.
     */
    override suspend fun fetchSections(
        sectionsToFetch: List<ConfigKey>,
        countryCode: String?,
        hasFallback: Boolean
    ): SectionList =
        fetchConfigWithFallback(sectionsToFetch.toHashSet(), countryCode ?: getCurrentLocationCode(), hasFallback)
            .sectionList
            .filter(sectionsToFetch)

    override fun <T> getSectionFlow(section: ConfigKey): Flow<T> =
        SectionEmitFlow(
            getSectionsFlow(listOf(section)),
            section
        ) as Flow<T>

    override suspend fun getSectionId(key: ConfigKey): String = (KeyFilteredFlow(ConfigFlowWrapper(configFlow), key) as Flow<String>)
        .onEach { Timber.v("Getting sectionId for $key") }
        .first()

    /**
     * Each collection counts as one observer. onStart registers the sections, and onCompletion,
     * which also runs on cancellation or error, unregisters them, so the counts stay balanced for
     * each collector.
     */
    override fun getSectionsFlow(sections: List<ConfigKey>): Flow<SectionList> =
        (ListFilteredFlow(SectionFilterFlow(configFlow, sections), sections) as Flow<SectionList>)
            .distinctUntilChanged()
            .onStart {
                startObservingSections(sections)
            }
            .onCompletion {
                stopObservingSections(sections)
            }

    suspend fun startObservingSections(sectionDescriptors: List<ConfigKey>) {
        // The key snapshot is taken before the increments so the new sections can be identified
        // later. For example, with {A=1}, starting [A, B] leaves old {A}, counts {A=2, B=1} and
        // all {A, B}.
        val oldSections = sectionsByNumberOfObservers.keys.toHashSet()

        synchronized(sectionsByNumberOfObservers) {
            sectionDescriptors.forEach { sectionKey ->
                val numberOfObservers = sectionsByNumberOfObservers.getOrPut(sectionKey) { 0 }
                sectionsByNumberOfObservers[sectionKey] = numberOfObservers + 1
            }
        }

        val allSections = sectionsByNumberOfObservers.keys.toHashSet()

        Timber.d("start observing sections: $sectionDescriptors; oldSections=$oldSections; newSections=$allSections")

        // With no active loop, a new one is started for every observed section. That loop waits a
        // minute before its first fetch, so these sections are not fetched at once.
        if (!observingLoopJob.isActive) {
            restartObservationLoop()
        } else {
            // The fetch is skipped only when every requested section was already observed. In the
            // example, B is new, so the check fails.
            if (oldSections.containsAll(sectionDescriptors)) {
                Timber.v("skip fetch, already in a loop")
                return
            }
            // Only the sections that were just added are fetched, which gives {B} in the example.
            // The running loop picks them up on its later passes.
            val sectionsToFetch = allSections.subtract(oldSections)
            Timber.d("fetch new sections: $sectionsToFetch")
            try {
                fetchConfigWithFallback(sectionsToFetch, getCurrentLocationCode(), true)
            } catch (e: Throwable) {
                // Cancellation is rethrown so the collector still sees it. Other errors are only
                // logged, so observing carries on.
                if (e is CancellationException) throw e
                Timber.e(e)
            }
        }
    }

    /**
     * Example: with {A=2, B=1}, stopping [A, B] leaves {A=1} and reports B as stopped. A key that
     * has no count is only logged.
     */
    fun stopObservingSections(sectionDescriptors: List<ConfigKey>) {
        synchronized(sectionsByNumberOfObservers) {
            Timber.v("decrease observers for sections: $sectionDescriptors")

            val stoppedSections = mutableListOf<ConfigKey>()

            sectionDescriptors.forEach { sectionKey ->
                var numberOfObservers = sectionsByNumberOfObservers.getOrDefault(sectionKey, 0)
                if (numberOfObservers != 0) {
                    if (numberOfObservers == 1) {
                        sectionsByNumberOfObservers.remove(sectionKey)
                        stoppedSections.add(sectionKey)
                    } else {
                        numberOfObservers--
                        sectionsByNumberOfObservers[sectionKey] = numberOfObservers
                    }
                } else {
                    Timber.d("There aren't any observers for $sectionKey section")
                }
            }

            Timber.v("section observers count = $sectionsByNumberOfObservers")

            if (stoppedSections.isNotEmpty()) {
                Timber.i("stopped observing of $stoppedSections")
            }

            // Once the last count is removed, the loop is cancelled. A later
            // startObservingSections then finds it inactive and restarts it.
            if (sectionsByNumberOfObservers.isEmpty()) {
                Timber.w("stop observation loop")
                observingLoopJob.cancel("no observed sections left")
            }
        }
    }

    fun restartObservationLoop() {
        // keys is a live view of the concurrent map, so each pass of the loop fetches the sections
        // observed at that moment.
        val allSections = sectionsByNumberOfObservers.keys
        Timber.d("start observation loop for $allSections")
        // The previous loop is cancelled before the new job replaces it in observingLoopJob.
        observingLoopJob.cancel("restarted loop for $allSections")
        observingLoopJob = launch(coroutineContext) {
            while (true) {
                // The delay comes first, so a fresh loop never fetches as soon as it starts.
                delay(TimeUnit.MINUTES.toMillis(1))
                try {
                    fetchConfigWithFallback(allSections, getCurrentLocationCode(), true)
                } catch (e: CancellationException) {
                    Timber.w("loop was canceled")
                    break
                } catch (e: Throwable) {
                    Timber.e(e)
                    continue
                }
            }
        }
    }

    /**
     * The current URLs stay as they are when the section, its endpoints or the direct list is
     * missing, or when that list is empty.
     */
    fun updateUrlList(config: CdmsConfig) {
        val newUrls: List<String> = config.sectionList.getSection<ServiceDiscovery>(ServiceDiscoverySection.INSTANCE)
            ?.endpoints
            ?.direct
            ?.takeIf { it.isNotEmpty() }
            ?: return
        urlSwitcher.updateUrls(newUrls)
    }

    override fun sdSourceStream(): Flow<CdmsSource> = ConfigEmitFlow(configFlow) as Flow<CdmsSource>

    companion object {
        const val DEFAULT_URL = "https://sd.example/v1/sdapi"
        const val DEFAULT_URL_V2 = "https://sd.example/v2/sdapi"
    }
}
