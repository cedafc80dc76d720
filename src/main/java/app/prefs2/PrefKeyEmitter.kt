/*
 * Emits each changed preference key to an Observable emitter; null keys, which Android sends after
 * a clear, are skipped.
 */
package app.prefs2

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.ObservableEmitter

class PrefKeyEmitter(
        private val emitter: ObservableEmitter<String>
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        emitter.onNext(key ?: return)
    }
}
