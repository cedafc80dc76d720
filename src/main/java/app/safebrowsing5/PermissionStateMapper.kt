/*
 * Maps any SafeBrowsingEvent, ignoring its contents, to a fresh check of whether the permission is
 * granted.
 */
package app.safebrowsing5

internal class PermissionStateMapper(val transformer: SafeBrowsingPermissionsTransformer) :
    io.reactivex.rxjava3.functions.Function<SafeBrowsingEvent, Boolean> {
    override fun apply(it: SafeBrowsingEvent): Boolean {
        return transformer.isPermissionGranted()
    }
}
