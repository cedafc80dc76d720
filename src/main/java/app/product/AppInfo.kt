package app.product

import app.ui.ItemModel

/**
 * The app and device details sent with every backend request. Nullable members may be absent on
 * some devices or builds.
 */
interface AppInfo : ItemModel {
    val appName: String
    val appVersion: Int
    val appVersionName: String
    val bnProxyDeviceId: String?
    val currency: String?
    val deviceName: String
    val hash: String
    val language: String
    val manufacturer: String
    val model: String
    val osName: String
    val osVersion: String
    val packageName: String
    val platform: String
    val storeCountry: String?
}
