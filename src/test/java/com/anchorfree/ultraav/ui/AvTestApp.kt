package com.anchorfree.ultraav.ui

import android.app.Application
import android.content.Context
import app.activity.BaseViewModel
import app.android.platform.ForegroundStreamProvider
import app.appearance.AppAppearanceDelegate
import app.deeplink.PlaceholderController
import app.deeplink.SplashController
import app.features.ProductRepository
import app.features2.AuthStep
import app.features2.ProductDuration
import app.features2.RequiredStepRepository
import app.freeaccess.CommonPreferencesAppInfo
import app.garlabex.GarlaBexTransformer
import app.inject.NoOpSafeBrowsingPromoToggle
import app.inject2.SiteBlockedScreen
import app.launch.AppLaunchUiData
import app.launch.LaunchUiDataTransformer
import app.onboarding.OnboardingFragment
import app.prefs2.StorageFactory
import app.rx.DefaultThreadSchedulers
import app.notifications.TimedLink
import app.safebrowsing.WhitelistRepository
import app.screen.BaseView
import app.splash.PlaceholderData
import app.tracking.OnboardingTransformer
import com.anchorfree.architecture.data.Product
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import deeplink.DeeplinkHandler
import deeplink.DeeplinkIntentFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.net.URL
import javax.inject.Provider
import resultstate.Trackable
import tracking.source.UcrDispatcher

/**
 * Test-only Application standing in for the app graph (AppComponent does not compile yet): it
 * hands AvActivity and the screens of the launch flow the members that the graph's injectors give
 * them (AvActivityComponent, SplashControllerInjector, OnboardingViewControllerInjector,
 * SiteBlockedViewControllerInjector), built by hand from the app's own classes.
 */
class AvTestApp : Application(), HasAndroidInjector {

    val schedulers = DefaultThreadSchedulers()
    val ucr = UcrDispatcher()
    val activities = ForegroundStreamProvider()

    private val storage by lazy {
        StorageFactory(schedulers).createStorage(getSharedPreferences("av_test", Context.MODE_PRIVATE))
    }
    val appInfo by lazy { CommonPreferencesAppInfo(storage, this) }
    private val appearance by lazy { AppAppearanceDelegate(storage) }
    private val deeplinks by lazy { DeeplinkHandler(this) }
    private val intents by lazy { DeeplinkIntentFactory(this, packageManager) }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activities)
    }

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { activity ->
        activity as AvActivity
        activity.appSchedulers = schedulers
        activity.deeplinkHandler = deeplinks
        activity.avDeepLinkProvider = intents
        activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf(
                SplashController::class.java to screen<SplashController> {
                    it.deeplinkHandler = deeplinks
                    @Suppress("UNCHECKED_CAST")
                    it.members(LaunchUiDataTransformer(appInfo, NoOpSafeBrowsingPromoToggle()) as BaseViewModel<Trackable, AppLaunchUiData>)
                },
                PlaceholderController::class.java to screen<PlaceholderController> {
                    // its presenter (SplashRefreshTransformer) waits on the user repository: one that never emits
                    it.members(BaseViewModel<Trackable, PlaceholderData>())
                },
                OnboardingFragment::class.java to screen<OnboardingFragment> {
                    it.members(OnboardingTransformer(appInfo, noProducts, ProductDuration(), noSteps))
                },
                SiteBlockedScreen::class.java to screen<SiteBlockedScreen> {
                    it.appForegroundHandler = activities
                    it.deepLinkProvider = intents
                    it.members(GarlaBexTransformer(whitelist))
                }
            ),
            emptyMap()
        )
    }

    private fun <E : Trackable, D : resultstate.SerializableModel> BaseView<E, D, *>.members(presenter: BaseViewModel<E, D>) {
        presenter.appSchedulers = this@AvTestApp.schedulers
        presenter.ucr = this@AvTestApp.ucr
        this.presenter = presenter
        appSchedulers = schedulers
        ucr = this@AvTestApp.ucr
        if (this is app.injection.BaseAvActivity<*, *, *, *>) themeDelegate = appearance
    }

    private fun <T : Any> screen(inject: (T) -> Unit): Provider<AndroidInjector.Factory<*>> =
        Provider { AndroidInjector.Factory<T> { instance -> AndroidInjector<T> { inject(instance) } } }

    private val noProducts = object : ProductRepository {
        override fun productListStream(): Observable<List<Product>> = Observable.just(emptyList())
        override fun productSortedListStream(): Observable<List<Product>> = productListStream()
    }

    private val noSteps = RequiredStepRepository { Observable.just(AuthStep.NONE) }

    private val whitelist = object : WhitelistRepository {
        override fun removeEntryFromWhitelist(entry: TimedLink): Completable = Completable.complete()
        override fun whitelistStream(): Observable<List<TimedLink>> = Observable.just(emptyList())
        override fun addToWhiteList(url: URL): Completable = Completable.complete()
    }
}
