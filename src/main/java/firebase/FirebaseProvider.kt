/*
 * Returns the default FirebaseApp, calling initializeApp on the context first so that getInstance
 * has an app to return.
 */
package firebase

import android.content.Context
import com.google.firebase.FirebaseApp

class FirebaseProvider {

    fun firebaseApp(context: Context): FirebaseApp {
        FirebaseApp.initializeApp(context)
        return FirebaseApp.getInstance()
    }

}
