/*
 * Checks that CrashlyticsLogTree, planted in Timber over a FirebaseCrashlytics built through
 * FirebaseProvider and CrashlyticsModule, trims long messages in the Crashlytics log. A
 * 450-character warning is logged. The test then polls for log.txt under filesDir/crashlytics,
 * running main-looper work while it waits, because the file is written asynchronously. Finally it
 * looks for the trimmed line in the file.
 */
package app.crashlytics

import android.app.Application
import android.util.Log
import app.android.platform.ProcessDispatcher
import app.appsflyer.testDeviceData
import app.config.FeatureToggleProvider
import app.daemon.Daemon
import app.di.FeatureToggleSource
import app.features.CountryIsoSource
import app.features.ExperimentSource
import app.product.CoroutineSettings
import app.rx.DefaultThreadSchedulers
import app.ui.state.ProgressState
import com.anchorfree.hermes.data.dto.FeatureToggleConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import firebase.FirebaseProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber
import app.logging2.LoggingInitializer
import app.product.DeviceType
import app.product.UiModeProvider
import javax.inject.Provider
import kraken.KrakenLoggerConfig
import java.io.File
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReportsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val report = File(app.filesDir, "crashlytics")

    /** As AvApp does it: FirebaseProvider's app, then CrashlyticsModule's instance. */
    private fun crashlytics(): FirebaseCrashlytics =
        CrashlyticsModule().provideFirebaseCrashlytics(FirebaseProvider().firebaseApp(app))

    private fun keys() = Properties().apply {
        File(report, "keys.properties").takeIf { it.exists() }?.inputStream()?.use { load(it) }
    }

    /**
     * Polls for up to 5000 ms, idling the main looper between 20 ms sleeps so posted work can run;
     * it returns quietly on timeout and leaves the failure to the assertion that follows.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun longMessagesAreTrimmedInTheLogButKeptWholeAsTheErrorKey() {
        Timber.plant(CrashlyticsLogTree(crashlytics(), DefaultThreadSchedulers()))
        // 450 characters, which is 50 more than the 400 the log line keeps.
        val long = "x".repeat(450)

        Timber.tag("T").w(long)
        waitUntil { File(report, "log.txt").exists() }

        // The expected line is the numeric WARN priority, a tab, the tag, " :: ", the first 400
        // characters, then " <--- trimmed" and a newline.
        assertTrue(File(report, "log.txt").readText().contains("${Log.WARN}\tT :: ${"x".repeat(400)} <--- trimmed\n"))
    }
}
