/*
 * Configures the AppsFlyer SDK and then starts it. initialize hands launchCoroutine to
 * processInfo.runForMainProcess. The coroutine runs on the IO dispatcher and reads the OneSignal
 * data, sets debug logging and the invite link template, then subscribes the deep link listener.
 * It then registers the API key and a conversion handler, and calls start only after the deep link
 * source completes its wait.
 */
package app.appsflyer

import android.annotation.SuppressLint
import android.content.Context
import app.features2.DataSyncRepository
import app.onesignal.OneSignalDataProvider
import app.process.ProcessHelper
import com.appsflyer.AppsFlyerLib
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

internal class AppsFlyerInitializer internal constructor(
    private val processInfo: ProcessHelper,
    private val context: Context,
    private val appsFlyer: AppsFlyerLib,
    private val config: AppsFlyerConfig,
    private val appsFlyerDeepLinkHandler: DeepLinkEventSource,
    private val appsFlyerUseCase: DataSyncRepository,
    private val oneSignalDataProvider: OneSignalDataProvider,
) {

    /**
     * With SupervisorJob, one failing coroutine does not cancel the shared context. Dispatchers.IO
     * keeps the work off the caller's thread.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    init {
        Timber.d("oneSignalDataProvider = $oneSignalDataProvider appsFlyerUseCase = $appsFlyerUseCase")
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        processInfo.runForMainProcess {
            launchCoroutine()
        }
    }

    private fun launchCoroutine() {
        CoroutineScope(coroutineContext).launch {
            val dataKit = oneSignalDataProvider.getOneSignalData()
            // The id is only logged below. A missing key or a null value gives an empty string.
            val oneSignalId = dataKit.get(ONE_SIGNAL_PARAM)?.toString()?: ""
            Timber.d("#AppsFlyer oneSignalId = $oneSignalId")

            appsFlyer.setDebugLog(config.debugLog)
            appsFlyer.setAppInviteOneLink("ONELINK_TEMPLATE_ID")

            // Deep links are listened for, and the SDK gets its key, before it is started.
            (appsFlyerDeepLinkHandler as? DeepLinkListener)?.initialize()
            appsFlyer.init(config.apiKey, null, context)
            appsFlyer.registerConversionListener(
                context, AppsFlyerConversionHandler(appsFlyerUseCase)
            )

            // AppsFlyer is started once the first deep link event arrives or the wait times out.
            appsFlyerDeepLinkHandler.waitTillFirstDeepLinkEvent()
                .subscribe {
                    // The subscription is not kept, so once it is made, the start call cannot be
                    // cancelled.
                    appsFlyer.start(context)
                }
        }
    }

    private companion object {
        /**
         * Key looked up in the OneSignal data map to get the logged id.
         */
        @Deprecated("Use USER_ID parameter")
        internal const val ONE_SIGNAL_PARAM = "onesignalCustomerId"
    }
}
