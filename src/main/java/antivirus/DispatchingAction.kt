/*
 * Wraps several unrelated no-argument callbacks in one RxJava Action: on run, target is cast to
 * the type that branch selects and that one method is invoked. Branch and target are fixed at
 * construction and never checked together, so a mismatched pair fails with ClassCastException only
 * when run() executes. Any branch outside 0–7 falls to the UpdateUiTransformer case.
 */
package antivirus

import antivirus.scan.ScanNotificationController
import api2.EliteApiService
import app.auth.AuthorizationFlowUseCaseImpl
import app.update.ui.UpdateUiTransformer
import com.anchorfree.antivirusbackground.AntivirusScanService
import talnevan.CachedLoadTask
import gpr.tracking.GprTracker
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action

// Shared action that runs one of several unrelated callbacks on target, selected by branch.
internal class DispatchingAction(
    private val target: Any,
    private val branch: Int
) : Action {

    override fun run() {
        when (branch) {
            0 -> {
                (target as Disposable).dispose()
            }
            1 -> {
                (target as AntivirusScanService).stopSelf()
            }
            2 -> {
                (target as ScanNotificationController).scheduleWeeklyReminder()
            }
            3 -> {
                // Function types are erased at runtime, so this cast only checks that target is a
                // zero-argument function, and the call then runs it.
                val function = target as () -> Unit
                function()
            }
            4 -> {
                (target as AuthorizationFlowUseCaseImpl).markAuthorizationShown()
            }
            5 -> {
                (target as EliteApiService).resetToken()
            }
            6 -> {
                (target as CachedLoadTask).logTaskCompleted()
            }
            7 -> {
                (target as GprTracker).registerSuperProperties()
            }
            else -> {
                (target as UpdateUiTransformer).onUpdateFlowDisposed()
            }
        }
    }
}
