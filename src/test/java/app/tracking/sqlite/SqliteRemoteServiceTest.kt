/*
 * Checks under Robolectric that building SqliteRemoteService with an AppFileHelper over the test
 * Application throws IllegalStateException. The message must equal the debug-only text exactly, so
 * the refusal happens in the constructor and not on a later call.
 */
package app.tracking.sqlite

import android.app.Application
import app.android.platform.AppFileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SqliteRemoteServiceTest {

    @Test
    fun theDebugSinkRefusesToBeCreatedInThisReleaseBuild() {
        val app: Application = RuntimeEnvironment.getApplication()

        val error = assertThrows(IllegalStateException::class.java) { SqliteRemoteService(AppFileHelper(app)) }

        assertEquals("must be called only on debug builds", error.message)
    }
}
