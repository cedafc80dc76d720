/*
 * Each backend call is an RxJava Single or Completable that starts from deviceInfo(), so nothing
 * is sent until it is subscribed. A call either posts inline through getProtobufLayer(), using one
 * of the converters and a parser, or passes the device info to a step object that is given this
 * service. The token repository is the state the calls share. deviceInfo() reads it at each
 * subscription, setTokenFromStatus writes a new token, and signOut, removeUser and
 * invalidateTokenOnHashCollision clear it through resetToken. Only signIn, googleSignIn and
 * getStatus go through retryWhen with RetryOnHashCollision, so only they resubscribe to
 * deviceInfo() and send again.
 */
package api2;

import api.converter.AdConfigRequestConverter;
import api.converter.AdConsumedRequestConverter;
import api.converter.AppsFlyerInstallConverter;
import api.converter.BNLinkRequestConverter;
import api.converter.BNLinkResponseConverter;
import api.converter.BelnoLorConverter;
import api.converter.BelnoLorParser;
import api.converter.BraintreeTokenRequestConverter;
import api.converter.ConfigRequestConverter;
import api.converter.DeviceInfoConverter;
import api.converter.DeviceListConverter;
import api.converter.DownloadAppEmailSignupConverter;
import api.converter.GoogleSigninRequestConverter;
import api.converter.HexaLinkRequestConverter;
import api.converter.Magic360LinkParser;
import api.converter.MagicLinkRequestConverter;
import api.converter.PasswatchConverter;
import api.converter.PasswatchRequestConverter;
import api.converter.PurchaseRequestConverter;
import api.converter.PurchaseResponseParser2;
import api.converter.PushTokenRequestConverter;
import api.converter.RedeemConverter;
import api.converter.RedeemResponseParser;
import api.converter.RestorePasswordConverter;
import api.converter.RestorePurchaseConverter;
import api.converter.SdConverter;
import api.converter.SelfPushRequestConverter;
import api.converter.SettingsRequestConverter;
import api.converter.SigninRequestConverter;
import api.converter.SignoutRequestConverter;
import api.converter.SignoutResponseConverter;
import api.converter.SignupRequestConverter;
import api.converter.StatusRequestConverter;
import api.converter.UserRemoveConverter;
import api.converter.UserRemoveParser;
import api.converter.UserSettingConverter;
import api.converter.VerifyEmailRequestConverter;
import api.converter.VerifyEmailResponseParser;
import app.belnolor.BelnoLorData;
import app.domains.DomainsParser;
import app.domains.DomainsUrlBuilder;
import app.elite2.PushTokenStatusChecker;
import app.elite2.SettingsStatusChecker;
import app.features.DeviceInfoRepository;
import app.features.TokenRepository;
import app.model.AmazonPurchaseRequest;
import app.model.AmazonReceipt;
import app.model.Config;
import app.model.CreditCardInfo;
import app.model.DeviceItem;
import app.model.EmailVerificationResult2;
import app.model.EmptyBase;
import app.model.ExtendedDeviceInfo;
import app.model.GooglePlayPurchaseRequest;
import app.model.PaypalPurchaseRequest;
import app.model.PlayStoreReceipt;
import app.model.PurchaseResult;
import app.model.PushData;
import app.model.RewardAdConfig;
import app.model.User2;
import com.anchorfree.eliteapi.data.UserStatus;
import com.anchorfree.eliteapi.exceptions.HashCollisionException;
import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import org.jetbrains.annotations.NotNull;
import proto.api.ResponseStatusOuterClass;
import proto.api.request.VPNAuthOuterClass;
import timber.log.Timber;
import tracking.source.ClientDataProvider;

/**
 * The backend API: every call builds the device info (app and device details, the stored token and
 * the app signature), converts it with the call's own request into a protobuf message, posts it
 * through the protobuf layer and converts the decrypted answer. Tokens that the answers carry are
 * stored in the token repository; a hash collision resets the device hash and the token and the
 * call is tried again with the new hash.
 */
public final class EliteApiService implements VpnApi {
    /**
     * These collaborators come from the graph. The constructor only stores them, so none of them
     * is used before a request is subscribed.
     */
    @NotNull private final DomainsParser domainsParser;
    @NotNull private final ClientDataProvider clientData;
    @NotNull private final DomainsUrlBuilder urlBuilder;
    @NotNull private final DeviceInfoRepository deviceInfoRepository;
    @NotNull private final TokenRepository tokenRepository;
    @NotNull private final ApiSettings apiSettings;
    @NotNull private final StatusRequestConverter statusRequestConverter;
    @NotNull private final PurchaseRequestConverter purchaseConverter;
    @NotNull private final MagicLinkRequestConverter magicLinkRequestConverter;
    @NotNull private final SignupRequestConverter signUpRequestConverter;
    @NotNull private final SigninRequestConverter signInRequestConverter;
    @NotNull private final BNLinkRequestConverter bnLinkRequestConverter;
    @NotNull private final AppsFlyerInstallConverter appsFlyerInstallConverter;
    @NotNull private final GoogleSigninRequestConverter googleSignInRequestConverter;
    @NotNull private final BelnoLorConverter belnoLorConverter;
    @NotNull private final UserRemoveConverter userRemoveConverter;
    @NotNull private final HexaLinkRequestConverter hexaLinkRequestConverter;

    // The per-call converters that the graph does not hand in share one device info converter.
    @NotNull private final DeviceInfoConverter deviceInfoConverter = new DeviceInfoConverter();
    /**
     * deviceInfoConverter must stay declared above these lines. Java runs field initializers in
     * text order before the constructor body, and a forward reference to a field by its simple
     * name does not compile.
     */
    @NotNull private final AdConfigRequestConverter adConfigRequestConverter = new AdConfigRequestConverter(deviceInfoConverter);
    @NotNull private final AdConsumedRequestConverter adConsumedRequestConverter = new AdConsumedRequestConverter(deviceInfoConverter);
    @NotNull private final BraintreeTokenRequestConverter brainTreeTokenRequestConverter = new BraintreeTokenRequestConverter(deviceInfoConverter);
    @NotNull private final ConfigRequestConverter configConverter = new ConfigRequestConverter(deviceInfoConverter);
    @NotNull private final DeviceListConverter deviceListRequestConverter = new DeviceListConverter(deviceInfoConverter);
    @NotNull private final DownloadAppEmailSignupConverter downloadAppEmailConverter = new DownloadAppEmailSignupConverter(deviceInfoConverter);
    @NotNull private final RestorePasswordConverter restorePasswordConverter = new RestorePasswordConverter(deviceInfoConverter);
    @NotNull private final RestorePurchaseConverter restorePurchaseConverter = new RestorePurchaseConverter(deviceInfoConverter);
    @NotNull private final SdConverter vpnConfigRequestConverter = new SdConverter(deviceInfoConverter);
    @NotNull private final SelfPushRequestConverter selfPushRequestConverter = new SelfPushRequestConverter(deviceInfoConverter);
    @NotNull private final SignoutRequestConverter signOutConverter = new SignoutRequestConverter(deviceInfoConverter);
    @NotNull private final PushTokenRequestConverter pushTokenRequestConverter = new PushTokenRequestConverter(deviceInfoConverter);
    @NotNull private final VerifyEmailRequestConverter verifyEmailRequestConverter = new VerifyEmailRequestConverter(deviceInfoConverter);
    @NotNull private final RedeemConverter redeemConverter = new RedeemConverter(deviceInfoConverter);
    /**
     * This is the only converter here that also takes a converter of its own: a
     * UserSettingConverter made for it alone.
     */
    @NotNull private final SettingsRequestConverter settingsRequestConverter = new SettingsRequestConverter(new UserSettingConverter(), deviceInfoConverter);
    @NotNull private final PasswatchRequestConverter passwatchRequestConverter = new PasswatchRequestConverter(deviceInfoConverter);

    /**
     * This runs after the field initializers above, so the converters built in place already exist
     * when the injected ones are stored.
     */
    public EliteApiService(@NotNull DomainsParser domainsParser, @NotNull ClientDataProvider clientData,
            @NotNull DomainsUrlBuilder urlBuilder, @NotNull DeviceInfoRepository deviceInfoRepository,
            @NotNull TokenRepository tokenRepository, @NotNull ApiSettings apiSettings,
            @NotNull StatusRequestConverter statusRequestConverter, @NotNull PurchaseRequestConverter purchaseConverter,
            @NotNull MagicLinkRequestConverter magicLinkRequestConverter, @NotNull SignupRequestConverter signUpRequestConverter,
            @NotNull SigninRequestConverter signInRequestConverter, @NotNull BNLinkRequestConverter bnLinkRequestConverter,
            @NotNull AppsFlyerInstallConverter appsFlyerInstallConverter,
            @NotNull GoogleSigninRequestConverter googleSignInRequestConverter, @NotNull BelnoLorConverter belnoLorConverter,
            @NotNull UserRemoveConverter userRemoveConverter, @NotNull HexaLinkRequestConverter hexaLinkRequestConverter) {
        this.domainsParser = domainsParser;
        this.clientData = clientData;
        this.urlBuilder = urlBuilder;
        this.deviceInfoRepository = deviceInfoRepository;
        this.tokenRepository = tokenRepository;
        this.apiSettings = apiSettings;
        this.statusRequestConverter = statusRequestConverter;
        this.purchaseConverter = purchaseConverter;
        this.magicLinkRequestConverter = magicLinkRequestConverter;
        this.signUpRequestConverter = signUpRequestConverter;
        this.signInRequestConverter = signInRequestConverter;
        this.bnLinkRequestConverter = bnLinkRequestConverter;
        this.appsFlyerInstallConverter = appsFlyerInstallConverter;
        this.googleSignInRequestConverter = googleSignInRequestConverter;
        this.belnoLorConverter = belnoLorConverter;
        this.userRemoveConverter = userRemoveConverter;
        this.hexaLinkRequestConverter = hexaLinkRequestConverter;
    }

    // ---- what the per-call requests read

    @NotNull public ApiClient getProtobufLayer() { return apiSettings.getProtobufLayer(); }
    /**
     * The getters return the stored instances as they are. Each converter is one object for the
     * life of this service, so concurrent calls share it.
     */
    @NotNull public DomainsParser getDomainsParser() { return domainsParser; }
    @NotNull public DomainsUrlBuilder getUrlBuilder() { return urlBuilder; }
    @NotNull public StatusRequestConverter getStatusRequestConverter() { return statusRequestConverter; }
    @NotNull public PurchaseRequestConverter getPurchaseConverter() { return purchaseConverter; }
    @NotNull public MagicLinkRequestConverter getMagicLinkRequestConverter() { return magicLinkRequestConverter; }
    @NotNull public SignupRequestConverter getSignUpRequestConverter() { return signUpRequestConverter; }
    @NotNull public SigninRequestConverter getSignInRequestConverter() { return signInRequestConverter; }
    @NotNull public BNLinkRequestConverter getBnLinkRequestConverter() { return bnLinkRequestConverter; }
    @NotNull public AppsFlyerInstallConverter getAppsFlyerInstallConverter() { return appsFlyerInstallConverter; }
    @NotNull public GoogleSigninRequestConverter getGoogleSignInRequestConverter() { return googleSignInRequestConverter; }
    @NotNull public BelnoLorConverter getBelnoLorConverter() { return belnoLorConverter; }
    @NotNull public UserRemoveConverter getUserRemoveConverter() { return userRemoveConverter; }
    @NotNull public HexaLinkRequestConverter getHexaLinkRequestConverter() { return hexaLinkRequestConverter; }
    @NotNull public AdConfigRequestConverter getAdConfigRequestConverter() { return adConfigRequestConverter; }
    @NotNull public AdConsumedRequestConverter getAdConsumedRequestConverter() { return adConsumedRequestConverter; }
    @NotNull public BraintreeTokenRequestConverter getBrainTreeTokenRequestConverter() { return brainTreeTokenRequestConverter; }
    @NotNull public ConfigRequestConverter getConfigConverter() { return configConverter; }
    @NotNull public DeviceListConverter getDeviceListRequestConverter() { return deviceListRequestConverter; }
    @NotNull public DownloadAppEmailSignupConverter getDownloadAppEmailConverter() { return downloadAppEmailConverter; }
    @NotNull public RestorePasswordConverter getRestorePasswordConverter() { return restorePasswordConverter; }
    @NotNull public RestorePurchaseConverter getRestorePurchaseConverter() { return restorePurchaseConverter; }
    @NotNull public SdConverter getVpnConfigRequestConverter() { return vpnConfigRequestConverter; }
    @NotNull public SelfPushRequestConverter getSelfPushRequestConverter() { return selfPushRequestConverter; }
    @NotNull public SignoutRequestConverter getSignOutConverter() { return signOutConverter; }

    /**
     * Stores the token that a status, sign-in, sign-up or purchase answer carries; an answer without
     * one leaves the stored token as it is.
     */
    @NotNull
    public Completable setTokenFromStatus(@NotNull User2 user, @NotNull String reason) {
        // Completable.fromAction defers the work. The token is checked and stored only when the
        // returned Completable is subscribed, and again on each later subscription.
        return Completable.fromAction(() -> {
            String token = user.getToken();
            // A null or empty token counts as absent, so an answer without a token cannot
            // overwrite the stored one. An answer that carries a token is logged with the reason
            // and then stored.
            if (token != null && !token.isEmpty()) {
                Timber.d("token updated from %s", reason);
                tokenRepository.setToken(token);
            }
        });
    }

    /**
     * A hash collision means another device answers to this device hash: the hash is made anew and
     * the token, which belongs to the old hash, is dropped.
     */
    public void invalidateTokenOnHashCollision(@NotNull Throwable t, @NotNull String hash) {
        // Only a HashCollisionException has an effect here. Any other throwable leaves both the
        // device hash and the token as they are.
        if (t instanceof HashCollisionException) {
            Timber.w("hash collision for %s", hash);
            // The hash is invalidated before the token is cleared, so both reflect the collision
            // before anything else runs on this thread.
            deviceInfoRepository.invalidateDeviceHash(hash);
            resetToken();
        }
    }

    /**
     * This writes at once rather than being deferred like setTokenFromStatus. signOut wraps it in
     * a Completable to keep it in its chain.
     */
    public void resetToken() {
        tokenRepository.setToken("");
    }

    /** The device info every request carries: app and device details, the token and the app signature. */
    @NotNull
    private Single<ExtendedDeviceInfo> deviceInfo() {
        // Single.zip subscribes to all three sources on every subscription and combines them with
        // DeviceInfoFactory. The token and the app signature are read through fromCallable. A
        // later subscription, such as one started by retryWhen after resetToken, therefore sends
        // the token as it is at that moment, not as it was when deviceInfo() was called. If any
        // source fails, the zip fails and no request is posted.
        return Single.zip(
                deviceInfoRepository.getDeviceInfo().map(DeviceInfoMapper.INSTANCE),
                Single.fromCallable(tokenRepository::getToken),
                Single.fromCallable(clientData::getAppSignature),
                DeviceInfoFactory.INSTANCE);
    }

    // ---- account

    @NotNull @Override
    public Single<User2> signUp(@NotNull String email, @NotNull String password) {
        // Sign-up has no retryWhen, so at this level a failure reaches the subscriber after one
        // attempt. SignUpFollowUp runs only after SignUpStep succeeds.
        return deviceInfo().flatMap(new SignUpStep(this, email, password)).flatMap(new SignUpFollowUp(this));
    }

    @NotNull @Override
    public Single<User2> signUpMultiDevice(@NotNull String email, @NotNull String password, int deviceLimit) {
        // This is the same chain as signUp. deviceLimit is handed to MultiDeviceSignUp, and the
        // follow-up step is the same class.
        return deviceInfo().flatMap(new MultiDeviceSignUp(this, email, password, deviceLimit)).flatMap(new SignUpFollowUp(this));
    }

    @NotNull @Override
    public Single<User2> signIn(@NotNull String email, @NotNull String password) {
        // retryWhen sits after the request and before SignInResultMapper. A retry resubscribes to
        // deviceInfo() and rebuilds the device info and token, while the mapper sees only the
        // answer that ends the retries.
        return deviceInfo()
                .flatMap(new SigninRequest(this, email, password))
                .retryWhen(RetryOnHashCollision.INSTANCE)
                .flatMap(new SignInResultMapper(this));
    }

    @NotNull @Override
    public Single<User2> googleSignIn(@NotNull String accessToken) {
        // The order is the same as signIn, but the answer goes to SignInStep instead of
        // SignInResultMapper.
        return deviceInfo()
                .flatMap(new GoogleSignInRequest(this, accessToken))
                .retryWhen(RetryOnHashCollision.INSTANCE)
                .flatMap(new SignInStep(this));
    }

    @NotNull @Override
    public Single<User2> getStatus() {
        // Status is one of the three calls that have retryWhen. StatusCheckMapper runs once, on
        // the answer that ends the retries.
        return deviceInfo()
                .flatMap(new StatusRequest(this))
                .retryWhen(RetryOnHashCollision.INSTANCE)
                .flatMap(new StatusCheckMapper(this));
    }

    @NotNull @Override
    public Single<String> getTokenSingle() {
        // This does not call deviceInfo(). It starts from the repository's fetchToken and hands
        // that value to TokenFetcher together with this service.
        return tokenRepository.fetchToken().flatMap(new TokenFetcher(this));
    }

    /** The answer is the anonymous user this device falls back to; its old token is dropped. */
    @NotNull @Override
    public Single<User2> signOut() {
        // The token is cleared only after the answer arrives and has been logged. If the request
        // fails, resetToken never runs and the old token stays. The returned user's own token is
        // not stored here.
        return deviceInfo()
                .flatMap(new SignOutRequest(this))
                .doOnSuccess(SignOutLogger.INSTANCE)
                .flatMap(user -> Completable.fromAction(this::resetToken).andThen(Single.just(user)));
    }

    @NotNull @Override
    public Completable terminateDeviceUserSession(@NotNull String sessionId) {
        // This posts to the same signout endpoint as signOut, with the session id in the request,
        // but it keeps the local token. ignoreElement drops the answer and resetToken is not
        // called.
        return deviceInfo()
                .flatMap(info -> getProtobufLayer().postWithDefaults("signout", signOutConverter.convert(info, sessionId),
                        new SignoutResponseConverter(), RequestAttempts.INSTANCE.generateAttemptId()))
                .ignoreElement();
    }

    /** True when the account is gone; the token that belonged to it is dropped then. */
    @NotNull @Override
    public Single<Boolean> removeUser() {
        // The attempt id is generated inside the lambda, so each subscription gets a new one.
        return deviceInfo()
                .flatMap(info -> getProtobufLayer().postWithDefaults("user_remove", userRemoveConverter.convert(info),
                        new UserRemoveParser(), RequestAttempts.INSTANCE.generateAttemptId()))
                .doOnSuccess(removed -> {
                    // A false answer keeps the stored token.
                    if (removed) {
                        resetToken();
                    }
                });
    }

    @NotNull @Override
    public Completable magicLinkSignIn(@NotNull String magicLink) {
        // The whole exchange is left to MagicLinkSignIn, which is given this service. The caller
        // sees only completion or an error.
        return deviceInfo().flatMapCompletable(new MagicLinkSignIn(this, magicLink));
    }

    @NotNull @Override
    public Completable restorePassword(@NotNull String email) {
        return deviceInfo().flatMapCompletable(new RestorePasswordRequest(this, email));
    }

    @NotNull @Override
    public Single<EmailVerificationResult2> verifyEmail() {
        // Each subscription posts once with a fresh attempt id. The parsed result is returned as
        // it is, and the token is not touched.
        return deviceInfo().flatMap(info -> getProtobufLayer().postWithDefaults("verify_email",
                verifyEmailRequestConverter.convert(info), new VerifyEmailResponseParser(), RequestAttempts.INSTANCE.generateAttemptId()));
    }

    @NotNull @Override
    public Completable updateSettings(boolean vpnAccelerator) {
        // Unlike the postWithDefaults calls, settings goes through post with SettingsStatusChecker
        // and a fixed last argument instead of a generated attempt id.
        return deviceInfo().flatMapCompletable(info -> getProtobufLayer().post("settings",
                settingsRequestConverter.convert(vpnAccelerator, info), new SettingsStatusChecker(), ""));
    }

    @NotNull @Override
    public Completable activatePassWatch() {
        // ignoreElement discards the converted answer, so only success or failure reaches the
        // caller.
        return deviceInfo().flatMap(info -> getProtobufLayer().postWithDefaults("passwatch",
                passwatchRequestConverter.convert(info), PasswatchConverter.Companion.getConverter(),
                RequestAttempts.INSTANCE.generateAttemptId())).ignoreElement();
    }

    @NotNull @Override
    public Single<List<DeviceItem>> getDeviceList() {
        // The answer is copied into a new ArrayList before DeviceListLogger sees it, so the caller
        // gets a list built by this service.
        return deviceInfo().flatMap(new DeviceListRequest(this)).<List<DeviceItem>>map(ArrayList::new).doOnSuccess(DeviceListLogger.INSTANCE);
    }

    // ---- listeners

    @Override
    public void addRequestAttemptListener(@NotNull ApiResponseListener listener) {
        // Listeners are registered on the protobuf layer, not kept in this service, so they hear
        // about attempts of anything posted through that layer.
        getProtobufLayer().addRequestAttemptListener(listener);
    }

    @Override
    public void removeRequestAttemptListener(@NotNull ApiResponseListener listener) {
        // This delegates to the same layer that addRequestAttemptListener registers on.
        getProtobufLayer().removeRequestAttemptListener(listener);
    }

    // ---- purchases

    @NotNull @Override
    public Single<String> brainTreeToken() {
        return deviceInfo().flatMap(new BraintreeTokenRequest(this));
    }

    /** PayPal: the nonce is the purchase token, the plan travels as the signature argument. */
    @NotNull @Override
    public Single<PurchaseResult> purchaseWithPayPal(@NotNull String purchaseToken, @NotNull String signature) {
        // The conversion happens in map, before the post. If purchaseConverter throws, the Single
        // fails without sending anything.
        return deviceInfo()
                .map(info -> purchaseConverter.convert(new PaypalPurchaseRequest(info, purchaseToken, signature)))
                .flatMap(new PurchaseRequest(this));
    }

    @NotNull @Override
    public Single<PurchaseResult> purchaseWithCreditCard(@NotNull String purchaseToken, @NotNull CreditCardInfo creditCardInfo) {
        // PurchaseConverter is given this service and builds the request from the card data.
        // PurchaseRequest then posts it, as in the other purchase methods.
        return deviceInfo().map(new PurchaseConverter(purchaseToken, creditCardInfo, this)).flatMap(new PurchaseRequest(this));
    }

    /** A store receipt: Amazon or Google Play, sent as the purchase payload. */
    @NotNull @Override
    public Single<PurchaseResult> registerPlayStoreReceipt(@NotNull EmptyBase purchaseItem) {
        return deviceInfo()
                .map(info -> {
                    // Any purchase item that is not an AmazonReceipt is cast to PlayStoreReceipt.
                    // Any other EmptyBase subtype ends the Single with a ClassCastException before
                    // anything is sent.
                    if (purchaseItem instanceof AmazonReceipt) {
                        return purchaseConverter.convert(new AmazonPurchaseRequest(info, (AmazonReceipt) purchaseItem));
                    }
                    return purchaseConverter.convert(new GooglePlayPurchaseRequest(info, (PlayStoreReceipt) purchaseItem));
                })
                .flatMap(new PurchaseRequest(this));
    }

    @NotNull @Override
    public Single<UserStatus> restorePurchase(@NotNull String productId) {
        // The restore request and its answer are handled by RestorePurchaseRequest, which is given
        // this service and the product id.
        return deviceInfo().flatMap(new RestorePurchaseRequest(this, productId));
    }

    @NotNull @Override
    public Single<UserStatus> redeem(@NotNull String code) {
        // The result is the UserStatus parsed from the answer. This method stores no token.
        return deviceInfo().flatMap(info -> getProtobufLayer().postWithDefaults("redeem", redeemConverter.convert(code, info),
                new RedeemResponseParser(), RequestAttempts.INSTANCE.generateAttemptId()));
    }

    // ---- config and the rest

    @NotNull @Override
    public Single<Config> config() {
        return deviceInfo().flatMap(new ConfigRequest(this));
    }

    @NotNull @Override
    public Single<String> vpnConfig(@NotNull String userId) {
        // The user id goes to SdConfigRequest together with the device info, and the configuration
        // comes back as a String.
        return deviceInfo().flatMap(new SdConfigRequest(this, userId));
    }

    @NotNull @Override
    public Completable sendAppsFlyerInstallData(@NotNull String carrier, boolean isPreload) {
        return deviceInfo().flatMapCompletable(new AppsFlyerInstallRequest(this, carrier, isPreload));
    }

    @NotNull @Override
    public Completable pushToken(@NotNull String userMail, @NotNull String userToken) {
        // Like settings, the push token goes through post with a status checker and no generated
        // attempt id.
        return deviceInfo().flatMapCompletable(info -> getProtobufLayer().post("push_token",
                pushTokenRequestConverter.convert(userMail, userToken, info), new PushTokenStatusChecker(), ""));
    }

    @NotNull @Override
    public Completable selfPush(@NotNull PushData pushData) {
        return deviceInfo().flatMapCompletable(new SelfPushRequest(this, pushData));
    }

    @NotNull @Override
    public Single<BelnoLorData> belnoLor() {
        // The plain variant asks vpnAuth for the VPN token type.
        return vpnAuth(VPNAuthOuterClass.VPNAuth.TokenType.VPN);
    }

    @NotNull @Override
    public Single<BelnoLorData> belnoLorPartner(@NotNull String carrier) {
        // The partner variant asks for the PARTNER token type through the same vpnAuth path.
        return vpnAuth(VPNAuthOuterClass.VPNAuth.TokenType.PARTNER);
    }

    @NotNull
    private Single<BelnoLorData> vpnAuth(@NotNull VPNAuthOuterClass.VPNAuth.TokenType type) {
        // The attempt id is made once, when vpnAuth is called, and goes to both the parser and the
        // post. Resubscribing to the returned Single reuses the same id, unlike the calls that
        // generate it inside their lambda.
        String attemptId = RequestAttempts.INSTANCE.generateAttemptId();
        return deviceInfo().flatMap(info -> getProtobufLayer().postWithDefaults("vpn_auth",
                belnoLorConverter.convert(info, type), new BelnoLorParser(attemptId), attemptId));
    }

    @NotNull @Override
    public Single<UserStatus> rewardAd() {
        // Reporting a consumed ad returns the updated UserStatus from AdConsumedRequest.
        return deviceInfo().flatMap(new AdConsumedRequest(this));
    }

    @NotNull @Override
    public Single<RewardAdConfig> rewardAdConfig() {
        return deviceInfo().flatMap(new AdConfigRequest(this));
    }

    @NotNull @Override
    public Single<Integer> vpn360Link(@NotNull String expirationDate) {
        // vpn360 links reuse the magic-link converter with the expiration date. Magic360LinkParser
        // reads the answer as an Integer.
        return deviceInfo().flatMap(info -> getProtobufLayer().postWithDefaults("vpn360/link",
                magicLinkRequestConverter.convert(expirationDate, info), new Magic360LinkParser(),
                RequestAttempts.INSTANCE.generateAttemptId()));
    }

    @NotNull @Override
    public Single<Integer> hexaLink(@NotNull String expirationDate) {
        return deviceInfo().flatMap(new HexaLinkRequest(this, expirationDate));
    }

    @NotNull @Override
    public Single<Integer> bnLink(@NotNull String expirationDate) {
        // This has the same shape as vpn360Link with its own converter and parser. Each
        // subscription makes a new attempt id.
        return deviceInfo().flatMap(info -> getProtobufLayer().postWithDefaults("bn/link",
                bnLinkRequestConverter.convert(expirationDate, info), new BNLinkResponseConverter(),
                RequestAttempts.INSTANCE.generateAttemptId()));
    }

    @NotNull @Override
    public Single<ResponseStatusOuterClass.ResponseStatus> downloadAppEmail(@NotNull String url, boolean isPreload) {
        return deviceInfo().flatMap(new DownloadAppEmailSignupRequest(this, url, isPreload));
    }

    @NotNull
    @Override
    public String toString() {
        // A fixed name, so log lines show the service without dumping its fields.
        return "EliteApiService";
    }
}
