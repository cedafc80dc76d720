/*
 * Declares a loader whose load() emits ParcelableModel values, plus a Companion constant exposing
 * the shared empty loader.
 */
package app.loading;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

import app.product.ParcelableModel;

public interface ResultLoader {
   @NotNull
   LoaderCompanion Companion = LoaderCompanion.INSTANCE;

   @NotNull
   Observable<ParcelableModel> load();
}
