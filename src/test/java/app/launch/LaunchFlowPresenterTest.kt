package app.launch

import android.app.Application
import android.content.Context
import android.os.Looper
import app.freeaccess.CommonPreferencesAppInfo
import app.inject.NoOpSafeBrowsingPromoToggle
import app.prefs2.StorageFactory
import app.rx.DefaultThreadSchedulers
import app.safebrowsing.SafeBrowsingBannerState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.TestObserver
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resultstate.Trackable
import tracking.source.UcrDispatcher

/**
 * The splash screen's presenter (LaunchUiDataTransformer), which decides where the launch flow
 * goes after the splash: onboarding on a first run, the safe-browsing promo once onboarding was
 * seen and the promo is due, else the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchFlowPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val schedulers = DefaultThreadSchedulers()
    private val appInfo = CommonPreferencesAppInfo(
        StorageFactory(schedulers).createStorage(app.getSharedPreferences("launch", Context.MODE_PRIVATE)), app
    )

    /**
     * As AppLaunchMembersInjector creates it, with the promo rule the graph binds
     * (ValidatorsModule.providesDummyShouldShowSafeBrowsingPromoUseCase, SingletonProvider case 7).
     */
    private fun presenter(promo: SafeBrowsingBannerState = NoOpSafeBrowsingPromoToggle()) =
        LaunchUiDataTransformer(appInfo, promo).also {
            it.appSchedulers = schedulers
            it.ucr = UcrDispatcher()
        }

    private fun firstData(presenter: LaunchUiDataTransformer): AppLaunchUiData {
        val data: TestObserver<AppLaunchUiData> = presenter.observe(PublishSubject.create<Trackable>()).test()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            data.assertNoErrors()
            if (data.values().isNotEmpty()) break
            Thread.sleep(10)
        }
        return data.values().first().also { data.dispose() }
    }

    @Test
    fun aFirstRunGoesToOnboardingAndLaterRunsToTheDashboard() {
        val first = firstData(presenter())
        assertTrue(first.showOnboarding)
        assertFalse(first.showSafeBrowsingPromo)

        appInfo.setOnboardingShown()

        // The graph binds the promo rule that never asks for the promo, so the dashboard follows.
        assertEquals(AppLaunchUiData(false, false), firstData(presenter()))
    }

    @Test
    fun thePromoIsOfferedOnlyOnceOnboardingWasSeen() {
        val promoDue = object : SafeBrowsingBannerState {
            override fun shouldShowSafeBrowsingBannerStream(): Observable<Boolean> = Observable.just(true)
            override fun shouldShowSafeBrowsingPromoStream(): Observable<Boolean> = Observable.just(true)
        }
        assertEquals(AppLaunchUiData(true, false), firstData(presenter(promoDue)))

        appInfo.setOnboardingShown()

        assertEquals(AppLaunchUiData(false, true), firstData(presenter(promoDue)))
    }
}
