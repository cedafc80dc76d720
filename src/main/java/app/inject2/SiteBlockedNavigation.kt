/*
 * Opens the blocked-site warning by pushing a SiteBlockedScreen onto the Conductor router, with
 * the extras' placement as the source and "auto" as the source action.
 */
package app.inject2

import app.blockedurl.BlockedUrlExtras
import com.bluelinelabs.conductor.Router

fun Router.toSiteBlockedScreen(extras: BlockedUrlExtras) {
    pushController(
            SiteBlockedScreen(
                SiteBlockedExtras(
                    urlExtras = extras,
                    sourcePlacement = extras.placement,
                    sourceAction = "auto"
                )
            ).transaction(null, null, null)
    )
}
