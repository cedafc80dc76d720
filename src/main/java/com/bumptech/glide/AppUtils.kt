/*
 * Groups standalone helpers into the JVM class g_2; apart from the mutable field a they share no
 * state, and each result depends only on its arguments or receiver. The three scroll helpers share
 * one guard that returns 0 for empty or missing input, and they switch between counting item
 * positions and scaling a measured pixel span by the number of items it covers. The billing check
 * tests an owned-items bundle in a fixed order and returns a ConnectedStatePredicate for the first
 * failure it finds. The rest are small converters: bit edits on a Byte, a path string, a presence
 * test, a US date format, and message shortcuts on AvActivity.
 */
@file:JvmName("g_2")

package com.bumptech.glide

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView.State
import architecture.ArchBaseActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.anchorfree.ultraav.ui.AvActivity
import com.google.android.gms.internal.play_billing.w_2
import com.google.common.base.Optional
import com.android.billingclient.api.BillingResult
import app.billing.ConnectedStatePredicate
import reflection.ClassDescriptors
import app.screen.Loggable
import java.lang.reflect.Method
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * With JvmField this compiles to a public static field of g_2 with no getter or setter; it starts
 * null and any caller may overwrite it.
 */
@JvmField
var a: String? = null

/**
 * The cast is unchecked and throws ClassCastException for any other activity type, so callers
 * should check c() first, which also requires a non-null theme.
 */
inline fun Loggable.a(): ArchBaseActivity =
    controller.activity as ArchBaseActivity

inline fun Loggable.c(): Boolean =
    controller.activity is ArchBaseActivity && theme != null

// JVM-style signature of the method: name, parameter descriptors and return descriptor.
fun Method.b(): String =
    "$name" + "(${parameterTypes.joinToString(separator = "") {
        ClassDescriptors.getDesc(it)
    }})" + ClassDescriptors.getDesc(returnType)

// Scales the screen down to a single pixel and returns a darkened version of that colour.
fun h(activity: Activity): Int {
    // Stays null when the drawing cache is missing or empty or scaling runs out of memory, so the
    // code below falls back to black.
    var bitmap: Bitmap? = null
    val rootView = activity.findViewById<View>(android.R.id.content).rootView
    val isDrawingCacheEnabled = rootView.isDrawingCacheEnabled
    rootView.isDrawingCacheEnabled = true
    rootView.buildDrawingCache(true)
    val viewBitmap = rootView.drawingCache
    if (viewBitmap != null && viewBitmap.width > 0 && viewBitmap.height > 0) {
        try {
            // Scaling with filtering off to 1x1 samples a single pixel of the whole root view
            // instead of averaging it.
            bitmap = Bitmap.createScaledBitmap(viewBitmap, 1, 1, false)
        } catch (e: OutOfMemoryError) {
            f_2.e(
                "MixpanelAPI.ActImgUtils",
                "Not enough memory to produce scaled image, returning a null screenshot"
            )
        }
    }
    // Only a cache that was off before this call is switched off again, so a caller that had it on
    // keeps it on.
    if (!isDrawingCacheEnabled) {
        rootView.isDrawingCacheEnabled = false
    }
    val pixel = bitmap?.getPixel(0, 0) ?: Color.BLACK

    val hsv = FloatArray(3)
    Color.colorToHSV(pixel, hsv)
    // Only brightness is forced to 0.3; hue and saturation come from the sample. A pure red sample
    // becomes a red at 30% brightness, and the black fallback becomes a dark grey.
    hsv[2] = .3f

    // Alpha 242 out of 255 makes the returned colour slightly translucent.
    return Color.HSVToColor(242, hsv)
}

// Scroll extent of the children between startChild and endChild.
inline fun d(
    state: State,
    orientationHelper: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: LayoutManager,
    fromStart: Boolean
): Int {
    // The same guard opens all three scroll helpers, so an empty list or a missing child gives 0
    // rather than a division by a zero span.
    if (layoutManager.k() == 0 || state.b() == 0 ||
        startChild == null || endChild == null
    ) {
        return 0
    }
    if (!fromStart) {
        // Counts positions inclusively, so children at positions 3 and 7 give 5 in either order.
        return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    }

    // The pixel span from d(startChild) to b(endChild) is capped by g().
    return Math.min(
        orientationHelper.g(),
        orientationHelper.b(endChild) - orientationHelper.d(startChild)
    )
}

// Scroll offset of the children between startChild and endChild.
inline fun e(
    state: State,
    orientationHelper: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: LayoutManager,
    fromStart: Boolean,
    reverseLayout: Boolean
): Int {
    if (layoutManager.k() == 0 || state.b() == 0 ||
        startChild == null || endChild == null
    ) {
        return 0
    }
    val minPosition = Math.min(
        layoutManager.getPosition(startChild),
        layoutManager.getPosition(endChild)
    )
    val maxPosition = Math.max(
        layoutManager.getPosition(startChild),
        layoutManager.getPosition(endChild)
    )
    // With reverseLayout, items are counted from the far end: when b() is 20 and the children sit
    // at 5 and 9, 20 - 9 - 1 gives 10; otherwise minPosition gives 5.
    val itemsBefore = if (reverseLayout) {
        Math.max(0, state.b() - maxPosition - 1)
    } else {
        Math.max(0, minPosition)
    }
    if (!fromStart) {
        return itemsBefore
    }
    // Estimates pixels as itemsBefore times the average item size, plus f() - d(startChild). A
    // 300-pixel span over 5 items is 60 per item, so 5 items before with f() - d(startChild) of 20
    // gives 320.
    return Math.round(
        itemsBefore * (Math.abs(
            orientationHelper.b(endChild) - orientationHelper.d(startChild)
        ) /
                (Math.abs(
                    layoutManager.getPosition(
                        startChild
                    ) - layoutManager.getPosition(endChild)
                ) + 1f)) +
                (orientationHelper.f() - orientationHelper.d(startChild))
    )
}

// Scroll range of the whole list.
inline fun f(
    state: State,
    orientationHelper: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: LayoutManager,
    fromStart: Boolean
): Int {
    if (layoutManager.k() == 0 || state.b() == 0 ||
        startChild == null || endChild == null
    ) {
        return 0
    }
    if (!fromStart) {
        // Without fromStart the range is b() itself, matching the position-based values that d and
        // e return in that mode.
        return state.b()
    }
    // Scales the average item size by b(): 60 pixels per item and a b() of 20 give 1200, and toInt
    // drops any fraction.
    return ((orientationHelper.b(
        endChild
    ) - orientationHelper.d(startChild)) / (Math.abs(
        layoutManager.getPosition(
            startChild
        ) -
                layoutManager.getPosition(endChild)
    ) + 1f) * state.b()).toInt()
}

// Validates an owned-items bundle returned by the billing service.
inline fun r(
    bundleName: String,
    ownedItems: Bundle?
): ConnectedStatePredicate {
    if (ownedItems == null) {
        w_2.g("BillingClient", "${bundleName} got null owned items list")
        return ConnectedStatePredicate(
            BillingResponseCode.FAILURE,
            54
        ) // Null owned items bundle
    } else {
        // billingResult is built before the check but is returned only when responseCode is
        // non-zero; every other path builds a fresh result.
        val responseCode = w_2.a(ownedItems, "BillingClient")
        val billingResult = BillingResult.toBillingResult(responseCode,
            w_2.e(ownedItems, "BillingClient")
        )
        if (responseCode != 0) {
            w_2.g(
                "BillingClient",
                "$bundleName failed. Response code: $responseCode"
            )
            return ConnectedStatePredicate(
                billingResult,
                23
            )
        } else if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") || !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") || !ownedItems.containsKey(
                "INAPP_DATA_SIGNATURE_LIST"
            )
        ) {
            w_2.g(
                "BillingClient",
                "Bundle returned from $bundleName doesn't contain required fields."
            )
            return ConnectedStatePredicate(
                BillingResponseCode.FAILURE,
                55
            ) // Bundle returned from Owned Items (In App Purchases) doesn't contain required fields
        } else {
            val ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
            val purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
            val signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
            // The lists are checked in the order SKUs, purchases, signatures, so only the first
            // null one is reported.
            if (ownedSkus == null) {
                w_2.g(
                    "BillingClient",
                    "Bundle returned from $bundleName contains null SKUs list."
                )
                return ConnectedStatePredicate(
                    BillingResponseCode.FAILURE,
                    56
                ) // Bundle contains null Skus List
            } else if (purchaseDataList == null) {
                w_2.g(
                    "BillingClient",
                    "Bundle returned from $bundleName contains null purchases list."
                )
                return ConnectedStatePredicate(
                    BillingResponseCode.FAILURE,
                    57
                ) // Bundle contains null purchase list
            } else if (signatureList == null) {
                w_2.g(
                    "BillingClient",
                    "Bundle returned from $bundleName contains null signatures list."
                )
                return ConnectedStatePredicate(
                    BillingResponseCode.FAILURE,
                    58
                ) // Bundle contains null signatures list.
            } else {
                return ConnectedStatePredicate(
                    BillingResponseCode.SUCCESS,
                    1
                ) //Returns 1 if all the values returned from the billing lib are not null
            }
        }
    }
}

// Whether the given bit of this byte is set.
inline fun Byte.k(bit: Int): Boolean {
    // toLong sign-extends, so for a negative byte every bit from 7 to 63 reads as set:
    // (-128).toByte() reports true for bit 7 and also for bit 10.
    val l = 1L shl bit
    return l and this.toLong() != 0L
}

// Clears the given bit of this byte.
inline fun Byte.q(bit: Int): Byte = (this.toInt() and (1 shl bit).inv()).toByte()

// Sets the given bit of this byte.
inline fun Byte.m(bit: Int): Byte = (this.toInt() or (1 shl bit)).toByte()

// Builds a JSONPath-like string from a reader's scope stack.
fun i(
    stackSize: Int,
    stack: IntArray,
    pathNames: Array<String?>,
    pathIndices: IntArray
): String =
    buildString {
        append('$')
        for (i in 0 until stackSize) {
            // Codes 1 and 2 add an index, codes 3 to 5 add a name, and any other code adds
            // nothing. A stack of [1, 3] with indices [2, 0] and names [null, "id"] gives
            // "$[2].id".
            when (stack[i]) {
                1, 2 -> {
                    append('[')
                    append(pathIndices[i])
                    append(']')
                }
                3, 4, 5 -> {
                    append('.')
                    // A null name still leaves the dot, giving "$." for that level.
                    pathNames[i]?.let {
                        append(it)
                    }
                }
            }
        }
    }

/**
 * Collections count only when non-empty and null never counts. An Optional needs b() to be true
 * and then applies the same test to a() recursively. Any other value counts, even an empty string.
 */
fun Any?.l(): Boolean =
    when (this) {
        is Collection<*> -> isNotEmpty()
        is Optional<*> -> b() && a().l()
        null -> false
        else -> true
    }

inline fun j(
    dateStyle: Int,
    timeStyle: Int
): SimpleDateFormat {
    // Unknown styles throw instead of falling back. FULL and LONG time patterns are identical, and
    // MEDIUM with SHORT gives "MMM d, yyyy h:mm a".
    val datePattern = when (dateStyle) {
        DateFormat.FULL -> "EEEE, MMMM d, yyyy"
        DateFormat.LONG -> "MMMM d, yyyy"
        DateFormat.MEDIUM -> "MMM d, yyyy"
        DateFormat.SHORT -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    val timePattern = when (timeStyle) {
        DateFormat.FULL -> "h:mm:ss a z"
        DateFormat.LONG -> "h:mm:ss a z"
        DateFormat.MEDIUM -> "h:mm:ss a"
        DateFormat.SHORT -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    // Locale.US keeps month and weekday names and the AM/PM marker in English whatever the device
    // locale is.
    return SimpleDateFormat("$datePattern $timePattern", Locale.US)
}

// Bit 4 of mask falls back to a zero top offset, bit 8 to no toolbar.
fun AvActivity.p(@StringRes message: Int, top: Float, tToolbar: Toolbar?, mask: Int) {
    // A mask of 4 drops only top, and 12 drops both top and the toolbar.
    showMessage(message, true, if (mask and 4 != 0) 0f else top, if (mask and 8 != 0) null else tToolbar)
}

fun AvActivity.n(@StringRes message: Int, tToolbar: Toolbar?) {
    // Unlike p and o, this always passes a zero top offset.
    showError(message, true, 0f, tToolbar)
}

// Bit 4 of mask falls back to a zero top offset, bit 8 to no toolbar.
fun AvActivity.o(message: String, top: Float, tToolbar: Toolbar?, mask: Int) {
    // Has the same mask handling as p but shows a plain String through showError.
    showError(message, true, if (mask and 4 != 0) 0f else top, if (mask and 8 != 0) null else tToolbar)
}
