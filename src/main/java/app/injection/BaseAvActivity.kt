/*
 * Base for screens hosted in an AvActivity that adds a disposable container and gets its theme
 * through an appearance delegate.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import app.appearance.AppAppearanceDelegate
import app.rx.HasCompositeDisposable
import app.rx.CompositeDisposables.subscribeManagedClear
import androidx.viewbinding.ViewBinding
import resultstate.SerializableModel
import resultstate.Trackable
import com.anchorfree.ultraav.ui.AvActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import navargs.NavigationArgs
import ui.fragment.AsyncBindingFragment

abstract class BaseAvActivity<E : Trackable, D : SerializableModel, X : NavigationArgs, VB : ViewBinding>(
    bundle: Bundle
) : AsyncBindingFragment<E, D, X, VB>(bundle), HasCompositeDisposable {

    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    protected val themed: Boolean = true

    /**
     * Must be assigned before theme is read, or the access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var themeDelegate: AppAppearanceDelegate

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The cast throws when activity is not an AvActivity.
     */
    val avActivity: AvActivity
        get() = activity as AvActivity

    override val theme: Int?
        get() = themeDelegate.getTheme(shouldFitSystemWindows())

    override val context: Context
        get() = avActivity

    /**
     * Final, so subclasses cannot skip passing this holder to subscribeManagedClear before the
     * superclass teardown runs.
     */
    final override fun onDestroy() {
        subscribeManagedClear(this)
        super.onDestroy()
    }

    override fun shouldFitSystemWindows(): Boolean {
        // Returns true unless a subclass overrides this, because themed is never reassigned.
        return themed
    }
}
