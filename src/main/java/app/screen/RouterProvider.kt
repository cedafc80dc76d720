/*
 * Extension functions give a Conductor Controller shortcuts for routing, permissions, toasts,
 * snackbars and visibility checks. Most of them work through the controller's activity and do
 * nothing, or return false, while it is detached. The permission helpers check current grants
 * first. When a grant is missing they either call the given rationale callback or issue a request,
 * whose answer comes back to the controller under the given request code. Root lookup climbs
 * parent controllers, and isTopController combines it with the controller's own router backstack.
 */
package app.screen

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import app.ui.hideKeyboard
import ui.fragment.AsyncBindingFragment
import androidx.core.content.ContextCompat
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.google.android.material.snackbar.Snackbar

/**
 * Returns without posting when detached; the action runs later on the view's handler, by which
 * time the view or activity may already be gone.
 */
fun Controller.delayAction(delayMs: Long, action: () -> Unit) {
    if (activity == null || view == null) return
    view?.postDelayed({ action() }, delayMs)
}

fun Controller.buildTransaction(
    pushChangeHandler: ControllerChangeHandler?,
    popChangeHandler: ControllerChangeHandler?,
    tag: String? = null
): RouterTransaction {
    return RouterTransaction.with(this)
        .pushChangeHandler(pushChangeHandler)
        .popChangeHandler(popChangeHandler)
        .tag(tag)
}

/**
 * Recurses up through parent controllers; the outermost one, having no parent, returns its own
 * router and itself.
 */
fun Controller.getRootRouterAndController(): Pair<Router, Controller> {
    parentController?.getRootRouterAndController()?.let {
        return it
    }
    return router to this
}

fun Controller.getRootRouter(): Router =
    getRootRouterAndController().first

fun Controller.hideKeyboard() {
    activity?.hideKeyboard()
}

/**
 * An AsyncBindingFragment counts as alive by its binding, any other controller by having a view.
 */
fun Controller.isViewAlive(): Boolean {
    return if (this is AsyncBindingFragment<*, *, *, *>) {
        this.hasBinding()
    } else {
        view != null
    }
}

/**
 * An empty list returns true even without an activity; otherwise a missing activity or any denied
 * permission returns false.
 */
fun Controller.areAllPermissionsGranted(vararg permissions: String): Boolean {
    permissions.forEach {
        if (activity == null
            || ContextCompat.checkSelfPermission(activity!!, it) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

fun Controller.isAnyRequireShowRationalePermission(permissions: List<String>) =
    permissions.any { shouldShowRequestPermissionRationale(it) }

/**
 * A held grant runs onGrantedAction at once. Without a rationale callback, or when the system says
 * no rationale is needed, the permission is requested. Otherwise only onRationale runs.
 */
fun Controller.askForPermission(
    permission: String,
    requestCode: Int,
    onGrantedAction: () -> Unit,
    onRationale: (() -> Unit)? = null
) {
    if (isPermissionsGranted(permission)) {
        onGrantedAction()
    } else if (onRationale == null || !shouldShowRequestPermissionRationale(permission)) {
        requestPermissions(arrayOf(permission), requestCode)
    } else {
        onRationale()
    }
}

/**
 * Same three-way choice for a list: all must be granted, and the rationale applies if any one
 * permission needs it.
 */
fun Controller.askForPermissions(
    requestCode: Int,
    onGrantedAction: () -> Unit,
    onRationale: (() -> Unit)? = null,
    permissions: List<String>
) {
    if (areAllPermissionsGranted(*permissions.toTypedArray())) {
        onGrantedAction()
    } else if (onRationale == null || !isAnyRequireShowRationalePermission(permissions)) {
        requestPermissions(permissions.toTypedArray(), requestCode)
    } else {
        onRationale()
    }
}

fun Controller.isPermissionsGranted(permission: String): Boolean =
    activity != null && ContextCompat.checkSelfPermission(activity!!, permission) == PackageManager.PERMISSION_GRANTED

fun Controller.askForAllFilesAccess(
    requestCode: Int,
    onGrantedAction: () -> Unit,
    onRationale: (() -> Unit)?,
    startObservingPermissions: () -> Unit
) {
    // From Android R this opens the system settings screen for all-files access and does not call
    // onGrantedAction here, so startObservingPermissions is called first to begin watching; older
    // versions ask for the two storage permissions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        startObservingPermissions()
        startActivity(
            Intent(
                ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:${applicationContext?.packageName}")
            )
        )
    } else {
        askForPermissions(
            requestCode, onGrantedAction, onRationale,
            listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        )
    }
}

/**
 * Shows nothing while the controller has no activity.
 */
fun Controller.toast(message: CharSequence, isLong: Boolean) {
    activity?.let { activity ->
        Toast.makeText(
            activity,
            message,
            if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        )?.show()
    }
}

fun Controller.toast(messageId: Int, isLong: Boolean) {
    activity?.let { activity ->
        Toast.makeText(
            activity,
            messageId,
            if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        )?.show()
    }
}

/**
 * LENGTH_INDEFINITE keeps the bar until it is dismissed, so callers keep the returned Snackbar to
 * close it.
 */
fun Controller.snack(message: CharSequence, view: View): Snackbar {
    val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
    snackBar.show()
    return snackBar
}

fun Controller.snack(
    message: CharSequence,
    @StringRes buttonTitle: Int,
    view: View,
    action: (View) -> Unit
): Snackbar {
    // Kind 0 makes ActionClickListener pass the clicked view to action.
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(buttonTitle, ActionClickListener(action, 0))

    snackbar.show()

    return snackbar
}

fun Controller.snack(
    message: Int,
    @StringRes buttonTitle: Int,
    view: View,
    action: (View) -> Unit
): Snackbar {
    // resources is null while detached, and the !! then throws.
    val snackbar = snack(resources!!.getString(message), buttonTitle, view, action)
    return snackbar
}

/**
 * True only when this controller tops its own router and its root controller tops the root router;
 * for a root controller both checks read the same backstack.
 */
fun Controller.isTopController(): Boolean {
    val isTopInRouter: Boolean = (router.backstack
        .lastOrNull()
        ?.controller == this)
    val (rootRouter, rootController) = getRootRouterAndController()

    val isTopInRoot: Boolean = (rootRouter.backstack
        .lastOrNull()
        ?.controller == rootController)

    return isTopInRouter && isTopInRoot
}
