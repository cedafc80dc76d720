/*
 * Declares the config section "timewall-info" with payload type TimeWallConfig, shared through the
 * INSTANCE created at class load.
 */
package app.data;

import com.anchorfree.hermes.data.dto.TimeWallConfig;

import org.jetbrains.annotations.NotNull;

public final class TimeWallInfoKey extends ConfigSection {

    public TimeWallInfoKey(String str, Class cls) {
        super(str, cls);
    }

    @NotNull
    public static final TimeWallInfoKey INSTANCE = new TimeWallInfoKey("timewall-info", TimeWallConfig.class);
}
