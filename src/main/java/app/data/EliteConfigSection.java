/*
 * Singleton section that registers the key "elite" with the EliteConfig DTO class by passing both
 * to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.EliteConfig;

import org.jetbrains.annotations.NotNull;

public final class EliteConfigSection extends ConfigSection {
    @NotNull
    public static final EliteConfigSection INSTANCE = new EliteConfigSection("elite", EliteConfig.class);

    public EliteConfigSection(String name, Class type) {
        super(name, type);
    }
}
