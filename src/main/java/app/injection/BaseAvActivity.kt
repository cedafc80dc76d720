package app.injection

import android.content.Context
import android.os.Bundle
import app.appearance.AppAppearanceDelegate
import app.rx.HasCompositeDisposable
import app.rx.subscribeManagedClear
import com.anchorfree.ultraav.ui.AvActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import navargs.NavigationArgs
import ui.fragment.AsyncBindingFragment

abstract class BaseAvActivity(
    bundle: Bundle
) : AsyncBindingFragment(bundle), HasCompositeDisposable {

    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    /**
     * Always true, so shouldFitSystemWindows returns true unless it is overridden.
     */
    protected val themed: Boolean = true

    /**
     * Must be set before getTheme runs, or the lateinit access throws.
     */
    internal lateinit var themeDelegate: AppAppearanceDelegate

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The cast throws if the host is null or not an AvActivity.
     */
    val avActivity: AvActivity
        get() = activity as AvActivity

    override fun getTheme(): Int? {
        return themeDelegate.getTheme(shouldFitSystemWindows())
    }

    override val context: Context
        get() = avActivity

    /**
     * Final so that no subclass can skip clearing subscriptions, which happens before
     * super.onDestroy.
     */
    final override fun onDestroy() {
        subscribeManagedClear()
        super.onDestroy()
    }

    override fun shouldFitSystemWindows(): Boolean {
        return themed
    }
}
