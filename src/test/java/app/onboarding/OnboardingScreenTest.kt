package app.onboarding

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.billing.GoogleBillingManager
import app.billing.RecordingPurchaseRepository
import app.billing3.ProductSelector
import app.billing3.ProductStreamsImpl
import app.features.NeverAvailable
import app.features.NoOpPromotions
import app.features.ProductRepository
import app.features2.AuthStep
import app.features2.PurchaselyRepository
import app.features2.RequiredStepRepository
import app.freeaccess.CommonPreferencesAppInfo
import app.prefs2.StorageFactory
import app.product.EnabledProductIds
import app.restore.BackendAccount
import app.restore.BillingPurchaseRestorer
import app.restore.PurchaseFacade
import app.testhost.AvHostApp
import app.time.SystemClockTime
import app.tracking.OnboardingTransformer
import com.anchorfree.architecture.data.Product
import com.anchorfree.ultraav.R
import com.anchorfree.ultraav.ui.AvActivity
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider
import navargs.NavigationArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The onboarding screen on AvActivity, opened as the splash opens it on a first run, with the
 * presenter OnboardingViewControllerInjector makes (purchase flow over the store stand-in, unpaid).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AvHostApp::class)
class OnboardingScreenTest {

    private val app = RuntimeEnvironment.getApplication() as AvHostApp
    private val appInfo = CommonPreferencesAppInfo(
        StorageFactory(app.schedulers).createStorage(app.getSharedPreferences("onboarding", Context.MODE_PRIVATE)), app
    )
    private val backend = RecordingPurchaseRepository()
    private val billing = GoogleBillingManager(app, backend, NoOpPromotions(), object : PurchaselyRepository {}, app.schedulers)
    private val catalogue = object : ProductRepository {
        override fun productListStream(): Observable<List<Product>> = Observable.just(emptyList())
        override fun productSortedListStream(): Observable<List<Product>> = productListStream()
    }
    private val ids = EnabledProductIds(emptySet(), emptySet(), emptySet(), emptySet(), "aura.av.month.299.sub", "aura.av.year.2499.sub", null, null, null, null, null)

    private fun open(): AvActivity {
        app.screen(OnboardingFragment::class.java, { screen ->
            OnboardingTransformer(
                appInfo, catalogue,
                PurchaseFacade(
                    screen.activity as Activity, billing,
                    ProductStreamsImpl(catalogue, ProductSelector(), NeverAvailable(), Provider { ids }),
                    BillingPurchaseRestorer(billing, BackendAccount(backend), app.schedulers, appInfo, SystemClockTime)
                ),
                object : RequiredStepRepository {
                    override fun requiredStepStream(): Observable<AuthStep> = Observable.just(AuthStep.NONE)
                }
            )
        })
        val activity = Robolectric.buildActivity(AvActivity::class.java).setup().get()
        activity.router.showOnlyOnboarding(NavigationArgs.create("scn_splash", "auto"), FadeChangeHandler())
        AvHostApp.idle()
        return activity
    }

    @Test
    fun firstRunShowsThreePagesWithTheTermsAndLetMeInMarksOnboardingShown() {
        assertFalse(appInfo.observeOnboardingShown().blockingFirst())
        val activity = open()
        val root = activity.binding.root

        val pager = root.requireViewById<ViewPager>(R.id.onboardingViewPager)
        AvHostApp.await("three pages") { pager.adapter?.count == 3 }
        val titles = app.resources.getStringArray(R.array.onboarding_titles).toList()
        assertEquals(titles[0], pager.getChildAt(0).requireViewById<TextView>(R.id.onboardingItemTitle).text.toString())
        pager.currentItem = 2
        AvHostApp.idle()
        assertTrue(AvHostApp.texts(pager).contains(titles[2]))
        assertEquals("By continuing you agree to our Terms of Service and Privacy Policy.",
            root.requireViewById<TextView>(R.id.onboardingDisclaimer).text.toString())

        root.requireViewById<TextView>(R.id.letMeInBtn).performClick()

        AvHostApp.await("onboarding marked shown") { appInfo.observeOnboardingShown().blockingFirst() }
        assertTrue(backend.sent.isEmpty())
    }
}
