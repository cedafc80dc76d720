/*
 * Enum of connection kinds, each carrying a display label from getTypeName(); for example
 * DISCONNECTED yields N/A rather than its constant name.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public enum NetworkType {
    DISCONNECTED("N/A"), CELLULAR("Cellular"), WIFI("Wi-Fi"), ETHERNET("Ethernet"), UNKNOWN("Unknown");

    @NotNull
    private final String typeName;

    private NetworkType(String typeName) {
        this.typeName = typeName;
    }

    @NotNull
    public final String getTypeName() {
        return typeName;
    }
}
