/*
 * Logs every broadcast it receives and forwards only package-replaced intents to a shared
 * BehaviorSubject. A subscriber gets the latest such intent as soon as it subscribes, even if the
 * broadcast arrived earlier.
 */
package com.anchorfree.updatereceiver

import timber.log.Timber
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.joinToString
import io.reactivex.rxjava3.subjects.BehaviorSubject

class UpdateReceiver : BroadcastReceiver() {

    companion object {

        @JvmStatic
        val updateRelay: BehaviorSubject<Intent> = BehaviorSubject.create()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("Package updated; intent = $intent")
        if (intent == null) return
        Timber.d("Extras: ${intent.extras?.joinToString()}")
        when (intent.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> updateRelay.onNext(intent)
        }
    }
}
