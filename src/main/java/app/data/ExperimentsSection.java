/*
 * Singleton section that registers the key "experiments" with the Experiments DTO class by passing
 * both to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.Experiments;

import org.jetbrains.annotations.NotNull;

public final class ExperimentsSection extends ConfigSection {
    @NotNull
    public static final ExperimentsSection INSTANCE = new ExperimentsSection("experiments", Experiments.class);

    public ExperimentsSection(String name, Class type) {
        super(name, type);
    }
}
