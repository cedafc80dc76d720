/*
 * Extension functions on BaseViewModel join two to nine RxJava Observables into one stream that
 * re-runs a combiner with the latest value of each source. There is also a one-source mapping form
 * and a form taking any number of sources. Each fixed-arity form moves the subscription of every
 * source onto the io() scheduler, got by casting the view model's appSchedulers to
 * DefaultThreadSchedulers. It then passes the combiner, wrapped in the matching adapter, to
 * Observable.combineLatest. Nothing is subscribed until the returned Observable is, and no state
 * is kept between calls.
 */
package app.process

import app.activity.BaseViewModel
import app.rx.DefaultThreadSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.Function4 as Combiner4
import kotlin.Function5 as Combiner5
import kotlin.Function6 as Combiner6
import kotlin.Function7 as Combiner7
import kotlin.Function8 as Combiner8
import kotlin.Function9 as Combiner9

/**
 * 多 Observable 组合为一个最新结果流。
 */
fun <R : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, T9 : Any> BaseViewModel<*, *>.combineLatest(
    observable1: Observable<T1>,
    observable2: Observable<T2>,
    observable3: Observable<T3>,
    observable4: Observable<T4>,
    observable5: Observable<T5>,
    observable6: Observable<T6>,
    observable7: Observable<T7>,
    observable8: Observable<T8>,
    observable9: Observable<T9>,
    combiner: Combiner9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R>
): Observable<R> {
    // No value comes out until every one of the nine sources has emitted at least once. After
    // that, each new item from any source calls the combiner with the newest item of all nine. For
    // example, if source 3 emits twice before source 9 first emits, only the second item from
    // source 3 reaches the combiner. A source that completes without emitting ends the result with
    // no value, and an error from any source ends it with that error.
    return Observable.combineLatest(
        observable1.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable2.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable3.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable4.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable5.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable6.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable7.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable8.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable9.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        Function9Adapter(combiner)
    )
}

/**
 * 8-源 combineLatest 扩展。
 */
fun <R : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any> BaseViewModel<*, *>.combineLatest(
    observable1: Observable<T1>,
    observable2: Observable<T2>,
    observable3: Observable<T3>,
    observable4: Observable<T4>,
    observable5: Observable<T5>,
    observable6: Observable<T6>,
    observable7: Observable<T7>,
    observable8: Observable<T8>,
    combiner: Combiner8<T1, T2, T3, T4, T5, T6, T7, T8, R>
): Observable<R> {
    // The wiring matches the nine-source form: subscribeOn makes each source's subscription, and
    // any work it does on subscribe, happen on the io() scheduler. The cast throws
    // ClassCastException when appSchedulers is not a DefaultThreadSchedulers.
    return Observable.combineLatest(
        observable1.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable2.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable3.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable4.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable5.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable6.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable7.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable8.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        Function8Adapter(combiner)
    )
}

fun <R : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any> BaseViewModel<*, *>.combineLatest(
    observable1: Observable<T1>,
    observable2: Observable<T2>,
    observable3: Observable<T3>,
    observable4: Observable<T4>,
    observable5: Observable<T5>,
    observable6: Observable<T6>,
    observable7: Observable<T7>,
    combiner: Combiner7<T1, T2, T3, T4, T5, T6, T7, R>
): Observable<R> {
    return Observable.combineLatest(
        observable1.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable2.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable3.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable4.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable5.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable6.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable7.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        Function7Adapter(combiner)
    )
}

fun <R : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any> BaseViewModel<*, *>.combineLatest(
    observable1: Observable<T1>,
    observable2: Observable<T2>,
    observable3: Observable<T3>,
    observable4: Observable<T4>,
    observable5: Observable<T5>,
    observable6: Observable<T6>,
    combiner: Combiner6<T1, T2, T3, T4, T5, T6, R>
): Observable<R> {
    // The combiner runs on the thread that delivered the item that triggered it. Nothing here
    // moves results to another thread, so downstream code that needs a specific thread must add
    // its own observeOn.
    return Observable.combineLatest(
        observable1.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable2.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable3.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable4.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable5.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable6.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        Function6Adapter(combiner)
    )
}

fun <R : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any> BaseViewModel<*, *>.combineLatest(
    observable1: Observable<T1>,
    observable2: Observable<T2>,
    observable3: Observable<T3>,
    observable4: Observable<T4>,
    observable5: Observable<T5>,
    combiner: Combiner5<T1, T2, T3, T4, T5, R>
): Observable<R> {
    return Observable.combineLatest(
        observable1.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable2.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable3.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable4.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable5.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        Function5Adapter(combiner)
    )
}

fun <R : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any> BaseViewModel<*, *>.combineLatest(
    observable1: Observable<T1>,
    observable2: Observable<T2>,
    observable3: Observable<T3>,
    observable4: Observable<T4>,
    combiner: Combiner4<T1, T2, T3, T4, R>
): Observable<R> {
    // Combiner4 is kotlin.Function4 under an import alias, so a plain four-argument Kotlin lambda
    // fits here. It is wrapped by Function4Adapter before being passed as the combiner to
    // combineLatest.
    return Observable.combineLatest(
        observable1.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable2.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable3.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable4.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        Function4Adapter(combiner)
    )
}

fun <R : Any, T1 : Any, T2 : Any, T3 : Any> BaseViewModel<*, *>.combineLatest(
    observable1: Observable<T1>,
    observable2: Observable<T2>,
    observable3: Observable<T3>,
    combiner: Function3<T1, T2, T3, R>
): Observable<R> {
    return Observable.combineLatest(
        observable1.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable2.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable3.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        Function3Adapter(combiner)
    )
}

fun <R : Any, T1 : Any, T2 : Any> BaseViewModel<*, *>.combineLatest(
    observable1: Observable<T1>,
    observable2: Observable<T2>,
    combiner: (T1, T2) -> R
): Observable<R> {
    // This form takes a Kotlin lambda (T1, T2) -> R. For example, with combiner { x, y -> x + y },
    // if the first source emits 1, the second emits 10 and the first then emits 2, the result
    // emits 11 and then 12.
    return Observable.combineLatest(
        observable1.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        observable2.subscribeOn((appSchedulers as DefaultThreadSchedulers).io()),
        BiFunctionAdapter(combiner)
    )
}

/**
 * 单源转换扩展。
 */
fun <R : Any, T1 : Any> BaseViewModel<*, *>.combineLatest(
    observable1: Observable<T1>,
    combiner: (T1) -> R
): Observable<R> {
    // With only one source, map is enough: each item goes through the combiner one to one. Unlike
    // the other forms, no subscribeOn is applied, so subscription stays on the subscriber's
    // thread.
    return observable1.map(FunctionAdapter(combiner));
}

/**
 * 多源 combineLatest 扩展。
 */
fun <R : Any, T : Any> BaseViewModel<*, *>.combineLatest(
    sources: Iterable<Observable<out T>>,
    combiner: Function<in Array<Any?>, out R>
): Observable<R> {
    // The combiner receives an Array<Any?> holding the newest item of each source in the iteration
    // order of sources, so casting elements back is the caller's job. Here observeOn shifts
    // delivery of each source's items onto io() rather than moving subscription. An empty sources
    // iterable makes the result complete at once without emitting.
    return Observable.combineLatest(
        sources.map { it.observeOn((appSchedulers as DefaultThreadSchedulers).io()) },
        combiner
    )
}
