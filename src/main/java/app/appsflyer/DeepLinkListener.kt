/*
 * Listens for AppsFlyer deep link results and opens activityClass with the link value as its data.
 * A relay records whether a link value arrived. initialize must run before the SDK delivers
 * results, because it registers onDeepLinkResult with subscribeForDeepLink.
 * waitTillFirstDeepLinkEvent reads the relay so a caller can hold off work until the first result
 * arrives or 700 ms pass.
 */
package app.appsflyer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.rx.Schedulers2
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class DeepLinkListener internal constructor(
    private val activityClass: Class<out Activity>,
    private val context: Context,
    private val appsFlyerLib: AppsFlyerLib,
    private val appSchedulers: Schedulers2
) : DeepLinkEventSource {

    /**
     * BehaviorRelay replays its latest value, so a result that arrives before
     * waitTillFirstDeepLinkEvent subscribes still completes the wait. A value is true only when a
     * non-null link value was found.
     */
    private val eventRelay = BehaviorRelay.create<Boolean>()

    private fun onDeepLinkResult(deepLinkResult: DeepLinkResult) {

        Timber.d("AppFlyer link interceptor $deepLinkResult ${deepLinkResult.status}")
        // Only FOUND and the fallback branch try to open the activity. NOT_FOUND and ERROR just
        // push false.
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {

                Timber.d("New Deep link found ")

                try {
                    val deepLink: DeepLink = deepLinkResult.deepLink
                    val deepLinkValue = deepLink.deepLinkValue
                    Timber.d("process deeplink appsflyer $deepLinkValue")
                    // The flag is pushed before the activity starts, so a waiting caller is
                    // released even if startActivity then throws. The false pushed by the catch is
                    // then ignored by firstElement.
                    eventRelay.accept(deepLinkValue != null)
                    // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
                    // Context that is not an Activity.
                    val intent = Intent(context, activityClass)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // A null link value makes Uri.parse throw. That lands in the catch, which
                    // pushes false.
                    intent.data = Uri.parse(deepLinkValue)
                    context.startActivity(intent)

                } catch (e: Exception) {
                    eventRelay.accept(false)
                    Timber.d("Error during parsing apps flyer deeplink $e")
                }

            }

            DeepLinkResult.Status.NOT_FOUND -> {
                Timber.d("Deep link not found")
                eventRelay.accept(false)
            }

            DeepLinkResult.Status.ERROR -> {
                Timber.d("There was an error getting Deep Link data: " + deepLinkResult.error)
                eventRelay.accept(false)
            }

            else -> {
                // Any other status is handled the same way as FOUND.
                try {
                    val deepLink: DeepLink = deepLinkResult.deepLink
                    val deepLinkValue = deepLink.deepLinkValue
                    Timber.d("process deeplink appsflyer $deepLinkValue")
                    eventRelay.accept(deepLinkValue != null)
                    val intent = Intent(context, activityClass)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse(deepLinkValue)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    eventRelay.accept(false)
                    Timber.d("Error during parsing apps flyer deeplink $e")
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        Timber.d("AppsFlyerDeepLinkListener.initialize")
        // The SDK calls the function reference once for each deep link result it delivers.
        appsFlyerLib.subscribeForDeepLink(::onDeepLinkResult)
    }

    // Completes on the first deep link event, or after 700 ms without one.
    override fun waitTillFirstDeepLinkEvent(): Completable =
        eventRelay.firstElement()
            .timeout(700, TimeUnit.MILLISECONDS, appSchedulers.io())
            .ignoreElement()
            .onErrorComplete()
}
