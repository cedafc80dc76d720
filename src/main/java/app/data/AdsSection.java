/*
 * Singleton section that registers the key "ads" with the Ads DTO class through ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.Ads;

import org.jetbrains.annotations.NotNull;

public final class AdsSection extends ConfigSection {
    @NotNull
    public static final AdsSection INSTANCE = new AdsSection("ads", Ads.class);

    public AdsSection(String name, Class type) {
        super(name, type);
    }
}
