/*
 * Extension helpers for Android views covering visibility and on-screen geometry, click listener
 * chaining, window insets, margins and padding, keyboard control, and card-style backgrounds. The
 * geometry checks share getVisibleAndScreenRects, which pairs a view's global visible rectangle
 * with the display size taken from system resources. Click chaining reads the current listener by
 * reflection and wraps it in a MultiClickListener, which later calls reuse and extend. The insets
 * helpers either shift margins from stored starting values or push insets down to descendants that
 * fit system windows. The Rx source here checks for the main thread before it registers anything
 * and removes its listener when disposed.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.anchorfree.ultraav.R
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import com.jakewharton.rxbinding4.view.scrollChangeEvents

/**
 * Useful View properties/extensions functions
 */

fun ViewGroup.hasVisibleChildren() = children.any { child -> child.visibility == View.VISIBLE }
/**
 * A child that is a ViewGroup counts when any of its own direct children is visible. Any other
 * child counts when it is VISIBLE itself. The scan stops at the first hit, and zero children gives
 * false.
 */
fun RecyclerView.LayoutManager.hasVisibleChildren(): Boolean {

    val hasVisibleChildren = if (childCount > 0) {
        var result = false
        for (i in 0 until childCount) {
            val child: View? = getChildAt(i)
            if (child != null) {
                result = when (child) {
                    is ViewGroup -> child.hasVisibleChildren()
                    else -> child.visibility == View.VISIBLE
                }
                if (result) {
                    break
                }
            }
        }
        result
    } else false

    Timber.Forest.v("hasVisibleChildren ? $hasVisibleChildren")
    return hasVisibleChildren
}

/**
 * The second rect spans the display width and height from system resources, with its origin at
 * 0,0.
 */
private fun View.getVisibleAndScreenRects(): Pair<Rect, Rect> {
    val visibleRect = getVisibleRect()
    val windowRect = with(Resources.getSystem().displayMetrics) {
        Rect(0, 0, widthPixels, heightPixels)
    }
    return Pair(visibleRect, windowRect)
}

fun View.isInVisibleRect(): Boolean {
    val (visibleRect, windowRect) = getVisibleAndScreenRects()
    // intersect both tests for overlap and shrinks visibleRect to the overlap. The shrinking does
    // no harm here because the rect is local.
    return visibleRect.intersect(windowRect)
}

/**
 * True only when the visible part lies inside the display and matches the view's full width and
 * height, so nothing is clipped. For example, a 100x40 view that shows only 100x25 gives false.
 */
fun View.isFullyOnScreen(): Boolean {
    val (visibleRect, windowRect) = getVisibleAndScreenRects()
    val visibleRectWidth = visibleRect.right - visibleRect.left
    val visibleRectHeight = visibleRect.bottom - visibleRect.top
    return windowRect.contains(visibleRect) && visibleRectWidth == this.width && visibleRectHeight == this.height
}

/**
 * Compares only the two views' global visible rects. The screen rect is not used here.
 */
fun View.isIntersectsWith(other: View): Boolean {
    val visibleRect = getVisibleAndScreenRects().first
    val viewVisibleRect = other.getVisibleAndScreenRects().first
    val isIntersects = visibleRect.intersect(viewVisibleRect)
    return isIntersects
}

// Adds the listener to the SearchView's close button, keeping the listeners it already has.
fun androidx.appcompat.widget.SearchView.addOnCleanSearchClickListener(
    listener: View.OnClickListener
) {
    val searchCloseButton = this.findViewById<View>(R.id.search_close_btn)
    searchCloseButton?.addOnClickListener(listener)
}

// Reads the click listener that View keeps in its private ListenerInfo.
@SuppressLint("DiscouragedPrivateApi")
fun View.getOnClickListener(): View.OnClickListener? = runCatching {
    // Any exception along the reflection chain, such as a missing field, is logged and yields null
    // through getOrNull.
    View::class.java.getDeclaredField("mListenerInfo")
        .apply {
            isAccessible = true
        }
        .run {
            get(this@getOnClickListener).run {
                javaClass.getDeclaredField("mOnClickListener")
                    .apply {
                        isAccessible = true
                    }
                    .get(this) as? View.OnClickListener
            }
        }
}.onFailure {
    Timber.Forest.e(it)
}.getOrNull()

/**
 * Repeated calls reuse the installed MultiClickListener rather than wrapping it again. The first
 * call wraps whatever listener was set, possibly null, and installs the wrapper. The new listener
 * is then appended to its listeners.
 */
fun View.addOnClickListener(additionalOnClickListener: View.OnClickListener) {
    val currentListener = getOnClickListener()
    val clickListener = if (currentListener is MultiClickListener) {
        currentListener
    } else {
        MultiClickListener(currentListener).also {
            setOnClickListener(it)
        }
    }
    clickListener.listeners.add(additionalOnClickListener)
}

/**
 * Follows parent links while the parent is itself a View, so it stops at the first ancestor whose
 * parent is not a View. A view with no parent returns itself.
 */
fun View.getTopParent(): View = generateSequence(this) {
    val parent = it.parent
    if (parent is View) parent
    else null
}.last()

/**
 * MarginLayoutParams must already be set, or the cast throws. The starting margins are captured
 * once, so each insets pass adds to the original value instead of piling up. With a top margin of
 * 16 and a top inset of 24, every pass sets 40.
 */
fun View.preserveWindowInsets(top: Boolean, bottom: Boolean) {
    fitsSystemWindows = true

    val imm = this.layoutParams as ViewGroup.MarginLayoutParams
    val startingTopMargin = imm.topMargin
    val startingBottomMargin = imm.bottomMargin


    this.setOnApplyWindowInsetsListener { view, insets ->
        if (top) {
            imm.topMargin = startingTopMargin + insets.systemWindowInsetTop
        }
        if (bottom) {
            imm.bottomMargin = startingBottomMargin + insets.systemWindowInsetBottom
        }
        // Reassigning layoutParams makes the view request a new layout, so the changed margin
        // takes effect.
        view.layoutParams = imm
        // Insets are returned unconsumed, so other views still receive them.
        insets
    }
}

/**
 * Insets that reach this group are forwarded to every descendant that fits system windows and are
 * returned unconsumed.
 */
fun ViewGroup.setupRecursiveInsetsMode() {
    setOnApplyWindowInsetsListener { insertView, windowInsets ->
        dispatchWindowInsets(insertView, windowInsets, insertView)
        windowInsets
    }
}

// Passes the insets on to every descendant of view that fits system windows.
internal fun dispatchWindowInsets(view: View, insets: WindowInsets, child: View) {
    // The starting view is skipped so its own listener is not entered again. The walk still
    // descends into all children, whether they fit system windows or not.
    if (child != view && child.fitsSystemWindows) {
        child.dispatchApplyWindowInsets(insets)
    }
    if (child is ViewGroup) {
        for (index in 0 until child.childCount) {
            dispatchWindowInsets(view, insets, child.getChildAt(index))
        }
    }
}


/**
 * Values are pixels. Only margin-capable layout params are changed. Others are reassigned
 * unchanged and still trigger a layout request.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params: ViewGroup.LayoutParams = this.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(left, top, right, bottom)
    } else if (params is RelativeLayout.LayoutParams) {
        params.setMargins(left, top, right, bottom)
    } else if (params is LinearLayout.LayoutParams) {
        params.setMargins(left, top, right, bottom)
    } else if (params is FrameLayout.LayoutParams) {
        params.setMargins(left, top, right, bottom)
    }
    layoutParams = params
    requestLayout()
}

/**
 * Each side goes through dp2px, which rounds half up. For example, 10 dp at density 2.625 is 26.25
 * + 0.5 = 26.75, which truncates to 26.
 */
fun View.setMarginsInDp(left: Int, top: Int, right: Int, bottom: Int) = setMargins(
    dp2px(left),
    dp2px(top),
    dp2px(right),
    dp2px(bottom)
)

/**
 * Each child is measured with the given width spec and an unbounded height, which yields its
 * natural height. The largest height wins, and no children yields 0. As a side effect, the
 * children are measured again.
 */
fun ViewGroup.getTallestChildHeight(widthMeasureSpec: Int): Int {
    return (0 until childCount).fold(0) { tallestHeight, childIndex ->
        val child = getChildAt(childIndex)
        child.measure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        val childHeight = child.measuredHeight
        return@fold if (childHeight > tallestHeight) {
            childHeight
        } else {
            tallestHeight
        }
    }
}

/**
 * The Boolean result of getGlobalVisibleRect is dropped, and only the filled rect is returned.
 */
fun View.getVisibleRect() = Rect().apply(this::getGlobalVisibleRect)

/**
 * Off the main thread, the observer still gets onSubscribe before onError, as the Rx contract
 * requires. Returning false tells the caller to stop subscribing.
 */
fun checkMainThread(observer: Observer<*>): Boolean {
    return if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposable.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        false
    } else {
        true
    }
}

/**
 * Emits Unit on each draw of the view's tree while subscribed.
 */
private class DrawObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) {
            return
        }
        val listener = object : MainThreadDisposable(), ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                // Skips draws that arrive after disposal but before the listener has been removed.
                if (!isDisposed) {
                    observer.onNext(Unit)
                }
            }

            // MainThreadDisposable runs this on the main thread, even when disposal happens on
            // another thread.
            override fun onDispose() {
                view.viewTreeObserver.removeOnDrawListener(this)
            }
        }
        // The Rx contract requires onSubscribe before any onNext, so the disposable is handed over
        // before the listener can fire.
        observer.onSubscribe(listener)
        view.viewTreeObserver.addOnDrawListener(listener)
    }
}

fun View.draws(): Observable<Unit> = DrawObservable(this)

/**
 * getDecoratedBoundsWithMargins fills outBounds with the child's bounds, including item
 * decorations and margins. Each side whose flag is false is then pulled in by that side's margin.
 * For example, leftMargin 8, outBounds.left 0 and leftDecor false give left 8. The child must have
 * RecyclerView.LayoutParams, or the cast throws.
 */
fun RecyclerView.getDecoratedBounds(
    recyclerViewChild: View,
    outBounds: Rect,
    leftDecor: Boolean,
    topDecor: Boolean,
    rightDecor: Boolean,
    bottomDecor: Boolean
) {
    val layoutParams = recyclerViewChild.layoutParams as RecyclerView.LayoutParams
    getDecoratedBoundsWithMargins(recyclerViewChild, outBounds)

    if (!leftDecor) {
        outBounds.left += layoutParams.leftMargin
    }
    if (!topDecor) {
        outBounds.top += layoutParams.topMargin
    }
    if (!rightDecor) {
        outBounds.right -= layoutParams.rightMargin
    }
    if (!bottomDecor) {
        outBounds.bottom -= layoutParams.bottomMargin
    }
}

fun View.setBackgroundTint(color : Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

/**
 * Convert dp to px using display density
 */
fun View.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Intercepting hasFocus() changes
 */
fun ViewGroup.globalFocusChanges(): Observable<FocusChange> = FocusChangeObservable(view = this)

/**
 * Returns a function that maps a layout id to an inflated View, bound to this parent and attach
 * flag.
 */
fun inflater(parent: ViewGroup, attachToRoot: Boolean): (Int) -> View =
    InflateViewFunction(parent, attachToRoot)

/**
 * Inflate view with parent, attaching it when isAttachToRoot is set
 */
fun inflate(@LayoutRes layoutId: Int, parent: ViewGroup, isAttachToRoot: Boolean): View {
    return LayoutInflater.from(parent.context).inflate(layoutId, parent, isAttachToRoot)
}

fun View.performHapticFeedbackDefault() {
    this.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
}

/**
 * 0 is treated as no resource and clears the image instead of being looked up.
 */
fun ImageView.setDrawableRes(@DrawableRes resId: Int) {
    if (resId == 0) {
        setImageDrawable(null)
    } else {
        setImageResource(resId)
    }
}

fun View.safeScrollChangeEvents() = scrollChangeEvents()

fun TextView.setTextAppearanceCompat(@StyleRes resourceId: Int) {
    this.setTextAppearance(resourceId)
}

/**
 * The window token identifies the window whose input is hidden. HIDE_NOT_ALWAYS leaves open a
 * keyboard that the user showed explicitly.
 */
fun View.hideKeyboard() {
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Focus is requested first because the input method shows input only for the focused view.
 * SHOW_IMPLICIT marks the request as not started by the user.
 */
fun View.showKeyboard() {
    requestFocus()
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Returns null when the spinner is not VISIBLE or when nothing is selected.
 */
@Suppress("unused")
fun Spinner.visibleString(): String? {
    return if (View.VISIBLE == visibility) {
        selectedItem?.toString()
    } else {
        null
    }
}

fun View.setNestedScrollingEnabledCompat(enabled: Boolean) {
    ViewCompat.setNestedScrollingEnabled(this, enabled)
}

/**
 * Makes the parent focusable and gives it focus, so focus moves off this view. Throws if the
 * parent is missing or is not a View.
 */
fun View.preventFocus() {
    (parent as? View ?: throw IllegalStateException("the view must have parent")).apply {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }
}

/**
 * Posted so the margins are applied on a later main-thread turn rather than during the current
 * pass. Values are pixels, as in setMargins.
 */
fun <T : View> T.updateMargin(left: Int, top: Int, right: Int, bottom: Int) {
    post {
        setMargins(
            left,
            top,
            right,
            bottom
        )
    }
}

/**
 * Builds a StateListDrawable of rounded, shadowed shapes. rippleGravity only chooses which side
 * gets extra padding and which way the shadow is offset.
 */
fun View.setShadowCardBackground(
    @ColorInt color: Int,
    @ColorInt shadowColor: Int,
    cornerRadius: Float,
    shadowRadius: Int,
    rippleGravity: Int,
    @ColorInt rippleColor: Int?
) {
    val radius = cornerRadius

    // RoundRectShape takes eight values: an x and a y radius for each of the four corners.
    val outerRadius = floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius
    )

    val shapeDrawablePadding = Rect()
    shapeDrawablePadding.left = shadowRadius
    shapeDrawablePadding.right = shadowRadius
    val dy: Float
    // With shadowRadius 6, TOP gives padding top 12, bottom 6 and dy -2. BOTTOM and any unmatched
    // gravity give top 6, bottom 12 and dy 2. CENTER gives 6 on both sides and dy 0.
    when (rippleGravity) {
        (Gravity.TOP) -> {
            shapeDrawablePadding.top = shadowRadius * 2
            shapeDrawablePadding.bottom = shadowRadius
            dy = -shadowRadius / 3f
        }
        (Gravity.BOTTOM) -> {
            shapeDrawablePadding.top = shadowRadius
            shapeDrawablePadding.bottom = shadowRadius * 2
            dy = shadowRadius / 3f
        }
        Gravity.CENTER -> {
            shapeDrawablePadding.top = shadowRadius
            shapeDrawablePadding.bottom = shadowRadius
            dy = 0f
        }
        else -> {
            shapeDrawablePadding.top = shadowRadius
            shapeDrawablePadding.bottom = shadowRadius * 2
            dy = shadowRadius / 3f
        }
    }


    val shapeDrawablePaint = Paint()
    shapeDrawablePaint.style = Paint.Style.FILL
    shapeDrawablePaint.setShadowLayer(cornerRadius, 0f, 0f, Color.TRANSPARENT)

    fun createDrawable(@ColorInt color: Int): Drawable {
        val outerR = RoundRectShape(outerRadius, null, null)
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.setPadding(shapeDrawablePadding)
        shapeDrawable.paint.color = color
        shapeDrawable.paint.setShadowLayer(
            cornerRadius / 3f,
            0f,
            dy,
            shadowColor
        )
        // The software layer type lets the view draw the paint's shadow layer. It applies to the
        // whole view, and it is set again each time createDrawable runs.
        setLayerType(View.LAYER_TYPE_SOFTWARE, shapeDrawable.paint)
        shapeDrawable.shape = outerR
        return LayerDrawable(arrayOf<Drawable>(shapeDrawable))
            .apply {
                val padding = shadowRadius
                // The layer insets are fixed at shadowRadius horizontally and twice that
                // vertically, whatever the gravity.
                setLayerInset(
                    0,
                    padding,
                    padding * 2,
                    padding,
                    padding * 2
                )
            }
    }

    // The pressed state is added first because a StateListDrawable uses the first matching entry,
    // and the empty state set matches every state. In the reverse order, the pressed color would
    // never show.
    val drawable = StateListDrawable().apply {
        if (rippleColor != null) {
            addState(
                intArrayOf(android.R.attr.state_pressed),
                createDrawable(rippleColor)
            )
        }
        addState(intArrayOf(), createDrawable(color))
    }
    this.background = drawable
}

fun ImageView.setImageTintColor(@ColorInt color: Int) {
    // SRC_ATOP paints the color only over the image's existing pixels, so the image's transparency
    // is kept.
    this.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

/**
 * The same default drawable is shown while loading, when the load source is null, and when loading
 * fails.
 */
fun ImageView.setAppIcon(uri: Uri, @DrawableRes defaultResId: Int) {
    Glide.with(context)
        .load(uri)
        .placeholder(defaultResId)
        .fallback(defaultResId)
        .error(defaultResId)
        .into(this)
}

fun View.setPaddingRelativeCompat(start: Int, top: Int, end: Int, bottom: Int) {
    ViewCompat.setPaddingRelative(this, start, top, end, bottom)
}

/**
 * Values are in dp, and start and end follow the layout direction.
 */
fun View.setPaddingInDpCompat(relativeStartDp: Float, topDp: Float, relativeEndDp: Float, bottomDp: Float) {
    val resources = context
    setPaddingRelative(
        dpToPx(resources, relativeStartDp),
        dpToPx(resources, topDp),
        dpToPx(resources, relativeEndDp),
        dpToPx(resources, bottomDp)
    )
}

fun View.requestApplyInsetsCompat() {
    requestApplyInsets()
}
