package app.appsflyer;

import ap.e_2;

import app.util.n_2;
import app.util.r_2;

import hk.a2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lk.a_2;

import on.b1_2;

import org.jetbrains.annotations.NotNull;

import mk.k_2;

import nk.m_2;

import push.OneSignalDataProvider;

import text.StringConcat;

/**
 * Coroutine block for AppsFlyer's SDK initialization.
 *
 * - Set OneSignal customer id as additional data when it is known.
 * - Initialize and start AppsFlyer's SDK.
 */
public final class AppsFlyerInitAction extends m_2 implements Function2 {

    /**
     * Every dependency below is read from this instance through static accessors each time it is
     * needed.
     */
    public final AppsFlyerInitializer tracker;

    public AppsFlyerInitAction(AppsFlyerInitializer appsFlyerInitializer, a_2 continuation) {
        super(2, continuation);
        this.tracker = appsFlyerInitializer;
    }

    @NotNull
    @Override
    public final a_2<Unit> create(Object obj, @NotNull a_2<?> continuation) {
        // Only tracker is carried over; the obj argument is ignored.
        return new AppsFlyerInitAction(this.tracker, continuation);
    }

    public final Object invoke(@NotNull b1_2 coroutineScope, a_2<? super Unit> continuation) {
        // Each call builds a new instance through create, so no state is shared between runs.
        return ((AppsFlyerInitAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts are unchecked, so wrong argument types throw ClassCastException.
        return invoke((b1_2) obj, (a_2) obj2);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // The suspension marker is fetched but not used, because this block never suspends and
        // always returns Unit.
        k_2.getCOROUTINE_SUSPENDED();
        // Rethrows if the block was resumed with a failure result, before any SDK call is made.
        n_2.throwOnFailure(obj);
        AppsFlyerInitializer appsFlyerInitializer = this.tracker;
        String externalId = ((OneSignalDataProvider) AppsFlyerInitializer.getOneSignalDataProvider(appsFlyerInitializer)).getOneSignalExternalId();
        // A null ID would throw here. An empty ID skips the additional data, so only a non-empty
        // ID is logged and sent.
        if (externalId.length() != 0) {
            e_2.Forest.d(StringConcat.concat("#AppsFlyerTracker Set onesignalCustomerId = ", externalId, " (external ID)"));
            AppsFlyerInitializer.getAppsFlyer(appsFlyerInitializer).setAdditionalData(a2_2.mapOf(r_2.to("onesignalCustomerId", externalId)));
        }
        ((DeepLinkHandler) AppsFlyerInitializer.getDeepLinkHandler(appsFlyerInitializer)).initialize();
        // The deep link handler, initialized just above, is ready before the SDK is initialized
        // and started.
        AppsFlyerInitializer.getAppsFlyer(appsFlyerInitializer).init(AppsFlyerInitializer.getConfig(appsFlyerInitializer).getApiKey(), new ConversionDataListener(AppsFlyerInitializer.getAppsFlyerUseCase(appsFlyerInitializer)), AppsFlyerInitializer.getContext(appsFlyerInitializer));
        // Debug logging is set between init and start, and start is always the last SDK call.
        AppsFlyerInitializer.getAppsFlyer(appsFlyerInitializer).setDebugLog(AppsFlyerInitializer.getConfig(appsFlyerInitializer).debugLog);
        AppsFlyerInitializer.getAppsFlyer(appsFlyerInitializer).start(AppsFlyerInitializer.getContext(appsFlyerInitializer));
        e_2.Forest.i("#AppsFlyerTracker started");
        return Unit.INSTANCE;
    }
}
