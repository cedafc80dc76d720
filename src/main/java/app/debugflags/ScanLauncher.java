/*
 * Builds a Completable scan for a given reason, taking a no-argument callback named onBeforeStart
 * and a Throwable-to-Boolean predicate named shouldRetryOnError.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Completable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.scan.events.ScanReason;

public interface ScanLauncher {

    @NotNull
    Completable scanStream(@NotNull ScanReason scanReason,
                           @NotNull Function0<Unit> onBeforeStart,
                           @NotNull Function1<? super Throwable, Boolean> shouldRetryOnError);

}
