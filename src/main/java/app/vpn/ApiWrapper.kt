/*
 * Declares the backend calls as RxJava types: Single where a call answers once, Completable where
 * it only succeeds or fails, and Observable for the two streams, the login state and the request
 * attempts. The token is offered both as a plain value and as a Single.
 */
package app.vpn

import android.os.Bundle
import com.anchorfree.kraken.client.EmailVerificationResult
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The client's face of the backend: account, status, purchase and config calls, answered in the
 * client's own models. app.EliteApiWrapper is the implementation.
 */
interface ApiWrapper {
    fun getCountries(): Single<List<VirtualLocation>>

    fun getLocations(): Single<List<VirtualLocation>>

    fun loadProvide(country: String): Completable

    /**
     * The token comes back synchronously. getTokenAsync below returns it as a Single instead.
     */
    fun getToken(): String

    fun signUp(authMethod: AuthMethod): Single<User>

    /**
     * signIn has three overloads: with the auth method only, with an analytics Bundle and a device
     * id, or with a device id only.
     */
    fun signIn(authMethod: AuthMethod): Single<User>

    fun signIn(authMethod: AuthMethod, analyticsBundle: Bundle, deviceId: String): Single<User>

    fun signIn(authMethod: AuthMethod, deviceId: String): Single<User>

    /**
     * signOut has two overloads: one without arguments and one that takes an analytics Bundle.
     */
    fun signOut(): Single<User>

    fun signOut(analyticsBundle: Bundle): Single<User>

    fun observeLoggedIn(): Observable<Boolean>

    fun fetchUser(): Single<User>

    fun removeUser(): Single<Boolean>

    fun pushToken(token: String, timeZone: String): Completable

    fun restorePassword(authMethod: AuthMethod): Completable

    fun verifyEmail(): Single<EmailVerificationResult>

    fun updateSettings(rcCallerEnabled: Boolean): Completable

    fun remainingTraffic(): Single<Any>

    fun purchase(receipt: String, signature: String, type: PurchaseType): Single<PurchaseResult>

    fun restorePurchase(receipt: String, signature: String, type: PurchaseType): Single<PurchaseResult>

    /**
     * T is bound to non-null types, and the Class argument selects the config type that the Single
     * yields.
     */
    fun <T : Any> getSpecificConfig(configClass: Class<T>): Single<T>

    fun getTokenAsync(): Single<String>

    fun observerRequestAttempts(): Observable<ApiResponse>

    fun sendAppsFlyerInstallData(appsFlyerId: String, isFirstLaunch: Boolean): Completable

    fun magicLinkSignIn(magicLinkUrl: String): Completable

    fun activatePassWatch(): Completable
}
