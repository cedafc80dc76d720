/*
 * Wraps a Flowable stream in which each emission is a whole list of blacklist entries.
 */
package app.notifications

import io.reactivex.rxjava3.core.Flowable

data class SafeBrowsingSource(val resource: Flowable<List<BlacklistEntrySource>>)
