/*
 * Declares the config section "version_update" with payload type UpdateConfig, shared through the
 * single INSTANCE created at class load.
 */
package app.data;

import com.anchorfree.hermes.data.dto.UpdateConfig;

import org.jetbrains.annotations.NotNull;

public final class VersionUpdateKey extends ConfigSection {

    public VersionUpdateKey(String str, Class cls) {
        super(str, cls);
    }

    @NotNull
    public static final VersionUpdateKey INSTANCE = new VersionUpdateKey("version_update", UpdateConfig.class);
}
