package app.antivirus.dashboard

import android.view.View
import app.debugflags.ScanProgressCompleted
import io.reactivex.rxjava3.functions.Predicate

class IdleScanStatePredicate(
    val presenter: DashboardScreen
) : Predicate<View> {
    /**
     * False while no data is loaded, because a null dataNullable never equals
     * ScanProgressCompleted.
     */
    override fun test(it: View): Boolean {
        return presenter.dataNullable?.scanState == ScanProgressCompleted
    }
}
