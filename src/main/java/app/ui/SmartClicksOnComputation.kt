package app.ui

import android.view.View
import io.reactivex.rxjava3.core.Observable

/**
 * The name screens give to [smartClicks] on its default (computation) scheduler.
 */
fun View.smartClicksOnComputation(): Observable<View> = smartClicks()
