/*
 * Turns app-specific values into UcrEvent instances, each builder choosing an event name and a
 * fixed set of param keys. The store-specific purchase builders delegate to
 * buildPurchaseRequestEvent or buildPurchaseResponseEvent with fixed source and purchase-type
 * strings. They then chain addParam or addParams on the returned event to append their own keys.
 * Null-valued entries are passed through and left for the UcrEvent constructor to drop, and that
 * constructor also stamps the current time. The functions hold no state and can be called in any
 * order.
 */
package app.events

import android.os.Bundle
import app.ui.filterNotNullValues
import java.util.UUID

/**
 * Adds transaction_id to the generic purchase_response event with source "Google", purchase type
 * "PlayStore" and restore false, so action_detail is always "Purchase".
 */
fun buildGooglePurchaseResponseEvent(purchaseId: String, sku: String, transactionId: String): UcrEvent =
    buildPurchaseResponseEvent(purchaseId, sku, source = "Google", restore = false, purchaseType = "PlayStore")
        .addParam("transaction_id", transactionId)

/**
 * Builds the three-argument variant first, then adds notes, error and error_code through
 * addParams, which overwrites any existing key of the same name.
 */
fun buildGooglePurchaseResponseEvent(purchaseId: String, sku: String, transactionId: String, notes: String, error: String, errorCode: Int): UcrEvent =
    buildGooglePurchaseResponseEvent(purchaseId, sku, transactionId).addParams(
        "notes" to notes,
        "error" to error,
        "error_code" to errorCode
    )

/**
 * A fresh random UUID string becomes api_id, so two calls with identical arguments still give
 * distinct api_id values; notes is always passed as an empty string.
 */
fun buildApiResponseEventWithRandomId(source: String, apiMethodName: String, apiContent: String, serverDomain: String, duration: Long, error: String? = null, errorCode: Int = 0): UcrEvent {
    val apiId = UUID.randomUUID().toString()
    return buildApiResponseEvent(source, apiMethodName, apiContent, serverDomain, duration, error, errorCode, apiId, "")
}

/**
 * Shared base for the purchase_request builders: restore selects action_detail "Restore" or
 * "Purchase", and each argument lands under a fixed snake_case key, for example sourcePlacement
 * under "source_placement".
 */
fun buildPurchaseRequestEvent(
    purchaseId: String,
    sku: String,
    source: String,
    purchaseType: String,
    restore: Boolean,
    sourcePlacement: String,
    sourceAction: String,
    notes: String
): UcrEvent =
    UcrEvent(
        "purchase_request",
        mapOf(
            "purchase_id" to purchaseId,
            "purchase_type" to purchaseType,
            "action_detail" to if (restore) "Restore" else "Purchase",
            "sku" to sku,
            "source" to source,
            "source_action" to sourceAction,
            "source_placement" to sourcePlacement,
            "notes" to notes
        )
    )

/**
 * Passes the caller's map through as is, apart from the null filtering and the "time" entry that
 * the UcrEvent constructor applies.
 */
fun buildAdEvent(eventName: String, adRequestParams: Map<String, Any?>): UcrEvent =
    UcrEvent(eventName, adRequestParams)

/**
 * apiMethodName is stored under "reason"; a null error leaves the event without an "error" key,
 * while "error_code" is kept, for example 0 when the random-id variant's default is used.
 */
fun buildApiResponseEvent(source: String, apiMethodName: String, apiContent: String, serverDomain: String, duration: Long, error: String?, errorCode: Int, apiId: String, notes: String): UcrEvent =
    UcrEvent(
        "api_response",
        mapOf(
            "source" to source,
            "reason" to apiMethodName,
            "api_content" to apiContent,
            "server_domain" to serverDomain,
            "duration" to duration,
            "error" to error,
            "error_code" to errorCode,
            "api_id" to apiId,
            "notes" to notes
        )
    )

/**
 * The params string is stored unparsed under "notes".
 */
fun buildAppAttributionEvent(source: String, params: String): UcrEvent =
    UcrEvent(
        "app_attribution",
        mapOf(
            "source" to source,
            "notes" to params
        )
    )

/**
 * A null packageId is recorded as "unknown" instead of being dropped, so "package_id" is always
 * present.
 */
fun buildAppForegroundEvent(packageId: String?): UcrEvent =
    UcrEvent(
        "android_report",
        mapOf(
            "action_name" to "afg_report",
            "package_id" to (packageId ?: "unknown")
        )
    )

/**
 * A null appBuild leaves out the "app_build" key entirely, and the boolean firstLaunch is sent as
 * an Int.
 */
fun buildAppStartEvent(
    firstLaunch: Boolean,
    installationTime: Long,
    googleAdId: String,
    notes: String,
    appBuild: String?
): UcrEvent =
    UcrEvent(
        "app_start",
        mapOf(
            "first" to when (firstLaunch) {
                // "first" is 1 on the first launch and 0 on every later launch.
                true -> 1
                false -> 0
            },
            "android_gaid" to googleAdId,
            "installation_time" to installationTime,
            "notes" to notes,
            "app_build" to appBuild
        )
    )

fun buildConnectionRateSurveyReport(
    notes: String,
    virtualLocation: String,
    caid: String,
    sessionId: String,
    serverIp: String,
    durationMs: Long,
    userDuration: Long,
    rx: Long,
    tx: Long
): UcrEvent {
    // virtualLocation is reported under "to_country"; both durations, rx and tx are passed as raw
    // Longs with no unit conversion.
    return UcrEvent(
        "other_report",
        mapOf(
            "action" to "connection_rate_survey_results",
            "notes" to notes,
            "duration_ms" to durationMs,
            "to_country" to virtualLocation,
            "caid" to caid,
            "session_id" to sessionId,
            "server_ip" to serverIp,
            "user_duration" to userDuration,
            "rx" to rx,
            "tx" to tx
        )
    )
}

/**
 * Fixes source to "Elite", purchase type to "CreditCard" and restore to false, so the request
 * always reads action_detail "Purchase".
 */
fun buildCreditCardPurchaseRequestEvent(purchaseId: String, sku: String, sourcePlacement: String, sourceAction: String, notes: String): UcrEvent =
    buildPurchaseRequestEvent(purchaseId, sku, "Elite", "CreditCard", false, sourcePlacement, sourceAction, notes)

/**
 * Uses the same fixed source and purchase type as the credit-card request, then adds
 * transaction_id, error and error_code on top of the base response keys.
 */
fun buildCreditCardPurchaseResponseEvent(purchaseId: String, sku: String, transactionId: String, error: String, errorCode: Int): UcrEvent =
    buildPurchaseResponseEvent(purchaseId, sku, source = "Elite", restore = false, purchaseType = "CreditCard").addParams(
        "transaction_id" to transactionId,
        "error" to error,
        "error_code" to errorCode
    )

fun buildCustomEvent(eventName: String, params: Map<String, Any?>): UcrEvent =
    UcrEvent(eventName, params)

/**
 * Unlike the other request builders, the payment method is supplied by the caller and restore can
 * be true; transaction_id is appended after the base map is built.
 */
fun buildElitePurchaseRequestEvent(purchaseId: String, sku: String, transactionId: String, paymentMethod: String, restore: Boolean, sourcePlacement: String, sourceAction: String, notes: String): UcrEvent =
    buildPurchaseRequestEvent(purchaseId, sku, "Elite", paymentMethod, restore, sourcePlacement, sourceAction, notes)
        .addParam("transaction_id", transactionId)

fun buildElitePurchaseResponseEvent(purchaseId: String, sku: String, transactionId: String, paymentMethod: String, errorCode: Int, error: String, notes: String, restore: Boolean): UcrEvent =
    buildPurchaseResponseEvent(purchaseId, sku, "Elite", restore, paymentMethod).addParams(
        "transaction_id" to transactionId,
        "notes" to notes,
        "error" to error,
        "error_code" to errorCode
    )

/**
 * Copies each Bundle entry with a non-null value into a plain map; a key that maps to null is
 * skipped and never reaches the event.
 */
fun buildEventFromBundle(eventName: String, params: Bundle): UcrEvent {
    val event = mutableMapOf<String, Any>()
    params.keySet().forEach { key ->
        params.get(key)?.apply { event[key] = this }
    }
    return UcrEvent(eventName, event)
}

fun buildGooglePurchaseRequestEvent(purchaseId: String, sku: String, sourcePlacement: String, sourceAction: String, notes: String): UcrEvent =
    buildPurchaseRequestEvent(purchaseId, sku, "Google", "PlayStore", false, sourcePlacement, sourceAction, notes)

/**
 * Differs from buildNotificationReceivedEvent only in its event name; a null notes value leaves
 * out the "notes" key.
 */
fun buildNotificationClickedEvent(action: String, reason: String, source: String, notes: String?) =
    UcrEvent(
        "notification_click",
        mapOf(
            "action" to action,
            "source" to source,
            "reason" to reason,
            "notes" to notes
        )
    )

fun buildNotificationReceivedEvent(action: String, reason: String, source: String, notes: String?) =
    UcrEvent(
        "notification_receive",
        mapOf(
            "action" to action,
            "source" to source,
            "reason" to reason,
            "notes" to notes
        )
    )

fun buildPayPalPurchaseRequestEvent(purchaseId: String, sku: String, sourcePlacement: String, sourceAction: String, notes: String): UcrEvent =
    buildPurchaseRequestEvent(purchaseId, sku, "PayPal", "PayPal", false, sourcePlacement, sourceAction, notes)

/**
 * Carries only the base response keys; no transaction_id, error or notes are added.
 */
fun buildPayPalPurchaseResponseEvent(purchaseId: String, sku: String): UcrEvent =
    buildPurchaseResponseEvent(purchaseId, sku, "PayPal", false, "PayPal")

/**
 * Null arguments are filtered out before construction, so a call with error, errorCode and notes
 * all null yields only action, reason and time.
 */
fun buildReasonableReportEvent(reportName: String, reason: String, error: String?, errorCode: Int?, notes: String?): UcrEvent =
    UcrEvent(
        "other_report",
        mapOf(
            "action" to reportName,
            "reason" to reason,
            "error" to error,
            "notes" to notes,
            "error_code" to errorCode
        ).filterNotNullValues()
    )

/**
 * Told apart from other "other_report" events by its "action" value; buildTimeAddedReport and
 * buildUiElementsIntersectionEvent use the key "action_name" instead.
 */
fun buildReportEvent(reportName: String, notes: String): UcrEvent =
    UcrEvent(
        "other_report",
        mapOf(
            "action" to reportName,
            "notes" to notes
        )
    )

/**
 * The mode string is sent under "notes".
 */
fun buildSelectModeEvent(mode: String) =
    UcrEvent("slc_mode", mapOf("notes" to mode))

fun buildSettingsEvent(reason: String, details: String): UcrEvent =
    UcrEvent(
        "settings",
        mapOf(
            "reason" to reason,
            "details" to details
        )
    )

/**
 * For seconds = 90 the notes read "timewall seconds added: 90".
 */
fun buildTimeAddedReport(seconds: Long): UcrEvent =
    UcrEvent(
        "other_report",
        mapOf(
            "action_name" to "timewall_add_time",
            "notes" to "timewall seconds added: $seconds"
        )
    )

fun buildUiClickEvent(placement: String, action: String, notes: String, sku: String, actionCategory: String, actionDetail: String, details: String): UcrEvent =
    UcrEvent(
        "ui_click",
        mapOf(
            "placement" to placement,
            "action" to action,
            "notes" to notes,
            "sku" to sku,
            "action_category" to actionCategory,
            "action_detail" to actionDetail,
            "details" to details
        )
    )

/**
 * Category, detail and details are always passed as empty strings, and notes and sku default to
 * empty strings.
 */
fun buildUiClickEventWithDefaults(placement: String, action: String, notes: String = "", sku: String = ""): UcrEvent =
    buildUiClickEvent(placement, action, notes, sku, "", "", "")

/**
 * joinToString uses its default ", " separator, so ["a", "b"] becomes "a, b".
 */
fun buildUiElementsIntersectionEvent(intersectionsList: List<String>): UcrEvent =
    UcrEvent(
        "other_report",
        mapOf(
            "action_name" to "ui_elements_intersection",
            "notes" to intersectionsList.joinToString()
        )
    )

fun buildUiViewEvent(placement: String, sourcePlacement: String, sourceAction: String, notes: String): UcrEvent =
    UcrEvent(
        "ui_view",
        mapOf(
            "notes" to notes,
            "placement" to placement,
            "source_action" to sourceAction,
            "source_placement" to sourcePlacement
        )
    )

/**
 * Base of every purchase_response builder; it carries no transaction or error keys, which callers
 * add with addParam or addParams.
 */
fun buildPurchaseResponseEvent(purchaseId: String, sku: String, source: String, restore: Boolean, purchaseType: String): UcrEvent =
    UcrEvent(
        "purchase_response",
        mapOf(
            "purchase_id" to purchaseId,
            "purchase_type" to purchaseType,
            "action_detail" to if (restore) "Restore" else "Purchase",
            "sku" to sku,
            "source" to source
        )
    )
