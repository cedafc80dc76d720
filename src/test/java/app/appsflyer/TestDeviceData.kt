package app.appsflyer

import app.product.AppInfo
import org.robolectric.RuntimeEnvironment

/** The device data the graph gives (AppModule.provideDeviceInfo), as a test value. */
object TestDeviceData : AppInfo {
    override fun getAppName() = "UltraAV"
    override fun getAppVersion() = 999901
    override fun getAppVersionName() = "99.99.1"
    override fun getBnProxyDeviceId(): String? = null
    override fun getCurrency(): String? = null
    override fun getDeviceName() = "Robolectric"
    override fun getHash() = "US-0123456789ABCDEF0123456789ABCDEF"
    override fun getLanguage() = "English"
    override fun getManufacturer() = "robolectric"
    override fun getModel() = "robolectric"
    override fun getOsName() = "Android"
    override fun getOsVersion() = "15"
    override fun getPackageName(): String = RuntimeEnvironment.getApplication().packageName
    override fun getPlatform() = "Android"
    override fun getStoreCountry(): String? = null
}
