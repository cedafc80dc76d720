/*
 * Builds the promo launch path and forwards the given source placement to both the dashboard
 * arguments and the promo's navigation arguments.
 */
package app.provider

import app.antivirus.dashboard.DashboardArgs
import app.antivirus.dashboard.DashboardScreen
import navargs.NavigationArgs
import app.screen.newTransactionWithDefaults
import app.screen2.BaseScreen.Companion.newTransaction
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler

/**
 * Replaces the backstack with the dashboard and the safe browsing promo on top of it.
 */
fun Router.showSafeBrowsingPromo(sourcePlacement: String) {
  // List order sets the stack, so the promo, listed last, is on top, and popping it returns to the
  // dashboard; the vertical handler animates the switch.
  setBackstack(listOf<RouterTransaction>(
      DashboardScreen(args = DashboardArgs(sourcePlacement = sourcePlacement)).newTransactionWithDefaults(),
      SafeBrowsingPromoController(NavigationArgs.create(sourcePlacement, "auto")).newTransaction()), VerticalChangeHandler()
  )
}
