package app.product;

import app.ui.ItemModel;

import org.jetbrains.annotations.NotNull;

public interface AppInfo extends ItemModel {
    @NotNull
    String getAppName();

    int getAppVersion();

    @NotNull
    String getAppVersionName();

    String getBnProxyDeviceId();

    String getCurrency();

    @NotNull
    String getDeviceName();

    @NotNull
    String getHash();

    @NotNull
    String getLanguage();

    @NotNull
    String getManufacturer();

    @NotNull
    String getModel();

    @NotNull
    String getOsName();

    @NotNull
    String getOsVersion();

    @NotNull
    String getPackageName();

    @NotNull
    String getPlatform();

    String getStoreCountry();
}
