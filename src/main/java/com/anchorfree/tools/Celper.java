/*
 * Loads three native libraries through ReLinker and declares two native entry points that are
 * backed by the loaded code. loadLibraries has to run before either native method is called.
 */
package com.anchorfree.tools;

import android.content.Context;

import androidx.annotation.NonNull;

import com.getkeepsafe.relinker.ReLinker;

import logging.EntryEmitter;

public abstract class Celper {

    @NonNull private static final String LIB_NAME_CELPER = "celper";
    @NonNull private static final String LIB_NAME_OPEN_SSL = "ssl";
    @NonNull private static final String LIB_NAME_OPEN_SSL_CRYPTO = "crypto";

    /**
     * Loads crypto, then ssl, then celper. Calling a native method before this has run fails with
     * an UnsatisfiedLinkError.
     */
    public static void loadLibraries(Context context) {
        ReLinker.log(new EntryEmitter(7)).loadLibrary(context, LIB_NAME_OPEN_SSL_CRYPTO);
        ReLinker.log(new EntryEmitter(8)).loadLibrary(context, LIB_NAME_OPEN_SSL);
        ReLinker.log(new EntryEmitter(9)).loadLibrary(context, LIB_NAME_CELPER);
    }

    @NonNull
    public static native String NativeDusk(@NonNull Context context);

    /**
     * Because this method is static synchronized, calls from all threads are serialized on the
     * Celper class lock.
     */
    public static synchronized native byte[] NativeThereAndBackA(
            @NonNull byte[] data,
            @NonNull byte[] password,
            int oaepPaddingType,
            @NonNull byte[] transformation,
            boolean ecrypt
    );
}
