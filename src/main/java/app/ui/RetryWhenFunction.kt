/*
 * Turns a retryWhen error stream into retry signals: each error switches to trigger through
 * TrueOnErrorFunction, dropping any earlier wait, then pairs with the subject's latest value in
 * WhitelistMapper before RetryDelayMapper, given retryCount and scheduler, maps it.
 */
package app.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class RetryWhenFunction(
    private val subject: BehaviorSubject<Int>,
    private val trigger: Observable<Boolean>,
    private val retryCount: Int,
    private val scheduler: Scheduler
) : Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(it: Observable<Throwable>): ObservableSource<*> = it
        .switchMap(TrueOnErrorFunction(trigger))
        .withLatestFrom(subject, WhitelistMapper(subject))
        .flatMap(RetryDelayMapper(scheduler, retryCount))
}
