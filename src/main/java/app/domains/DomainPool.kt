/*
 * Holds regular and plan B API domains and hands them out as one cached, shuffled, interleaved
 * list. getAllDomains builds that list once and keeps it until replaceDomains drops the cache and
 * resets the index. When both lists are empty, the list comes from the supplied Single instead.
 * getCurrentDomain picks an entry by currentIndex, and setDomainUnreachable moves currentIndex on
 * when the reported domain is the current one, so the next pick moves to the next entry.
 */
package app.domains

import com.anchorfree.eliteapi.urlbuilder.Domains
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

class DomainPool {

    /**
     * Copy-on-write lists, so shuffling them in interleaveDomains iterates a snapshot.
     */
    private val domainsList = CopyOnWriteArrayList<String>()
    private val planBList = CopyOnWriteArrayList<String>()

    /**
     * Taken modulo the list size wherever it is read, so it may grow past the size. replaceDomains
     * resets it to 0 and DomainUnreachableUpdater increments it.
     */
    var currentIndex = 0
    /**
     * Null until first requested, and again after replaceDomains.
     */
    private var allDomains: Single<List<String>>? = null

    /**
     * Mapped and cached from the supplied Single; it is only subscribed when both lists are empty
     * at build time.
     */
    private val fallbackDomains: Single<List<String>>

    /**
     * Seeds both lists from known domains and attaches the alternate logger to the fallback path.
     */
    constructor(domains: Domains, domainsSingle: Single<Domains>) {
        domainsList.addAll(domains.dom)
        planBList.addAll(domains.planB)
        fallbackDomains = createFallbackDomains(domainsSingle).doOnSuccess(FallbackDomainsAlternateLogger)
        Timber.i("domain pool is initialized: $this")
    }

    /**
     * Both lists start empty, so the first getAllDomains resolves through the fallback Single.
     */
    constructor(domainsSingle: Single<Domains>) {
        fallbackDomains = createFallbackDomains(domainsSingle).doOnSuccess(FallbackDomainsLogger)
    }

    /**
     * The unlocked read returns an existing cache; the second read under the lock keeps two
     * concurrent callers from each building one.
     */
    fun getAllDomains(): Single<List<String>> {
        return allDomains
            ?: synchronized(this) {
                allDomains
                    ?: Single
                        .defer<List<String>> {
                            // only use fallback domains if no domains are available
                            if (interleaveDomains(domainsList, planBList).isNotEmpty()) {
                                Single.just(interleaveDomains(domainsList, planBList))
                            } else {
                                fallbackDomains
                            }
                        }
                        .cache()
                        .also {
                            // Stored inside the lock so later callers share this Single; cache()
                            // keeps one shuffled order for every subscriber until replaceDomains.
                            allDomains = it
                        }
            }
    }

    /**
     * The index is read on each subscription, so a change made by setDomainUnreachable shows on
     * the next subscribe.
     */
    fun getCurrentDomain(): Single<String> {
        return getAllDomains()
            .map(CurrentDomainSelector(this))
            .doOnSuccess(CurrentDomainLogger)
    }

    /**
     * Uses the same lock as getAllDomains, so the next call reshuffles the new lists and starts
     * again at index 0.
     */
    fun replaceDomains(domains: Domains) {
        synchronized(this) {
            allDomains = null
            domainsList.clear()
            domainsList.addAll(domains.dom)
            planBList.clear()
            planBList.addAll(domains.planB)
            currentIndex = 0
            Timber.i("domain pool is updated: $this")
        }
    }

    /**
     * Subscribes at once. The index only advances if the given domain is at the current position,
     * so reporting an already-passed domain again changes nothing.
     */
    fun setDomainUnreachable(unreachableDomain: String): Disposable {
        return getAllDomains()
            .doOnSubscribe(UnreachableMarkLogger(unreachableDomain))
            .subscribe(
                DomainUnreachableUpdater(this, unreachableDomain),
                SetUnreachableErrorRethrower
            )
    }

    override fun toString(): String {
        return "DomainPool{" +
                "domainsList=" + domainsList +
                ", planBList=" + planBList +
                ", allDomains=" + allDomains +
                '}'
    }

    companion object {

        // takes up to two regular domains, then one plan B domain, until both are used up
        private fun interleaveDomains(domains: List<String>, planB: List<String>): ArrayList<String> {
            // Each call shuffles anew, so two calls usually give different orders.
            val domainsShuffled = domains.shuffled()
            val planBShuffled = planB.shuffled()

            val result = ArrayList<String>()

            val domainsIterator = domainsShuffled.listIterator()
            val planBIterator = planBShuffled.listIterator()
            // With 5 domains and 2 plan B entries the result is D D P D D P D; once plan B runs
            // out, the rest of the domains follow. Two empty lists give an empty result.
            while (domainsIterator.hasNext() || planBIterator.hasNext()) {
                // The loop variable is unused; the loop only bounds each round to two regular
                // domains.
                for (i in 2 downTo 1) {
                    if (domainsIterator.hasNext()) {
                        result.add(domainsIterator.next())
                    } else {
                        break
                    }
                }
                for (i in 1 downTo 1) {
                    if (planBIterator.hasNext()) {
                        result.add(planBIterator.next())
                    } else {
                        break
                    }
                }
            }
            return result
        }

        /**
         * cache() subscribes the upstream once and replays its list, or its error, to later
         * subscribers.
         */
        private fun createFallbackDomains(domainsSingle: Single<Domains>): Single<List<String>> {
            return domainsSingle.map<List<String>> { domains ->
                Timber.i("elite uses domains: $domains")
                interleaveDomains(domains.dom, domains.planB)
            }
                .doOnError(CreateFallbackErrorLogger())
                .cache()
        }
    }
}
