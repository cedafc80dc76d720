/*
 * Enum of OAuth providers; getType() returns the lowercase key each constant was built with, for
 * example google for OAUTH_GOOGLE.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public enum OAuthType {

    OAUTH_GOOGLE("google"), OAUTH_FACEBOOK("facebook"), OAUTH_TWITTER("twitter"), OAUTH_HUAWEI("huawei");

    @NotNull
    private final String type;

    private OAuthType(String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return type;
    }
}
