/*
 * Adds a Router extension that packs its arguments into extras and pushes a new resolve controller
 * inside BaseView's default transaction.
 */
package app.dispatch

import app.scan4.Threat
import app.screen.BaseView
import com.bluelinelabs.conductor.Router

abstract class ResolveThreatNavigator {
        companion object {
                @JvmStatic
                fun Router.toResolveThreat(sourcePlacement: String, sourceAction: String, threat: Threat, ignored: Boolean) {
                        pushController(BaseView.transactionWithDefaults(
                                ResolveThreatController(
                                        ResolveThreatExtras(sourcePlacement=sourcePlacement, sourceAction=sourceAction, threat=threat, isIgnored=ignored)
                                )
                        ))
                }
        }
}
