package app.splash

import android.app.Application
import app.features2.AccessTokenProvider
import app.features2.AccessTokenRepository
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resultstate.Trackable

/**
 * The splash placeholder's presenter: it refreshes the user once and then lets the launch flow go
 * on, whether the refresh worked or not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashRefreshTest {

    private class CountingRepository(private val update: Completable) : AccessTokenRepository {
        var updates = 0
        override fun updateUser(): Completable = update.doOnSubscribe { updates++ }
        override fun updateAccessToken(): Completable = Completable.complete()
        override fun getAccessToken(): Single<String> = Single.never()
    }

    @Test
    fun theRepositoryTheGraphGivesWithoutAnAccountLetsTheSplashGoOnAtOnce() {
        // What the graph's binding yields with no account repository bound (the optional is absent).
        val repository = AccessTokenProvider().provideImplementation(Optional.absent<Any>())

        SplashRefreshTransformer(repository).transform(Observable.never<Trackable>()).test()
            .assertValue(SplashUiData)
            .assertComplete()
    }

    @Test
    fun aFailedRefreshIsOnlyLoggedAndTheSplashStillGetsItsData() {
        val repository = CountingRepository(Completable.error(IOException("offline")))

        val observer = SplashRefreshTransformer(repository).transform(Observable.never<Trackable>()).test()

        observer.assertNoErrors().assertValue(SplashUiData)
        assertEquals(1, repository.updates)
    }
}
