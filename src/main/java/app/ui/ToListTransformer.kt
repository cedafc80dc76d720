/*
 * Maps each upstream item through toList in order, delaying errors to the end, where
 * EmptyListErrorMapper's result replaces them before NonEmptyListPredicate filters.
 */
package app.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single

fun <E : Any, D : Any> ToListTransformer(toList: (E) -> Single<List<D>>): ObservableTransformer<E, List<D>> =
    ObservableTransformer { upstream ->
        upstream
            .concatMapSingleDelayError { toList(it) }
            .onErrorReturn { EmptyListErrorMapper.apply(it) as List<D> }
            .filter(NonEmptyListPredicate)
    }
