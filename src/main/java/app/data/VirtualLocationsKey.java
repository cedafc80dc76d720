/*
 * Declares the config section "virtual_locations" with payload type VirtualLocationList, shared
 * through the single INSTANCE created at class load.
 */
package app.data;

import com.anchorfree.hermes.data.dto.VirtualLocationList;

import org.jetbrains.annotations.NotNull;

public final class VirtualLocationsKey extends ConfigSection {

    public VirtualLocationsKey(String str, Class cls) {
        super(str, cls);
    }

    @NotNull
    public static final VirtualLocationsKey INSTANCE = new VirtualLocationsKey("virtual_locations", VirtualLocationList.class);
}
