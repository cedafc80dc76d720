/*
 * Singleton section that registers the key "partner_config" with the PartnerConfig DTO class by
 * passing both to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.PartnerConfig;

import org.jetbrains.annotations.NotNull;

public final class PartnerConfigSection extends ConfigSection {
    @NotNull
    public static final PartnerConfigSection INSTANCE = new PartnerConfigSection("partner_config", PartnerConfig.class);

    public PartnerConfigSection(String name, Class type) {
        super(name, type);
    }
}
