/*
 * Activity helpers that hide API-level differences: most check Build.VERSION.SDK_INT and use
 * either the current platform call or a deprecated fallback. They cover pending-intent options,
 * going home, window width, system bar appearance, keyboard hiding, transition animations and
 * restarting the process. They keep no state between calls.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.annotation.AnimRes
import androidx.core.view.WindowInsetsControllerCompat
import app.compat.ActivityOptionsApi34
import timber.log.Timber
import kotlin.system.exitProcess

/**
 * Options are built only on API 34 and above; below that null means the caller passes no options.
 */
fun allowPendingBackgroundActivityStart(): Bundle? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ActivityOptionsApi34.allowBackgroundActivityStart(ActivityOptions.makeBasic())
            .toBundle()
    } else null
}

/**
 * Opens the launcher and leaves this activity unfinished.
 */
fun Activity.collapseApp() {
    this.startActivity(Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_HOME)
    )
}

/**
 * Below API 30 this is the full display width. From 30 on it is the window width minus the left
 * and right system-bar insets, counted even when the bars are hidden, e.g. 1080 - 0 - 126 = 954.
 */
val Activity.screenWidth: Int get() {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    } else {
        val windowMetrics = this.windowManager.currentWindowMetrics
        val windowInsets = windowMetrics.windowInsets
        val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        windowMetrics.bounds.width() - insets.left - insets.right
    }
}

/**
 * Up to API 30 inclusive this reads the decor view flags; newer versions report flags built from
 * 0.
 */
val Activity.systemUiVisibility: SystemUiBarFlags
    get() =
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            SystemUiBarFlags(visibility = this.window.decorView.systemUiVisibility)
        } else SystemUiBarFlags(visibility = 0)

/**
 * From API 30 on, only the light status bar and light navigation bar settings of value are
 * applied.
 */
fun Activity.setSystemUiVisibility(value: SystemUiBarFlags) {
    Timber.d("Try to set color theme")
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        @Suppress("DEPRECATION")
        this.window.decorView.systemUiVisibility = value.visibility
    } else {
        val windowInsetsController = WindowInsetsControllerCompat(this.window, this
            .window.decorView)
        @Suppress("DEPRECATION")
        windowInsetsController.isAppearanceLightStatusBars = value.lightStatusBars
        @Suppress("DEPRECATION")
        windowInsetsController.isAppearanceLightNavigationBars = value.lightNavigationBars
    }
}

fun Activity.hideKeyboard() {
    var targetView = this.currentFocus
    if (targetView != null) {
        targetView.hideKeyboard()
    }
}

fun Activity.overrideActivityCloseTransition(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
    overrideActivityTransitionCompat(false, enterAnim, exitAnim)
}

fun Activity.overrideActivityOpenTransition(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
    overrideActivityTransitionCompat(true, enterAnim, exitAnim)
}

/**
 * Below API 34, open and close both use overridePendingTransition, which affects only the pending
 * transition, so call this right after startActivity or finish.
 */
@SuppressLint("WrongConstant")
private fun Activity.overrideActivityTransitionCompat(opening: Boolean, @AnimRes enterAnim: Int,
                                                      @AnimRes exitAnim: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            if (opening) Activity.OVERRIDE_TRANSITION_OPEN
            else Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim
        )
    } else {
        @Suppress("DEPRECATION")
        this.overridePendingTransition(enterAnim, exitAnim)
    }
}

fun Activity.restartApplication() {
    val intent = @Suppress("BaseContextLeak") Intent(baseContext, this.javaClass)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    // Runs after startActivity so the relaunch is already requested; clear-task plus exitProcess
    // makes it start in a fresh process.
    exitProcess(0)
}
