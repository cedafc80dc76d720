package api2

import android.app.Application
import com.anchorfree.eliteapi.exceptions.HashCollisionException
import com.anchorfree.eliteapi.exceptions.LoginException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A hash collision drops the token that belonged to the old device hash; other errors keep it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HashCollisionTest {
    private val fixture = BackendFixture()
    private val api = fixture.api()

    @After
    fun tearDown() = fixture.close()

    @Test
    fun onlyAHashCollisionResetsTheToken() {
        fixture.tokens.token = "old"

        api.invalidateTokenOnHashCollision(LoginException("no", 403), BackendFixture.DEVICE_HASH)
        assertEquals("old", fixture.tokens.token)

        api.invalidateTokenOnHashCollision(HashCollisionException("taken", 4), BackendFixture.DEVICE_HASH)
        assertEquals("", fixture.tokens.token)
    }
}
