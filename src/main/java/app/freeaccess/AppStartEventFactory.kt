/*
 * Builds the app-start analytics event from stored launch data. The first-launch flag,
 * first-launch time and advertising id come from the repository, and the UI mode type name is
 * packed into a JSON string of properties that goes to EventBuilders with a null last argument.
 */
package app.freeaccess

import app.android.platform.AndroidUiModeProvider
import app.events.EventBuilders
import app.events.UcrEvent
import app.features.AppInfoRepository
import app.product.UiModeProvider
import com.google.gson.JsonObject

object AppStartEventFactory {

    @JvmStatic
    fun appStartEvent(
        appInfoRepository: AppInfoRepository,
        uiMode: UiModeProvider
    ): UcrEvent {
        // The smart cast exposes firstLaunch and firstLaunchTime; any other AppInfoRepository
        // implementation throws ClassCastException here, and the uiMode cast below likewise needs
        // an AndroidUiModeProvider.
        appInfoRepository as CommonPreferencesAppInfo

        val isFirstLaunchEvent = appInfoRepository.firstLaunch
        val launchTime = appInfoRepository.firstLaunchTime
        val adId = appInfoRepository.getGoogleAdId()
        val deviceFormFactor = (uiMode as AndroidUiModeProvider).getUiModeType().name

        val properties = JsonObject().apply {
            addProperty("device_form_factor", deviceFormFactor)
        }

        return EventBuilders.buildAppStartEvent(
            isFirstLaunchEvent,
            launchTime,
            adId,
            properties.toString(),
            null
        )
    }
}
