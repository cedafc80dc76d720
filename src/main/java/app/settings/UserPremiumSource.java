package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * The Flow it returns is never null.
 */
public interface UserPremiumSource {
    @NotNull
    Flow isUserPremiumStream();
}
