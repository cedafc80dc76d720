package app.ui

import io.reactivex.rxjava3.core.Observable

/** Resubscribes to the source after each error, without end. */
fun <T : Any> Observable<T>.retryForever(): Observable<T> = retry()
