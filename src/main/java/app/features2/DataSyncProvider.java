/*
 * Returns the Optional's DataSyncRepository when one is present, or otherwise the shared fallback
 * that completes at once.
 */
package app.features2;

import com.google.common.base.Optional;

public final class DataSyncProvider {

    public DataSyncRepository provideImplementation(Optional product) {
        return (DataSyncRepository) product.or(DataSyncRepository.Companion.getEMPTY());
    }
}
