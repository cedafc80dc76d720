/*
 * Singleton section that registers the key "privacy_policy_update" with the PrivacyPolicyUpdate
 * DTO class by passing both to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.PrivacyPolicyUpdate;

import org.jetbrains.annotations.NotNull;

public final class PrivacyPolicyUpdateSection extends ConfigSection {
    @NotNull
    public static final PrivacyPolicyUpdateSection INSTANCE = new PrivacyPolicyUpdateSection("privacy_policy_update", PrivacyPolicyUpdate.class);

    public PrivacyPolicyUpdateSection(String name, Class type) {
        super(name, type);
    }
}
