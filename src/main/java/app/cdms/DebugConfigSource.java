package app.cdms;

import app.android.platform.AppFileHelper;
import app.data.HermesLogger;
import app.settings.UserPremiumSource;
import com.google.gson.Gson;
import debug.config.DebugConfigManager;

/**
 * The debug build's config source, built by the graph (UseCaseFactory case 3). Its body is lost
 * from the tree (only its coroutine continuations, GetConfigContinuation and StoreConfigAlias,
 * remain), so it holds what the graph gives it and nothing reads it yet.
 */
public final class DebugConfigSource {
    public final EmbeddedConfigSource embeddedConfigSource;
    public final UserPremiumSource userPremiumSource;
    public final Gson gson;
    public final DebugConfigManager debugPreferences;
    public final AppFileHelper fileFactory;
    public final HermesLogger logger;

    public DebugConfigSource(EmbeddedConfigSource embeddedConfigSource, UserPremiumSource userPremiumSource, Gson gson,
            DebugConfigManager debugPreferences, AppFileHelper fileFactory, HermesLogger logger) {
        this.embeddedConfigSource = embeddedConfigSource;
        this.userPremiumSource = userPremiumSource;
        this.gson = gson;
        this.debugPreferences = debugPreferences;
        this.fileFactory = fileFactory;
        this.logger = logger;
    }
}
