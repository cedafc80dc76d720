package app.scan2;

/**
 * Builds a new ScanResultRepository on every get(), using the DAO its provider returns.
 */
public final class ScanStoreFactory implements fk.a_2 {
    public final fk.a_2 provider;

    public ScanStoreFactory(fk.a_2 provider) {
        this.provider = provider;
    }

    public static ScanStoreFactory create(fk.a_2 provider) {
        return new ScanStoreFactory(provider);
    }

    @Override
    public final Object get() {
        return newInstance((ScanResultDaoBase) this.provider.get());
    }

    public static ScanResultRepository newInstance(ScanResultDaoBase scanResultDaoBase) {
        return new ScanResultRepository(scanResultDaoBase);
    }
}
