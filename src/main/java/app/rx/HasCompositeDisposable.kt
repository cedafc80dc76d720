/*
 * Exposes the owner's CompositeDisposable, so its subscriptions can be disposed together.
 */
package app.rx

import io.reactivex.rxjava3.disposables.CompositeDisposable

interface HasCompositeDisposable {
    val compositeDisposable: CompositeDisposable
}
