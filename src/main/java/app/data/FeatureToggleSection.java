/*
 * Singleton section that registers the key "feature_toggle" with the FeatureToggleConfig DTO class
 * by passing both to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.FeatureToggleConfig;

import org.jetbrains.annotations.NotNull;

public final class FeatureToggleSection extends ConfigSection {
    @NotNull
    public static final FeatureToggleSection INSTANCE = new FeatureToggleSection("feature_toggle", FeatureToggleConfig.class);

    public FeatureToggleSection(String name, Class type) {
        super(name, type);
    }
}
