package app.profilemenu

import android.app.Application
import com.jakewharton.rxrelay3.PublishRelay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile menu's account row for a premium user (ProfileFromStartTest shows the free user's
 * menu of the started app; the billing stand-in has no paid user).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileMenuTest {

    @Test
    fun thePremiumUsersAccountRowSaysPremium() {
        val rows = ProfileMenuFactory("scn_profile", PublishRelay.create()).createProfileItems(RuntimeEnvironment.getApplication().resources, isPremium = true)

        assertEquals("Premium", rows[0].itemDetail)
    }
}
