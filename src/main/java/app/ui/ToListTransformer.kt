package app.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Errors from each item are held until upstream ends, so later items are still mapped.
 */
fun <T : Any> ToListTransformer(toList: (Throwable) -> List<T>): ObservableTransformer<T, List<T>> =
    ObservableTransformer { upstream ->
        upstream
            .concatMapSingleDelayError(toListSingle(toList))
            .onErrorReturn(EmptyListErrorMapper())
            .filter(NonEmptyListPredicate())
    }
