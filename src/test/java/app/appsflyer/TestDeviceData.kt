package app.appsflyer

import app.product.DeviceDataInfo
import org.robolectric.RuntimeEnvironment

/** Device data as the graph gives it (AppModule.provideDeviceInfo), with test values. */
fun testDeviceData() = DeviceDataInfo(
    appName = "UltraAV",
    appVersion = 999901,
    appVersionName = "99.99.1",
    hash = "US-0123456789ABCDEF0123456789ABCDEF",
    packageName = RuntimeEnvironment.getApplication().packageName,
    language = "English",
    bnProxyDeviceId = null,
    storeCountry = null,
    currency = null,
    platform = "Android",
    osVersion = "15",
    osName = "Android",
    model = "robolectric",
    manufacturer = "robolectric",
    deviceName = "Robolectric"
)
