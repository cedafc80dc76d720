/*
 * Dependency-injection provider that, on each get(), takes a ScanResultDaoBase from the wrapped
 * provider and wraps it in a new ScanResultDao returned as a ScanResultRepository. The cast fails
 * if the wrapped provider yields another type.
 */
package app.scan2;

public final class ScanStoreFactory implements javax.inject.Provider {
    public final javax.inject.Provider provider;

    public ScanStoreFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static ScanStoreFactory create(javax.inject.Provider provider) {
        return new ScanStoreFactory(provider);
    }

    @Override
    public final Object get() {
        return newInstance((ScanResultDaoBase) this.provider.get());
    }

    public static app.infection.ScanResultRepository newInstance(ScanResultDaoBase scanResultDaoBase) {
        return new ScanResultDao(scanResultDaoBase);
    }
}
