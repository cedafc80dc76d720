package app.permissions

import io.reactivex.rxjava3.functions.Function

/** One poll of the storage access: true once it has been granted. */
class PermissionPollMapper(private val owner: PermissionsUiTransformer) : Function<Long, Boolean> {
    override fun apply(tick: Long): Boolean = owner.attemptPermissionUpdate()
}
