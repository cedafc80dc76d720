package talnevan;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * [Talnevan] enables refreshing data using [refreshData] or [observeRefreshedData].
 */
public interface Talnevan {
  /**
   * 若需要则刷新数据并返回一个完成的 Completable
   *
   * @param force 强制刷新，而不检查刷新计划
   */
  @NotNull
  Completable refreshData(boolean force);

  /**
   * 观察一个源序列并在需要刷新时执行刷新操作
   *
   * @param refreshingSourceWithSchedule 要观察的源序列
   * @param useTimer 如果刷新计划为 true，则每隔一段时间检查一次刷新是否需要
   * @param <T> 源序列的类型
   * @return 一个新的 observable，它总是发出最新的数据(和<T>一样)
   */
  @NotNull
  <T> Observable<T> observeRefreshedData(
      @NotNull Observable<T> refreshingSourceWithSchedule, boolean useTimer);

}
