/*
 * Implements ApiWrapper by forwarding account, purchase, config and token calls to VpnApi and
 * converting its responses into Kraken client types through the KrakenMapper. Location, traffic
 * and several signIn/signOut overloads are not supported. Some of these return an error Single,
 * while others throw as soon as they are called. Email and password flows pass through
 * checkSignUpAuthMethod, which throws before any request is built. Request attempts are exposed as
 * an Observable that adds a listener to the API on subscription and removes it on disposal.
 */
package app

import android.os.Bundle
import api2.VpnApi
import app.features.TokenRepository
import app.model.AmazonReceipt
import app.model.Config
import app.model.PlayStoreReceipt
import app.rx.Schedulers2
import app.util.NullChecks.requireNonNull
import app.vpn.ApiResponse
import app.vpn.ApiWrapper
import app.vpn.AuthMethod
import app.vpn.PurchaseResult
import app.vpn.PurchaseType
import app.vpn.VirtualLocation
import com.anchorfree.kraken.client.EmailVerificationResult
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

class EliteApiWrapper(
    private val api: VpnApi,
    private val tokenRepository: TokenRepository,
    internal val converter: KrakenMapper,
    private val appSchedulers: Schedulers2
) : ApiWrapper {

    /**
     * Location lists are not served here, and subscribers receive an UnsupportedOperationException
     * through onError rather than at call time.
     */
    override fun getCountries(): Single<List<VirtualLocation>> =
        Single.error(UnsupportedOperationException())

    override fun getLocations(): Single<List<VirtualLocation>> =
        Single.error(UnsupportedOperationException())

    /**
     * Completes immediately without touching the API, whatever the country.
     */
    override fun loadProvide(country: String): Completable = Completable.complete()

    override fun getToken(): String = tokenRepository.token

    /**
     * The type check runs before the Single exists, so an unsupported type throws to the caller
     * instead of reaching onError.
     */
    override fun signUp(authMethod: AuthMethod): Single<User> {
        checkSignUpAuthMethod(authMethod)
        return api.signUp(requireNonNull(authMethod.email), requireNonNull(authMethod.password))
            .map(converter::user)
    }

    override fun signIn(authMethod: AuthMethod): Single<User> = when {
        // Google sign-in skips the email/anonymous check and needs an access token; Kotlin's
        // requireNotNull throws IllegalArgumentException if it is null.
        authMethod.type == AuthMethod.GOOGLE -> api.googleSignIn(requireNotNull(authMethod.accessToken))
            .map(converter::user)
        else -> {
            checkSignUpAuthMethod(authMethod)
            api.signIn(requireNonNull(authMethod.email), requireNonNull(authMethod.password))
                .map(converter::user)
        }
    }

    /**
     * Unlike the error Singles above, these overloads throw on invocation, before any Single is
     * returned.
     */
    override fun signIn(authMethod: AuthMethod, analyticsBundle: Bundle, deviceId: String): Single<User> =
        throw UnsupportedOperationException("call signIn(authMethod: AuthMethod) instead")

    override fun signIn(authMethod: AuthMethod, deviceId: String): Single<User> =
        throw UnsupportedOperationException("call signIn(authMethod: AuthMethod) instead")

    override fun signOut(): Single<User> = api.signOut().map(converter::user)

    override fun signOut(analyticsBundle: Bundle): Single<User> =
        throw UnsupportedOperationException("signOut() instead")

    /**
     * Always emits false once and completes, regardless of any session state.
     */
    override fun observeLoggedIn(): Observable<Boolean> = Observable.just(false)

    override fun fetchUser(): Single<User> {
        Timber.d("#FETCH_USER api.getStatus()")
        return api.getStatus().map(converter::user)
    }

    override fun removeUser(): Single<Boolean> = api.removeUser()

    override fun pushToken(token: String, timeZone: String): Completable =
        api.pushToken(token, timeZone)

    /**
     * run is applied to the Unit result of the check, so the check throws first and the block's
     * Completable becomes the return value.
     */
    override fun restorePassword(authMethod: AuthMethod): Completable = checkSignUpAuthMethod(authMethod).run {
        api.restorePassword(requireNonNull(authMethod.email))
    }

    override fun verifyEmail(): Single<EmailVerificationResult> =
        api.verifyEmail().map(converter::emailVerificationResult)

    override fun updateSettings(rcCallerEnabled: Boolean): Completable =
        api.updateSettings(rcCallerEnabled)

    override fun remainingTraffic(): Single<Any> =
        Single.error<Any>(UnsupportedOperationException())

    /**
     * Both receipt kinds go to the same registration call, and an Amazon receipt drops the
     * signature. Any other type throws IllegalArgumentException before a request is made.
     */
    override fun purchase(receipt: String, signature: String, type: PurchaseType): Single<PurchaseResult> {
        return api.registerPlayStoreReceipt(
            when (type) {
                PurchaseType.AMAZON -> AmazonReceipt(receipt)
                PurchaseType.GOOGLE -> PlayStoreReceipt(receipt, signature)
                else -> throw IllegalArgumentException()
            }
        ).map(converter::purchaseResult)
    }

    // there is no difference between purchase and restorePurchase
    override fun restorePurchase(receipt: String, signature: String, type: PurchaseType): Single<PurchaseResult> =
        purchase(receipt, signature, type)

    /**
     * Only Config is accepted, and the cast to Single<T> is unchecked, so it holds only because T
     * must be Config past this check.
     */
    override fun <T : Any> getSpecificConfig(configClass: Class<T>): Single<T> {
        if (configClass != Config::class.java) {
            throw UnsupportedOperationException("Wrong type of config $configClass")
        }
        @Suppress("UNCHECKED_CAST")
        return api.config() as Single<T>
    }

    override fun getTokenAsync(): Single<String> = api.tokenSingle

    /**
     * Each subscriber gets its own listener wrapping its own emitter, and disposing the
     * subscription removes exactly that listener from the API.
     */
    override fun observerRequestAttempts(): Observable<ApiResponse> = Observable.create { emitter ->
        val callback = ApiCallbackEmitter(this, emitter)
        api.addRequestAttemptListener(callback)
        emitter.setDisposable(Disposable.fromAction { api.removeRequestAttemptListener(callback) })
    }

    override fun sendAppsFlyerInstallData(appsFlyerId: String, isFirstLaunch: Boolean): Completable =
        api.sendAppsFlyerInstallData(appsFlyerId, isFirstLaunch)

    override fun magicLinkSignIn(magicLinkUrl: String): Completable =
        api.magicLinkSignIn(magicLinkUrl)

    override fun activatePassWatch(): Completable =
        api.activatePassWatch()

    override fun toString() = "EliteApiWrapper; api=$api"

    /**
     * Re-fetches while the user is anonymous, decrementing the count each time; with the default 5
     * there are at most six fetches, and the last user is emitted even if still anonymous.
     */
    @Throws(IllegalArgumentException::class)
    private fun fetchUserWithRetry(maximumRetryCount: Int = 5): Single<User> = fetchUser()
        .flatMap { user ->
            if (user.isAnonymous() && maximumRetryCount > 0) {
                fetchUserWithRetry(maximumRetryCount - 1)
            } else {
                Single.just(user)
            }
        }

    /**
     * Accepts only the EMAIL and ANONYMOUS types and otherwise throws synchronously; signUp, email
     * signIn and restorePassword all call it before building a request.
     */
    private fun checkSignUpAuthMethod(authMethod: AuthMethod) =
        with(authMethod.type) {
            if (this != AuthMethod.EMAIL && this != AuthMethod.ANONYMOUS) {
                throw UnsupportedOperationException("Sign up supports email and anonymous auth types only")
            }
        }

    companion object
}
