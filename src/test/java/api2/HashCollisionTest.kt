/*
 * Takes the started app's API service from its graph and sets a stored token. It then passes two
 * kinds of error to the collision handler and reads the token after each.
 */
package api2

import com.anchorfree.eliteapi.exceptions.HashCollisionException
import com.anchorfree.eliteapi.exceptions.LoginException
import com.anchorfree.ultraav.AccountStart.graph
import com.anchorfree.ultraav.AccountStart.tokens
import com.anchorfree.ultraav.SignedAvApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The started app's API service: a hash collision drops the token of the old device hash; other errors keep it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class HashCollisionTest {

    @Test
    fun onlyAHashCollisionResetsTheToken() {
        // The cast makes the test fail if the graph gives some other implementation.
        val api = graph().threatActionsProvider.get() as EliteApiService
        tokens().token = "old"

        api.invalidateTokenOnHashCollision(LoginException("no", 403), "AVTEST0123456789abcdef")
        assertEquals("old", tokens().token)

        api.invalidateTokenOnHashCollision(HashCollisionException("taken", 4), "AVTEST0123456789abcdef")
        // After the collision the token is the empty string, not null.
        assertEquals("", tokens().token)
    }
}
