package app.rx;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

/**
 * Gives subscribeManagedClear one non-null CompositeDisposable to clear.
 */
public interface HasCompositeDisposable {
    @NotNull
    CompositeDisposable getCompositeDisposable();
}
