/*
 * Kotlin extensions over RxJava 3 types: blocking helpers that rethrow the source error itself,
 * error logging and error mapping hooks, stream filters, a retry operator and assertions over test
 * observers. Many operators wrap a lambda in a named function object and pass it to a standard
 * operator such as doOnError, onErrorResumeNext or filter. skipNextWhen and
 * retryWithExponentialDelay each create one state holder per call, and every subscription to the
 * returned stream shares it.
 */
package app.ui

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observers.BaseTestConsumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

@Throws(Exception::class)
fun Completable.blockingSubscribeChecked() {
    // Completion maps to Result.success and any error maps to Result.failure. getOrThrow then
    // rethrows the original throwable unwrapped, whereas blockingAwait would wrap checked
    // exceptions in a RuntimeException.
    this
        .andThen(Single.just(Result.success(Unit)))
        .onErrorResumeNext(
            Function { Single.just(Result.failure(it)) } // всегда возвращаем Single через just(...)
        )
        .blockingGet()
        .getOrThrow()
}

@Throws(Exception::class)
fun <T : Any> Single<T>.blockingGetChecked(): T {
    // If the caught throwable has a null cause, requireNotNull throws IllegalArgumentException
    // instead of rethrowing.
    return runCatching {
        this
            .mapError(RuntimeExceptionWrapper)
            .blockingGet()
    }
        // rethrow the original error carried as the cause of the wrapper
        .getOrElse { throw requireNotNull(it.cause) }
}

fun Completable.logError(messageMaker: (Throwable) -> String): Completable {
    return this.doOnError(ErrorMessageConsumer(messageMaker))
}

fun <T : Any> Single<T>.logError(
    tag: String? = null,
    messageMaker: (Throwable) -> String
): Single<T> {
    return this.doOnError(ErrorReportConsumer(tag, messageMaker))
}

fun <T : Any> Observable<T>.logError(
    tag: String? = null,
    messageMaker: (Throwable) -> String
): Observable<T> {
    return this.doOnError(ErrorLogConsumer(tag, messageMaker))
}

fun <T : Any> Observable<T>.logEvent(
    tag: String? = null,
    messageMaker: (T) -> String
): Observable<T> {
    return this.doOnNext(TaggedLogConsumer(tag) { messageMaker(it) })
}

fun Completable.mapError(
    mapper: (Throwable) -> Throwable
): Completable {
    return this.onErrorResumeNext(CompletableErrorMapper(mapper))
}

/**
 * reduce would throw on an empty list, so an empty list yields an error Completable instead. For
 * [a, b, c] the fold builds a.onErrorResumeNext(M(b)).onErrorResumeNext(M(c)), with M being
 * CompletableFallbackMapper. A one-element list is returned as is.
 */
fun List<Completable>.chainUntilFirst(): Completable = if (this.isEmpty()) {
    Completable.error(IllegalArgumentException("List is empty"))
} else {
    this.reduce { acc: Completable, it: Completable ->
        acc.onErrorResumeNext(CompletableFallbackMapper(it))
    }
}

fun <T : Any> Single<T>.mapError(
    mapper: (Throwable) -> Throwable
): Single<T> {
    return this.onErrorResumeNext(SingleErrorMapper(mapper))
}

fun <T : Any> Maybe<T>.logError(
    messageMaker: (Throwable) -> String
): Maybe<T> = this.doOnError(ThrowableMessageConsumer(messageMaker))

fun <T : Any> Maybe<T>.mapError(
    mapper: (Throwable) -> Throwable
): Maybe<T> {
    return this.onErrorResumeNext(MaybeErrorMapper(mapper))
}

fun <T : Any> Observable<T>.mapError(
    mapper: (Throwable) -> Throwable
): Observable<T> {
    return this.onErrorResumeNext(ObservableErrorMapper(mapper))
}

fun <T : Any> T.toSingle(): Single<T> = Single.just(this)

/**
 * Re-emits the success value once the Completable built from it completes. An error from that
 * Completable fails the Single.
 */
fun <T : Any> Single<T>.joinCompletable(
    completableSource: (T) -> Completable
): Single<T> = flatMap { value: T -> completableSource(value).toSingleDefault(value) }

fun <T : Any> Observable<T>.skipNextWhen(
    skipTrigger: Observable<*>,
    isItTargetNext: (T) -> Boolean
): Observable<T> {
    // One flag is created per call and shared by every subscriber of the result.
    val flag = AtomicBoolean(false)

    // ignoreElements drops the trigger's items after doOnNext sees them. A trigger error still
    // ends the merged stream, and completion waits for both sources.
    return this.mergeWith(
        skipTrigger
            .doOnNext(FlagSetter(flag))
            .ignoreElements()
    )
        .filter(OnceFilter<T>(isItTargetNext, flag))
}

inline fun <T : Any> nullableToObservable(
    nullableObject: T?
): Observable<T> = nullableObject
    ?.let { Observable.just(it) }
    ?: Observable.empty()

fun notReachableError(): (Throwable) -> Unit = UnreachableErrorHandler

fun <E : Any, D : Any> combineSourcesToListObservable(
    toList: (E) -> Single<List<D>>
): ObservableTransformer<E, List<D>> = ToListTransformer(toList)

/**
 * After skip(1) drops the seed, emissions 1, 2, 3 scan to (null, 1), (1, 2), (2, 3), so the first
 * pair reaching PairPredicate has a null first slot. The second slot is always an upstream item,
 * so the !! holds.
 */
fun <T : Any> Observable<T>.filterWithPrevious(
    filter: (last: T, next: T) -> Boolean
): Observable<T> = this.scan<Pair<T?, T?>>(
    Pair(null, null)
) { previous, next -> Pair(previous.second, next) }
    .skip(1)
    .filter(PairPredicate<T>(filter))
    .map { it.second!! }

fun <T : Any> Observable<T>.logOnSubscribe(
    messageMaker: () -> String
): Observable<T> = this.doOnSubscribe(LogMessageConsumer(messageMaker))

fun Observable<Boolean>.filterTrue(): Observable<Boolean> = this.filter { it }

fun Observable<Boolean>.filterFalse(): Observable<Boolean> = this.filter { !it }

fun Single<Boolean>.filterTrue(): Maybe<Boolean> = this.filter { it }

fun BaseTestConsumer<*, *>.valueCount(): Int = this.values().size

fun <T : Any, U : BaseTestConsumer<T, U>> BaseTestConsumer<T, U>.assertLastValueWith(
    value: T
): U = this.assertValueAt(this.valueCount() - 1, value)

fun <T : Any, U : BaseTestConsumer<T, U>> BaseTestConsumer<T, U>.assertLastValue(
    valuePredicate: (T) -> Boolean
): U = this.assertValueAt(this.valueCount() - 1, FunctionPredicate(valuePredicate))

/**
 * Compares the last items.size values to items in order, using equals. For emitted 1, 2, 3, 4 and
 * items [3, 4], the tail is subList(2, 4).
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any, U : BaseTestConsumer<T, U>> BaseTestConsumer<T, U>.assertTail(items: List<T>): U {
    require(items.isNotEmpty()) { "Values items should not be empty" }
    require(!(items.size > this.valueCount())) { "Number of items is more than emitted items" }

    val allValues = this.values()
    val actualValues = allValues.subList(allValues.size - items.size, allValues.size)

    for (i in items.indices) {
        if (items[i] != actualValues[i]) {
            throw AssertionError(
                "Item ${items[i]} not equal tail item ${actualValues[i]} at position $i"
            )
        }
    }
    return this as U
}

/**
 * Subscribers that arrive during an active upstream run share its value. After all of them have
 * left, the next subscriber starts a fresh run.
 */
fun <T : Any> Single<T>.share(): Single<T> = this.toObservable()
    .share()
    .firstOrError()

/**
 * As an Observable the Completable emits no items, so only its errors and completion reach the
 * retry logic.
 */
fun Completable.retryWithExponentialDelay(
    maxAttempts: Int,
    scheduler: Scheduler,
    retryAllowedTrigger: Observable<Boolean>
): Completable = toObservable<Unit>()
    .retryWithExponentialDelay(maxAttempts, scheduler, retryAllowedTrigger)
    .ignoreElements()

fun <T : Any> Observable<T>.retryWithExponentialDelay(
    maxAttempts: Int = Int.MAX_VALUE,
    scheduler: Scheduler = Schedulers.io(),
    retryAllowedTrigger: Observable<Boolean> = Observable.just(true)
): Observable<T> {
    // Holds Int state, starting at 0, that is handed to both the per-item consumer and the retry
    // handler.
    val retryAttempt = BehaviorSubject.createDefault(0)

    return this
        .doOnNext(SubjectResetConsumer(retryAttempt))
        .retryWhen(
            RetryWhenFunction(
                retryAttempt,
                retryAllowedTrigger,
                maxAttempts,
                scheduler
            )
        )
}

/**
 * Returning null for a disposed emitter lets callers chain ?. to skip signalling a cancelled
 * subscriber.
 */
fun <T : Any> SingleEmitter<T>.nullIfDisposed(): SingleEmitter<T>? = if (this.isDisposed) null else this
fun <T : Any> ObservableEmitter<T>.nullIfDisposed(): ObservableEmitter<T>? = if (this.isDisposed) null else this
fun CompletableEmitter.nullIfDisposed(): CompletableEmitter? = if (this.isDisposed) null else this
