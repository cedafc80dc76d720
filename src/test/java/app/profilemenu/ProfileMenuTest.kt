package app.profilemenu

import android.app.Application
import android.os.Looper
import api2.BackendFixture
import app.features2.PremiumStatusRepository
import app.profile.AboutClickUiEvent
import app.profile.ProfileClickUiEvent
import app.profile.ProfileTransformer
import app.profile.SignInClickUiEvent
import app.profile.SignOutClickedUiEvent
import app.profile.SupportClickUiEvent
import app.profile.TrackableEventBase
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resultstate.ResultState

/**
 * The profile menu's rows and its presenter over the user repository and the backend stand-in
 * (the presenter built as ProfileViewControllerInjector builds it; the premium state is the user's
 * elite state).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileMenuTest {
    private val fixture = BackendFixture()
    private val repository = fixture.userRepository()
    private val resources = fixture.context.resources
    private val events = PublishRelay.create<Any>()
    private val menu = ProfileMenuFactory(PLACEMENT, events)

    private companion object {
        const val PLACEMENT = "scn_profile"
    }

    @After
    fun tearDown() = fixture.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theMenuHasTheAccountRowFreeOrPremiumThenSupportAndAboutEachSendingItsClick() {
        val sent = events.test()
        val rows = menu.createProfileItems(resources, isPremium = false)

        assertEquals(listOf("Account", "Support", "About"), rows.map { it.itemTitle })
        assertEquals("Free", rows[0].itemDetail)
        assertEquals("Premium", menu.createProfileItems(resources, isPremium = true)[0].itemDetail)
        rows.forEach { it.onClick!!() }
        assertEquals(
            listOf(ProfileClickUiEvent::class, SupportClickUiEvent::class, AboutClickUiEvent::class),
            sent.values().map { it::class }
        )
    }

    @Test
    fun theDetailsRowsShowTheEmailWithSignOutOrTheSignInCallToAction() {
        val sent = events.test()
        val anonymous = menu.createProfileDetailItems(resources, com.google.common.base.Optional.absent())
        assertEquals("Sign in", anonymous.single().itemCta)
        anonymous.single().onCtaClick!!()
        assertTrue(sent.values().single() is SignInClickUiEvent)

        val user = repository.createAccount("Ann@Example.com", "Secret#12").blockingGet()
        val signedIn = menu.createProfileDetailItems(resources, com.google.common.base.Optional.of(user))
        assertEquals(listOf("Email", "Sign out"), signedIn.map { it.itemTitle })
        assertEquals("ann@example.com", signedIn[0].itemDetail)
    }

    @Test
    fun thePresenterGivesTheSignedInUserAndItsSignOutSignsOutAtTheBackend() {
        repository.createAccount("ann@example.com", "Secret#12").blockingGet()
        val presenter = ProfileTransformer(PremiumStatusRepository { repository.isElite() }, repository)
        presenter.appSchedulers = fixture.schedulers
        presenter.ucr = tracking.source.UcrDispatcher()
        val clicks = PublishSubject.create<TrackableEventBase>()
        val data = presenter.observe(clicks).test()
        idle()

        val shown = data.values().last()
        assertEquals("ann@example.com", shown.user.get().getUserLogin())
        assertFalse(shown.isUserPremium)

        val signedInToken = fixture.tokens.token
        clicks.onNext(SignOutClickedUiEvent(PLACEMENT, "btn_sign_out", "", false))
        idle()

        assertEquals(ResultState.SUCCESS, data.values().last().signOutStatus.state)
        assertTrue(repository.currentUser.isAnonymous())
        // The account's token is gone (the device may have been given a fresh anonymous one since).
        assertNotEquals(signedInToken, fixture.tokens.token)
    }
}
