/*
 * An empty controller shown with the splash theme: its view is a bare View, it never emits events,
 * and it ignores data updates. SplashController makes it the root of its child router when that
 * router is empty, so the router always has something on its backstack.
 */
package app.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseAvActivity
import app.injection.ViewBindingHolder
import app.splash.PlaceholderData
import com.anchorfree.ultraav.R
import io.reactivex.rxjava3.core.Observable
import navargs.NavigationArgs
import resultstate.Trackable

class PlaceholderController : BaseAvActivity<Trackable, PlaceholderData, NavigationArgs, ViewBindingHolder> {
    override val screenName: String? = null

    override val theme: Int = R.style.UltraTheme_Screen_Splash
    override fun shouldFitSystemWindows(): Boolean = false

    constructor(bundle: Bundle) : super(bundle)

    /**
     * Converts the args into the bundle form taken by the other constructor.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ViewBindingHolder =
        ViewBindingHolder(View(container.context))

    override fun ViewBindingHolder.createEventObservable(): Observable<Trackable> = Observable.never()

    override fun ViewBindingHolder.updateWithData(newData: PlaceholderData) {
        // do nothing
    }
}
