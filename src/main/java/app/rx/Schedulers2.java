/*
 * Interface supplying five named RxJava schedulers, each declared non-null, behind one injectable
 * type.
 */
package app.rx;

import io.reactivex.rxjava3.core.Scheduler;

import org.jetbrains.annotations.NotNull;

public interface Schedulers2 {

    @NotNull Scheduler main();
    @NotNull Scheduler background();
    @NotNull Scheduler single();
    @NotNull Scheduler io();
    @NotNull Scheduler computation();

}
