/*
 * Loads new data as an RxJava Single of Object.
 */
package talnevan;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface DataLoader {
  @NotNull
  Single<Object> loadNewData();
}
