/*
 * Singleton section that registers the key "service_discovery" with the ServiceDiscovery DTO class
 * by passing both to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.ServiceDiscovery;

import org.jetbrains.annotations.NotNull;

public final class ServiceDiscoverySection extends ConfigSection {
    @NotNull
    public static final ServiceDiscoverySection INSTANCE = new ServiceDiscoverySection("service_discovery", ServiceDiscovery.class);

    public ServiceDiscoverySection(String name, Class type) {
        super(name, type);
    }
}
