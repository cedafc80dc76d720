package app.inject;

import com.google.common.base.Optional;

import javax.inject.Provider;

/**
 * The bindings of the lost modules that take two dependencies: 0 the preferences file name (an
 * optional override, else the default name); 1 the API's URL builder (the domains and the debug
 * config in).
 */
public final class ModulePairFactory implements Provider {
    public final Object module;
    public final Provider first;
    public final Provider second;
    public final int id;

    public ModulePairFactory(Object module, Provider first, Provider second, int id) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return ((Optional) first.get()).or(second.get());
            case 1:
                return ((app.domains.UrlBuilderProvider) module).urlBuilder((app.domains.DomainsProvider) first.get(),
                        (debug.config.DebugConfigManager) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
