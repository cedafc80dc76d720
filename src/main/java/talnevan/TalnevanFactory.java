package talnevan;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * [TalnevanFactory] is used for creating [Talnevan] instances.
 */
public interface TalnevanFactory {
  /**
   * Create a talnevan for a given type and data source
   * @param talnevanType the type of talnevan to create
   * @param loader loads the data
   * @param refresher what should be executed in order to refresh the data
   */
  @NotNull
  <T> Talnevan createTalnevan(
      @NotNull TalnevanType talnevanType,
      @NotNull Function0<? extends Single<T>> loader,
      @NotNull Function1<? super T, ? extends Completable> refresher);
}
