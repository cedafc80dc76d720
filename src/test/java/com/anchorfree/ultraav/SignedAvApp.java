package com.anchorfree.ultraav;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import standin.LocalKeyStoreProvider;

/**
 * The manifest's AvApp as a device runs it: installed from a signed APK, with the Android keystore.
 * Robolectric installs the package without a signing certificate, which the safe-browsing
 * initialisation hashes, and has no keystore, so this gives the installed package one and installs
 * the keystore stand-in before AvApp starts.
 */
public class SignedAvApp extends AvApp {

    /** A fixed certificate for the installed package (its bytes only feed the hash). */
    static final Signature CERTIFICATE = new Signature("308201a53082010ea003020102");

    @Override
    public void onCreate() {
        PackageInfo installed = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signingInfo)).setSignatures(new Signature[] {CERTIFICATE});
        installed.signingInfo = signingInfo;
        LocalKeyStoreProvider.install();
        super.onCreate();
    }
}
