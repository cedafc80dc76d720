package app.antivirus.dashboard

import android.view.View
import app.debugflags.Idle
import io.reactivex.rxjava3.functions.Predicate

class IdleScanStatePredicate(
    val presenter: DashboardScreen
) : Predicate<View> {
    /**
     * False while no data is loaded, because a null dataNullable never equals Idle.
     */
    override fun test(it: View): Boolean {
        return presenter.dataNullable?.scanState == Idle
    }
}
