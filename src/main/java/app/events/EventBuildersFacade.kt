/*
 * Gives Java callers static methods on EventBuilders, through @JvmStatic, so they need no
 * INSTANCE. Each method returns the UcrEvent built by the top-level builder unchanged.
 */
package app.events

/**
 * The event builders under the name that screens and factories call them by
 * (EventBuilders.buildUiClickEventWithDefaults(...)); each one hands its arguments, in order, to the
 * top-level builder of the same name in EventBuilders.kt.
 */
object EventBuilders {
    /**
     * The call is qualified with app.events so that it reaches the top-level function and does not
     * recurse into this method of the same name.
     */
    @JvmStatic
    fun buildUiViewEvent(screenName: String, sourcePlacement: String, sourceAction: String, notes: String): UcrEvent =
        app.events.buildUiViewEvent(screenName, sourcePlacement, sourceAction, notes)

    @JvmStatic
    @JvmOverloads
    fun buildUiClickEventWithDefaults(placement: String, action: String, notes: String = "", sku: String = ""): UcrEvent =
        app.events.buildUiClickEventWithDefaults(placement, action, notes, sku)

    /**
     * appBuild is the only nullable parameter and passes through as null.
     */
    @JvmStatic
    fun buildAppStartEvent(firstLaunch: Boolean, installationTime: Long, googleAdId: String, notes: String, appBuild: String?): UcrEvent =
        app.events.buildAppStartEvent(firstLaunch, installationTime, googleAdId, notes, appBuild)

    /**
     * Most parameters are Strings, so swapped arguments still compile; their order must match the
     * target builder's.
     */
    @JvmStatic
    fun buildElitePurchaseRequestEvent(
        id: String,
        sku: String,
        trId: String,
        storeType: String,
        isRestore: Boolean,
        sourcePlacement: String,
        sourceAction: String,
        notes: String
    ): UcrEvent =
        app.events.buildElitePurchaseRequestEvent(id, sku, trId, storeType, isRestore, sourcePlacement, sourceAction, notes)

    /**
     * Here isRestore comes last, while in the request builder it comes before the placement.
     */
    @JvmStatic
    fun buildElitePurchaseResponseEvent(
        id: String,
        sku: String,
        trId: String,
        storeType: String,
        responseCode: Int,
        status: String,
        error: String,
        isRestore: Boolean
    ): UcrEvent =
        app.events.buildElitePurchaseResponseEvent(id, sku, trId, storeType, responseCode, status, error, isRestore)
}
