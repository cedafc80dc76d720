package about

import navigation.newTransaction
import com.bluelinelabs.conductor.Router

/**
 * Pushes a new About screen that records where and how it was opened.
 */
fun Router.openAboutScreen(sourcePlacement: String, sourceAction: String) =
    pushController(newTransaction(AboutController(AboutExtras(sourcePlacement, sourceAction))))
