/*
 * Base activity that shares bar-color and system-UI ownership with its views and fragments and
 * forwards window events. onCreate records the starting system-UI flags and bar colors. Each set
 * call records a tag as the owner. A reset restores the starting value only when it comes from
 * that same tag, so a view cannot undo another view's change. Configuration changes go out through
 * a relay, and multi-window and picture-in-picture changes go to windowStateRepository.
 */
package app.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.rx.HasCompositeDisposable
import app.rx.Schedulers2
import app.rx.CompositeDisposables.subscribeManagedClear
import app.ui.SystemUiBarFlags
import app.ui.systemUiVisibility
import app.ui.setSystemUiVisibility
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity(), HasCompositeDisposable {
    lateinit var appSchedulers: Schedulers2

    override val compositeDisposable = CompositeDisposable()

    /**
     * Publish relay with no replay: a subscriber sees only configurations delivered after it
     * subscribed. The relay never completes.
     */
    private val configChangedRelay = PublishRelay.create<Configuration>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.Forest.d("Shadow On Activity Result $data")
        // Only fragments visible at this moment receive the result. Hidden or detached ones are
        // skipped.
        supportFragmentManager.fragments
            .filter { it.isVisible }
            .forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
    }

    abstract fun initialize()

    fun observeConfigurationChanges(): Observable<Configuration> {
        return configChangedRelay
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Timber.Forest.v(newConfig.toString())
        // Subscribers are notified before the framework handles the change.
        configChangedRelay.accept(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any setSystemUiVisibility call, because both set and reset compare
        // against this snapshot.
        systemUiBarFlags = systemUiVisibility

        (window).apply {
            // These snapshots are what the reset methods restore. They are taken once, so later
            // theme changes are not reflected.
            originalStatusBarColor = statusBarColor
            originalNavigationBarColor = navigationBarColor
        }

        // Registering with the activity as lifecycle owner ties the callback to this activity's
        // lifecycle.
        this.onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))
    }

    override fun onDestroy() {
        subscribeManagedClear(this)
        super.onDestroy()
    }

    override fun onMultiWindowModeChanged(
        isInMultiWindowMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)

        @Suppress("LeakingThis")
        windowStateRepository.onMultiWindowChanged(isInMultiWindowMode)
    }
    /**
     * Must be assigned before the first multi-window or picture-in-picture change arrives.
     * Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var windowStateRepository: WindowStateRepository

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        @Suppress("LeakingThis")
        windowStateRepository.onPipModeChanged(isInPictureInPictureMode)
    }

    private var statusBarChangedByTag: String? = null

    private var originalStatusBarColor: Int = 0

    /**
     * Resets the status bar color. Requires reference to "owner" by tag given when set.
     */
    open fun resetStatusBarColor(tag: String) {
        // Ownership check: if tag "A" set the color and "B" asks to reset, nothing happens. The
        // owner tag is kept after reset.
        if (statusBarChangedByTag == tag) {
            (window).apply {
                statusBarColor = originalStatusBarColor
            }
            Timber.Forest.v("reset status bar color by view tag $tag")
        }
    }

    /**
     * Changes the status bar color and records [tag] as the owner of the change.
     */
    open fun setStatusBarColor(color: Int, tag: String) {
        // Compared with the starting color, not the current one. Asking for the starting color is
        // ignored and leaves the previous owner in place.
        if (originalStatusBarColor != color) {
            (window).apply {
                // Android applies statusBarColor only while the window draws its own system bar
                // backgrounds.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarChangedByTag = tag
                statusBarColor = color
            }
            Timber.Forest.v("status bar color changed to $color by view tag $tag")
        }
    }

    private var navigationBarChangedByTag: String? = null

    private var originalNavigationBarColor: Int = 0

    /**
     * Resets the navigation bar color. Requires reference to "owner" by tag given when set.
     */
    fun resetNavigationBarColor(tag: String) {
        if (navigationBarChangedByTag == tag) {
            (window).apply {
                navigationBarColor = originalNavigationBarColor
            }
            Timber.Forest.v("reset navigation bar color by view tag $tag")
        }
    }

    /**
     * Changes the navigation bar color and records [tag] as the owner of the change.
     */
    fun setNavigationBarColor(color: Int, tag: String) {
        // Same rule as the status bar: a color equal to the starting one is a no-op and ownership
        // does not change.
        if (originalNavigationBarColor != color) {
            (window).let {
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                navigationBarChangedByTag = tag
                it.navigationBarColor = color
            }
            Timber.Forest.v("navigation bar color changed to $color by view tag $tag")
        }
    }

    /**
     * Flags read in onCreate; new flags are compared against them and they are restored on reset.
     */
    private var systemUiBarFlags = SystemUiBarFlags(0)

    private var systemUiVisibilityChangedByTag: String? = null

    fun resetSystemUiVisibility(tag: String) {
        // Restores the onCreate snapshot, but only for the tag that last changed the flags.
        if (systemUiVisibilityChangedByTag == tag) {
            setSystemUiVisibility(systemUiBarFlags)
        }
    }

    fun setSystemUiVisibility(systemVisibilityFlags: SystemUiBarFlags, tag: String) {
        // Flags equal to the snapshot are ignored, so the owner tag stays unchanged.
        if (systemVisibilityFlags != systemUiBarFlags) {
            systemUiVisibilityChangedByTag = tag
            setSystemUiVisibility(systemVisibilityFlags)
        }
    }
}
