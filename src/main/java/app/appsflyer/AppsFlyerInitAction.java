/*
 * Runs AppsFlyer setup as a Kotlin suspend lambda over a CoroutineScope, reading every dependency
 * through AppsFlyerInitializer's static accessors. invoke builds a fresh copy through create,
 * bound to the same initializer, and runs invokeSuspend on that copy with Unit. invokeSuspend has
 * no suspension points, so the whole setup finishes in one pass and returns Unit.
 */
package app.appsflyer;

import timber.log.Timber;

import kotlin.ResultKt;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import push.OneSignalDataProvider;

import text.StringConcat;

/**
 * Coroutine block for AppsFlyer's SDK initialization.
 *
 * - Set OneSignal customer id as additional data when it is known.
 * - Initialize and start AppsFlyer's SDK.
 */
public final class AppsFlyerInitAction extends SuspendLambda implements Function2 {

    /**
     * The only state; every step in invokeSuspend reads its dependencies through it.
     */
    public final AppsFlyerInitializer tracker;

    public AppsFlyerInitAction(AppsFlyerInitializer appsFlyerInitializer, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.tracker = appsFlyerInitializer;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // The incoming value is ignored; the copy keeps only the initializer and the new
        // continuation.
        return new AppsFlyerInitAction(this.tracker, continuation);
    }

    public final Object invoke(@NotNull CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Work runs on the new instance from create, so the receiver itself is not resumed.
        return ((AppsFlyerInitAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Untyped bridge for Function2; arguments of the wrong type fail with ClassCastException.
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // The suspended marker is read but not used, since nothing below suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if resumed with a failed result, before any setup step runs.
        ResultKt.throwOnFailure(obj);
        AppsFlyerInitializer appsFlyerInitializer = this.tracker;
        String externalId = ((OneSignalDataProvider) AppsFlyerInitializer.getOneSignalDataProvider(appsFlyerInitializer)).getOneSignalExternalId();
        // An empty id skips only the additional data; the SDK is still initialized and started.
        if (externalId.length() != 0) {
            Timber.Forest.d(StringConcat.concat("#AppsFlyerTracker Set onesignalCustomerId = ", externalId, " (external ID)"));
            // Set as a one-entry map keyed onesignalCustomerId, before the init and start calls
            // below.
            AppsFlyerInitializer.getAppsFlyer(appsFlyerInitializer).setAdditionalData(MapsKt.mapOf(TuplesKt.to("onesignalCustomerId", externalId)));
        }
        ((DeepLinkHandler) AppsFlyerInitializer.getDeepLinkHandler(appsFlyerInitializer)).initialize();
        // The deep link handler is initialized just before this; init then gets the config API
        // key, a ConversionDataListener over the use case, and the context.
        AppsFlyerInitializer.getAppsFlyer(appsFlyerInitializer).init(AppsFlyerInitializer.getConfig(appsFlyerInitializer).getApiKey(), new ConversionDataListener(AppsFlyerInitializer.getAppsFlyerUseCase(appsFlyerInitializer)), AppsFlyerInitializer.getContext(appsFlyerInitializer));
        AppsFlyerInitializer.getAppsFlyer(appsFlyerInitializer).setDebugLog(AppsFlyerInitializer.getConfig(appsFlyerInitializer).debugLog);
        // Start is the last SDK call, after the debug-log flag from config has been applied.
        AppsFlyerInitializer.getAppsFlyer(appsFlyerInitializer).start(AppsFlyerInitializer.getContext(appsFlyerInitializer));
        Timber.Forest.i("#AppsFlyerTracker started");
        return Unit.INSTANCE;
    }
}
