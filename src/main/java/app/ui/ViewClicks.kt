package app.ui

import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * "Умные" клики. Используют .throttleFirst для защиты от двойных кликов.
 * По умолчанию throttleFirst работает на [Schedulers.computation].
 */
fun View.smartClicks(scheduler: Scheduler = Schedulers.computation()): Observable<View> =
    clicks()
        .throttleFirst(200, TimeUnit.MILLISECONDS, scheduler)
        .map { this }

/**
 * "Умные" клики. Используют .throttleFirst для защиты от двойных кликов.
 */
fun View.smartClicks(listener: (View) -> Unit): Observable<View> =
    clicks()
        .throttleFirst(200, TimeUnit.MILLISECONDS)
        .map { this }
        .doAfterNext(listener)

/**
 * Задает [View.OnClickListener], который выполнится всего единожды.
 */
fun View.setOneTimeClickListener(listener: (View) -> Unit) {
    // The listener is cleared before the action runs, so a quick second click does nothing. A
    // listener set inside the action stays in place.
    setOnClickListener {
        setOnClickListener(null)
        listener(this)
    }
}

/**
 * Задает [View.OnClickListener], который является умным, устойчивым к т.н. "двойным кликам".
 */
fun View.setSmartClickListener(action: (() -> Unit)?) {
    // A null action removes any click listener.
    setOnClickListener(
        action?.run {
            DebouncedClickListener { this() }
        }
    )
}

fun Toolbar.setSmartOnMenuItemClickListener(listener: (MenuItem) -> Boolean) {
    setOnMenuItemClickListener(DebouncedMenuItemClickListener(listener))
}

/**
 * Back is sent only if more than 1000 ms have passed since backPressedPreviousMillis, or always
 * when debouncing is off. This function does not update the timestamp; the caller must.
 */
fun smartClickBack(activity: AppCompatActivity?, backPressedPreviousMillis: Long) {
    if (
        System.currentTimeMillis() > backPressedPreviousMillis + 1000
        || !DebouncedClickListener.enabled
    ) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
