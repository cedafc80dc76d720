/*
 * Singleton section that registers the key "partner_api", not a name matching the class, with the
 * PartnerDomains DTO class through ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.PartnerDomains;

import org.jetbrains.annotations.NotNull;

public final class PartnerDomainsSection extends ConfigSection {
    @NotNull
    public static final PartnerDomainsSection INSTANCE = new PartnerDomainsSection("partner_api", PartnerDomains.class);

    public PartnerDomainsSection(String name, Class type) {
        super(name, type);
    }
}
