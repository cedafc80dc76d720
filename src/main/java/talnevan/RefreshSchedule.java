package talnevan;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * [RefreshSchedule] defines when the data should be refreshed.
 */
public interface RefreshSchedule {
  /**
   * An [Observable] that emits [Unit] when the refresh is needed
   */
  @NotNull
  Observable<Unit> refreshNeededStream();
}
