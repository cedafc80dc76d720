/*
 * Exposes the apps from the last scan as an RxJava Observable of lists.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.product.AppItem;

public interface LastScanAppsSource {

    @NotNull
    Observable<List<AppItem>> appsOfLastScanStream();
}
