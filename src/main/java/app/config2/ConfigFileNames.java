/*
 * Names the JSON files for debug and dumped client configuration.
 */
package app.config2;

import org.jetbrains.annotations.NotNull;

public final class ConfigFileNames {

    @NotNull
    public static final ConfigFileNames INSTANCE = new ConfigFileNames();

    @NotNull
    public static final String DEBUG_CDMS_CONFIG_FILE = "whoami.json";

    @NotNull
    private static final String DEBUG_DUMP_CONFIG_FILE = "client_config.json";

    @NotNull
    public final String getCdmsConfigDumpFilename(boolean z) {
        // The flag picks the prefix: true gives "elite_client_config.json", false gives
        // "free_client_config.json".
        StringBuilder sb = new StringBuilder();
        sb.append(z ? "elite" : "free");
        sb.append("_client_config.json");
        return sb.toString();
    }
}
