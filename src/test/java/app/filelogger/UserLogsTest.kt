/*
 * Tests the user-log file tree in two ways. FileLogsDaemon plants the app's file tree in Timber,
 * or uproots it, as the debug-log feature toggle changes. LoggerContentProvider, which
 * UserLogsApp's injector hands that same tree, writes its "log" calls into the user logs file.
 * Both happen off the test thread, so tests poll Timber's forest or the file for up to five
 * seconds. @After uproots every tree so that a tree planted by one test does not carry into the
 * next.
 */
package app.filelogger

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import app.config.FeatureToggleProvider
import app.config2.LogFileLocations
import app.daemon.Daemon
import app.di.FeatureToggleSource
import app.product.CoroutineSettings
import app.rx.DefaultThreadSchedulers
import com.anchorfree.filelogger.LoggerContentProvider
import com.anchorfree.hermes.data.dto.FeatureToggleConfig
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber
import javax.inject.Provider

/** The app as the log provider sees it: the @UserLogs tree of the main process, the file tree. */
class UserLogsApp : Application(), HasAndroidInjector {
    /**
     * Lazy, so one tree instance is created; the daemon, the provider and the forest().contains
     * checks all refer to that same object.
     */
    val fileTree: Timber.Tree by lazy { UserLogTrees.fileUserLogsTree(FileLoggerFactory(), this) }

    /**
     * Every injection target is cast to LoggerContentProvider, so this injector serves only that
     * provider.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector {
        LoggerInjector.injectUserLogsTree(it as LoggerContentProvider, Provider { fileTree })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = UserLogsApp::class)
class UserLogsTest {
    private val app = RuntimeEnvironment.getApplication() as UserLogsApp
    /**
     * A getter, so the location is looked up again on every read.
     */
    private val logFile get() = LogFileLocations.userLogsFile(app)
    /**
     * Starts with debug logs available, so a started daemon plants the tree; assigning a new value
     * later switches it off.
     */
    private val toggles = MutableStateFlow(FeatureToggleConfig(isDebugLogAvailable = true))

    @After
    fun uprootAll() = Timber.uprootAll()

    private fun startDaemon(): Daemon {
        val daemon = FileLogsDaemon(
            DefaultThreadSchedulers(),
            FeatureToggleSource(object : FeatureToggleProvider {
                override fun featureToggleStream() = toggles
            }),
            Provider { app.fileTree }
        )
        val job = SupervisorJob()
        // The daemon's coroutines run on Dispatchers.IO under a SupervisorJob, so its effects
        // appear asynchronously and the tests have to wait for them.
        daemon.coroutineSettings = CoroutineSettings(job, Dispatchers.IO, job + Dispatchers.IO, CoroutineScope(job + Dispatchers.IO))
        Daemon.startDaemon(daemon)
        return daemon
    }

    /**
     * Returns the file's text once it contains the given text or five seconds have passed, and ""
     * if there is no file, so the assertions fail on the content rather than on a timeout.
     */
    private fun waitForLog(text: String): String {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            if (logFile.exists() && logFile.readText().contains(text)) break
            Thread.sleep(20)
        }
        return if (logFile.exists()) logFile.readText() else ""
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Never fails on its own; the assertion that follows decides the outcome.
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun turningDebugLogsOffUprootsTheFileTree() {
        startDaemon()
        waitUntil { Timber.forest().contains(app.fileTree) }

        toggles.value = FeatureToggleConfig(isDebugLogAvailable = false)
        waitUntil { !Timber.forest().contains(app.fileTree) }

        assertFalse(Timber.forest().contains(app.fileTree))
    }

    @Test
    fun logProviderWritesTheThrowableOnASecondLineAndIgnoresOtherCalls() {
        Robolectric.buildContentProvider(LoggerContentProvider::class.java)
            .create("${app.packageName}.provider.logs")
        val uri = Uri.parse("content://${app.packageName}.provider.logs")
        val resolver = app.contentResolver

        // Only "log" is written. The "clear" call returns an empty bundle, and its message must
        // not appear in the file.
        val other = resolver.call(uri, "clear", null, Bundle().apply { putString("message", "not logged") })
        resolver.call(uri, "log", null, Bundle().apply {
            putInt(ContentProviderLogTree.ARG_PRIORITY, Log.ERROR)
            putString(ContentProviderLogTree.ARG_TAG, "Update")
            putString(ContentProviderLogTree.ARG_MESSAGE, "download failed")
            putString(ContentProviderLogTree.ARG_THROWABLE, "java.io.IOException: timeout")
        })

        val text = waitForLog("java.io.IOException: timeout")
        assertEquals(0, other!!.size())
        assertFalse(text.contains("not logged"))
        val lines = text.lines().filter { it.isNotEmpty() }
        // The throwable is written as its own line right after the message, with the same
        // "E/Update >> " prefix, so the last two non-empty lines are checked.
        assertTrue(text, lines[lines.size - 2].endsWith("E/Update >> download failed"))
        assertTrue(text, lines.last().endsWith("E/Update >> java.io.IOException: timeout"))
    }
}
