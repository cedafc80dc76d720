/*
 * Supplies the process-wide FirebaseCrashlytics instance from getInstance() for injection.
 */
package app.crashlytics

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsModule {

    fun provideFirebaseCrashlytics(
        app: FirebaseApp
    ): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }
}
