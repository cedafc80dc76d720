/*
 * Contract for account, purchase, configuration, device and link operations, each returning an
 * RxJava Single or Completable. Value-returning calls emit one result, and fire-and-forget calls
 * complete or fail with no value. ApiResponseListener callbacks are registered through the add and
 * remove pair, and the implementation decides when they fire.
 */
package api2;

import app.model.Config;
import app.model.DeviceItem;
import app.model.EmailVerificationResult2;
import app.model.EmptyBase;
import app.model.PurchaseResult;
import app.model.PushData;
import app.model.RewardAdConfig;
import app.model.User2;
import app.model.CreditCardInfo;
import app.belnolor.BelnoLorData;

import com.anchorfree.eliteapi.data.UserStatus;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import proto.api.ResponseStatusOuterClass;

public interface VpnApi {

    @NotNull
    Single<User2> signUp(@NotNull String email, @NotNull String password);

    /**
     * Same inputs as signUp plus an integer device limit. The range that limit accepts is left to
     * the implementation.
     */
    @NotNull
    Single<User2> signUpMultiDevice(
            @NotNull String email, @NotNull String password, int deviceLimit);

    @NotNull
    Single<User2> signIn(@NotNull String email, @NotNull String password);

    @NotNull
    Single<User2> getStatus();

    @NotNull
    Single<String> getTokenSingle();

    @NotNull
    Single<String> brainTreeToken();

    @NotNull
    Single<PurchaseResult> purchaseWithPayPal(
            @NotNull String purchaseToken, @NotNull String signature);

    @NotNull
    Single<PurchaseResult> purchaseWithCreditCard(
            @NotNull String purchaseToken, @NotNull CreditCardInfo creditCardInfo);

    /**
     * Takes an EmptyBase item rather than a token and signature, unlike the PayPal and credit card
     * purchase paths.
     */
    @NotNull
    Single<PurchaseResult> registerPlayStoreReceipt(@NotNull EmptyBase purchaseItem);

    /**
     * Register and remove must receive the same listener instance for the removal to match it.
     */
    void addRequestAttemptListener(@NotNull ApiResponseListener listener);

    void removeRequestAttemptListener(@NotNull ApiResponseListener listener);

    @NotNull
    Completable sendAppsFlyerInstallData(@NotNull String carrier, boolean isPreload);

    @NotNull
    Completable pushToken(@NotNull String userMail, @NotNull String userToken);

    @NotNull
    Completable selfPush(@NotNull PushData pushData);

    @NotNull
    Single<BelnoLorData> belnoLor();

    @NotNull
    Single<BelnoLorData> belnoLorPartner(@NotNull String carrier);

    @NotNull
    Single<String> vpnConfig(@NotNull String userId);

    @NotNull
    Single<EmailVerificationResult2> verifyEmail();

    @NotNull
    Single<User2> signOut();

    @NotNull
    Single<Boolean> removeUser();

    @NotNull
    Completable magicLinkSignIn(@NotNull String email);

    @NotNull
    Completable restorePassword(@NotNull String email);

    @NotNull
    Single<UserStatus> rewardAd();

    @NotNull
    Single<RewardAdConfig> rewardAdConfig();

    @NotNull
    Single<UserStatus> redeem(@NotNull String code);

    @NotNull
    Single<UserStatus> restorePurchase(@NotNull String productId);

    @NotNull
    Single<Config> config();

    /**
     * The three link calls share one shape: a non-null expiration date passed as a string and a
     * Single of Integer.
     */
    @NotNull
    Single<Integer> vpn360Link(@NotNull String expirationDate);

    @NotNull
    Single<Integer> hexaLink(@NotNull String expirationDate);

    @NotNull
    Single<Integer> bnLink(@NotNull String expirationDate);

    /**
     * The only method that returns a protobuf ResponseStatus instead of an app model.
     */
    @NotNull
    Single<ResponseStatusOuterClass.ResponseStatus> downloadAppEmail(@NotNull String url, boolean isPreload);

    @NotNull
    Single<List<DeviceItem>> getDeviceList();

    @NotNull
    Completable terminateDeviceUserSession(@NotNull String sessionId);

    @NotNull
    Single<User2> googleSignIn(@NotNull String accessToken);

    @NotNull
    Completable updateSettings(boolean vpnAccelerator);

    @NotNull
    Completable activatePassWatch();

}
