/*
 * Receives the AppsFlyer SDK's conversion and attribution callbacks. A successful conversion
 * starts a backend data sync. The three other callbacks only write a debug log.
 */
package app.appsflyer

import app.features2.DataSyncRepository
import com.appsflyer.AppsFlyerConversionListener
import timber.log.Timber

internal class AppsFlyerConversionHandler(private val appsFlyerUseCase: DataSyncRepository) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
        Timber.d("#AppsFlyer_Listener onConversionDataSuccess")
        // The conversion data is not passed on. subscribe() starts the sync and drops the
        // disposable. onErrorComplete turns any error into completion, so a failed sync never
        // reaches RxJava's error handler.
        appsFlyerUseCase.sendDataToBackend()
            .onErrorComplete()
            .subscribe()
    }

    override fun onConversionDataFail(errorMessage: String?) {
        Timber.d("#AppsFlyer_Listener onConversionDataFail $errorMessage")
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
        Timber.d("#AppsFlyer_Listener onAppOpenAttribution")
    }

    override fun onAttributionFailure(errorMessage: String?) {
        Timber.d("#AppsFlyer_Listener onAttributionFailure $errorMessage")
    }
}
