package app.testhost

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.screen.ScreenHooks
import com.anchorfree.ultraav.R
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import dagger.android.AndroidInjector
import talravik.HasControllerInjector
import tracking.source.UcrDispatcher

/**
 * Test host until AvActivity compiles (it waits on the DI graph): a plain AppCompatActivity with a
 * Conductor router over a full-screen container; it injects its screens with one UcrDispatcher.
 */
class ControllerHostActivity : AppCompatActivity(), HasControllerInjector {

    lateinit var router: Router
    lateinit var container: FrameLayout
    val ucr = UcrDispatcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.UltraTheme_Screen)
        super.onCreate(savedInstanceState)
        container = FrameLayout(this).apply { id = android.R.id.custom }
        setContentView(container)
        router = Conductor.attachRouter(this, container, savedInstanceState)
    }

    override fun controllerInjector(): AndroidInjector<Any> = AndroidInjector { screen ->
        if (screen is ScreenHooks) screen.ucr = ucr
    }
}
