package com.anchorfree.ultraav

import android.net.ConnectivityManager
import app.auth.rx.SignInUiData
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import com.anchorfree.ultraav.AccountStart.message
import com.anchorfree.ultraav.AccountStart.top
import com.anchorfree.ultraav.AccountStart.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import resultstate.ResultState
import signin.SignInController
import standin.backend.BackendStandIn

/**
 * The sign-in screen of the started app on a device without network: the backend's host does not
 * resolve and the device has lost its network: the sign-in fails for the missing connection, and
 * the screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class SignInOfflineFromStartTest {
    companion object {
        private lateinit var backend: BackendStandIn

        /** The backend named by a host that never resolves (RFC 6761), as no host does offline. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AccountStart.startBackend { "http://backend.invalid:" + it.address().substringAfterLast(':') }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AccountStart.stopBackend(backend)
    }

    @Test
    fun withoutNetworkTheSignInFailsForTheMissingConnection() {
        val (activity, screen) = SignInFromStartTest.signInScreen(offline = true)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }

        // The failed status shows only until the screen has shown its message.
        val failures = top<SignInController>(activity).dataRelay
            .map { (it as SignInUiData).authStatus }.filter { it.state == ResultState.ERROR }.test()

        SignInFromStartTest.signIn(screen, "ann@example.com", "Secret#12")

        waitFor("the failed status") { failures.values().isNotEmpty() }
        val error = failures.values().first().t
        assertTrue(error.toString(), error is NoInternetConnectionException)
        waitFor("the message") { message(activity) == activity.getString(R.string.error_no_internet) }
        assertTrue(backend.calls().isEmpty())
    }
}
