package app.loading;

import app.product.ParcelableModel;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * The shared loader with nothing to load: its stream completes at once.
 */
public final class EmptyResultLoader implements ResultLoader {
   @Override
   @NotNull
   public Observable<ParcelableModel> load() {
      return Observable.empty();
   }
}
