/*
 * Static apk link lookup returning a Single that never emits, succeeds or fails.
 */
package app.features

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Single.never

abstract class ApkLinks {
    companion object {
        @JvmStatic
        fun apkLink(appUpdateRepository: AppUpdateRepository): Single<String> = never()
    }
}
