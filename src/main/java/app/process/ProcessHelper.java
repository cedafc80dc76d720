/*
 * Reports the current process name and runs a given block depending on the process: non-main, VPN
 * or main.
 */
package app.process;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface ProcessHelper {

    @NotNull
    String getCurrentProcessName();

    void runForNotMainProcess(@NotNull Function0<Unit> block);

    void runForVpnProcess(@NotNull Function0<Unit> block);

    void runForMainProcess(@NotNull Function0<Unit> block);
}
