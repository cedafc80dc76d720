/*
 * Singleton section that registers the key "safe_browsing_labels" with the SafeBrowsingLabels DTO
 * class by passing both to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.SafeBrowsingLabels;

import org.jetbrains.annotations.NotNull;

public final class SafeBrowsingLabelsSection extends ConfigSection {
    @NotNull
    public static final SafeBrowsingLabelsSection INSTANCE = new SafeBrowsingLabelsSection("safe_browsing_labels", SafeBrowsingLabels.class);

    public SafeBrowsingLabelsSection(String name, Class type) {
        super(name, type);
    }
}
