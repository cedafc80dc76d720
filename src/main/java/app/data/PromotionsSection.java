/*
 * Singleton section that registers the key "promotions" with the PromotionsList DTO class by
 * passing both to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.PromotionsList;

import org.jetbrains.annotations.NotNull;

public final class PromotionsSection extends ConfigSection {
    @NotNull
    public static final PromotionsSection INSTANCE = new PromotionsSection("promotions", PromotionsList.class);

    public PromotionsSection(String name, Class type) {
        super(name, type);
    }
}
