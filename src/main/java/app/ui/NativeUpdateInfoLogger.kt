/*
 * Rx consumer that logs each retrieved NativeUpdateInfo at debug level using its string form.
 */
package app.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object NativeUpdateInfoLogger : Consumer<NativeUpdateInfo> {

    override fun accept(updateInfo: NativeUpdateInfo) {
        Timber.d("retrieved native update info: $updateInfo")
    }
}
