/*
 * Singleton section that registers the key "reachability" with the ReachabilityConfig DTO class by
 * passing both to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.ReachabilityConfig;

import org.jetbrains.annotations.NotNull;

public final class ReachabilitySection extends ConfigSection {
    @NotNull
    public static final ReachabilitySection INSTANCE = new ReachabilitySection("reachability", ReachabilityConfig.class);

    public ReachabilitySection(String name, Class type) {
        super(name, type);
    }


}
