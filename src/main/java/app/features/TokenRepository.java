package app.features;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface TokenRepository {

    @NotNull
    public static final TokenDefaults Companion = TokenDefaults.instance;


    /**
     * setToken and getToken are synchronous; only fetchToken is asynchronous.
     */
    void setToken(@NotNull String token);

    @NotNull
    String getToken();

    @NotNull
    Single<String> fetchToken();
}
