/*
 * A view model that emits a storage permission result at start, then a true value each time a
 * PendingIntentEvent's poll succeeds.
 */
package app.permissions

import app.activity.BaseViewModel
import crypto.PermissionChecker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class PermissionsUiTransformer(
  private val permissionChanger: PermissionChecker,
) : BaseViewModel<PermissionsUiEvent, PermissionsUiData>(null) {

  fun attemptPermissionUpdate(): Boolean {
    // Any exception from checkStoragePermissions yields false. A normal return yields true,
    // whatever the call returns.
    return runCatching {
      permissionChanger.checkStoragePermissions()
    }.isSuccess
  }

  /**
   * switchMap drops the running poll when a newer PendingIntentEvent arrives. startWith places the
   * initial check before any event-driven value.
   */
  override fun transform(upstream: Observable<PermissionsUiEvent>): Observable<PermissionsUiData> =
    upstream
      .ofType(PendingIntentEvent::class.java)
      .switchMap(PermissionPollFunction(this))
      .startWith(
        Single.fromCallable(
          this::attemptPermissionUpdate
        )
      )
      .map(::PermissionsUiData)
}
