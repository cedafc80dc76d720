/*
 * Turns package-scoped broadcasts into sign-in, sign-up and sign-out calls and reports each
 * result. register merges the three action streams and maps each intent to an account call through
 * IntentToUserMapper. It passes the returned user to the repository, then logs it and shows it as
 * a toast on the main thread, and handles errors the same way. The companion builds the matching
 * intents.
 */
package app.debuglogin

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.features.UserAccountRepository
import app.rx.BroadcastObservable
import app.rx.Schedulers2
import app.vpn.ApiWrapper
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class DebugLoginReceiver(
    private val context: Context,
    internal val clientApi: ApiWrapper,
    private val userAccountRepository: UserAccountRepository,
    private val rxBroadcastReceiver: BroadcastObservable,
    private val schedulers: Schedulers2
) {
    /**
     * subscribe's returned Disposable is discarded, which is what this lint check would flag.
     */
    @SuppressLint("CheckResult")
    fun register(context: Context) {
        val packageName = context.packageName
        Timber.tag(TAG).d("Registering receiver for package $packageName")
        // Actions are the package name plus a suffix, so for package com.example the sign-in
        // action is com.example.SIGN_IN, the same string the companion builders produce.
        Observable.merge(
            rxBroadcastReceiver.observe("$packageName$ACTION_SIGN_IN"),
            rxBroadcastReceiver.observe("$packageName$ACTION_SIGN_OUT"),
            rxBroadcastReceiver.observe("$packageName$ACTION_SIGN_UP")
        )
            .observeOn(schedulers.io())
            .flatMapSingle(IntentToUserMapper(this))
            .doOnNext(UserStatusConsumer(userAccountRepository))
            .observeOn(schedulers.main())
            .doOnNext(SuccessLogger)
            .doOnNext(UserChangeLogger(this))
            .doOnError(ErrorLogger)
            .doOnError(ErrorToastConsumer(this))
            .retry()
            .ignoreElements()
            .onErrorComplete()
            .subscribe()
    }

    internal fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val TAG = "DebugLoginBroadcast"
        private const val ACTION_SIGN_IN = ".SIGN_IN"
        private const val ACTION_SIGN_OUT = ".SIGN_OUT"
        private const val ACTION_SIGN_UP = ".SIGN_UP"
        private const val EMAIL = "email"
        private const val PASSWORD = "password"

        /**
         * The extras use the same email and password keys that IntentToUserMapper reads.
         */
        fun getSignInIntent(context: Context, email: String, password: String): Intent {
            return Intent(context.packageName + ACTION_SIGN_IN).also {
                it.putExtra(EMAIL, email)
                it.putExtra(PASSWORD, password)
            }.also {
                Timber.tag("DebugLoginBroadcast").d("Returning sign in intent for package ${context.packageName}")
            }
        }

        fun getSignUpIntent(context: Context, email: String, password: String): Intent {
            return Intent(context.packageName + ACTION_SIGN_UP).also {
                it.putExtra(EMAIL, email)
                it.putExtra(PASSWORD, password)
            }.also {
                Timber.tag("DebugLoginBroadcast").d("Returning sign up intent for package ${context.packageName}")
            }
        }

        fun getSignOutIntent(context: Context): Intent {
            return Intent(context.packageName + ACTION_SIGN_OUT).also {
                Timber.tag("DebugLoginBroadcast").d("Returning sign out intent for package ${context.packageName}")
            }
        }
    }
}
