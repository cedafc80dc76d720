package app.settings;

import org.jetbrains.annotations.NotNull;

import rn.o_2;
import rn.q_2;

public final class EmptyCountryIsoSource implements UserCountrySource {
    @Override
    @NotNull
    public o_2 userCountryIsoStream() {
        // Always yields the empty string as the country ISO value.
        return q_2.flowOf("");
    }
}
