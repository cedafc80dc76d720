/*
 * Dagger bindings for the referrer feature: a referrer client built from the context, and a data
 * source that puts the caching wrapper in front of InstallReferrerRepository.
 */
package app.referrer2

import android.content.Context
import app.prefs.UserPreferences
import com.android.installreferrer.api.InstallReferrerClient
import dagger.Module
import dagger.Provides

@Module
object InstallReferrerModule {

    @Provides
    fun provideInstallReferrerClient(context: Context): InstallReferrerClient {
        return InstallReferrerClient.newBuilder(context)
            .build()
    }

    @Provides
    internal fun provideRepository(
        repository: InstallReferrerRepository,
        storage: UserPreferences
    ): InstallReferrerDataSource {
        // Anyone injecting InstallReferrerDataSource therefore passes the stored-flag check before
        // the nested repository is asked.
        return CachedInstallReferrerRepository(
            storage = storage,
            nested = repository
        )
    }
}
