/*
 * Turns an Android broadcast receiver into an RxJava source by pushing each received Intent into
 * an Observable's emitter.
 */
package app.rx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Hands every broadcast it receives to [emitter].
 */
internal class BroadcastReceiverAdapter(
    private val emitter: ObservableEmitter<Intent>
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The intent is passed on unchanged.
        emitter.onNext(intent)
    }
}
