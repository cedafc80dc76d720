/*
 * Singleton section that registers the key "gpr" with the GprConfig DTO class by passing both to
 * ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.GprConfig;

import org.jetbrains.annotations.NotNull;

public final class GprSection extends ConfigSection {
    @NotNull
    public static final GprSection INSTANCE = new GprSection("gpr", GprConfig.class);

    public GprSection(String name, Class type) {
        super(name, type);
    }

}
