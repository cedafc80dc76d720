/*
 * Picks the account call for a broadcast intent by its action and returns it as a Single of the
 * resulting user.
 */
package app.debuglogin

import android.content.Intent
import app.vpn.AuthMethod
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

internal class IntentToUserMapper(val receiver: DebugLoginReceiver) : Function<Intent, SingleSource<out User>> {
    override fun apply(intent: Intent): SingleSource<out User> {
        val action = intent.action
        val email = intent.getStringExtra("email")
        val password = intent.getStringExtra("password")
        Timber.tag("DebugLoginBroadcast").d("Processing $action >>> $email")
        // Checks run in order and match the suffix anywhere in the action, so com.example.SIGN_IN
        // selects signIn. A missing or unknown action yields a Single that never emits, so that
        // intent is dropped without an error.
        return when {
            action == null -> Single.never()
            action.contains(".SIGN_IN") -> receiver.clientApi
                .signIn(AuthMethod.email(email, password))
            action.contains(".SIGN_UP") -> receiver.clientApi
                .signUp(AuthMethod.email(email, password))
            action.contains(".SIGN_OUT") -> receiver.clientApi
                .signOut()
            else -> Single.never()
        }
    }
}
