/*
 * Exposes the primary, secondary, developer and custom certificate strings as instance getters,
 * each forwarding straight to a static accessor on ScanResultsCompanion, so every instance returns
 * the values that companion supplies. The three empty static methods play no part in this.
 */
package api;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CertificateSet {
    public static void getPRIMARY_CERTIFICATE$annotations() {
    }
    
    public static void getSECONDARY_CERTIFICATE$annotations() {
    }
    
    public static void getDEVELOPER_CERTIFICATE$annotations() {
    }
    
    @NotNull
    public final String getPRIMARY_CERTIFICATE() {
        return ScanResultsCompanion.getPrimaryCertificate();
    }
    
    @NotNull
    public final String getSECONDARY_CERTIFICATE() {
        return ScanResultsCompanion.getSecondaryCertificate();
    }
    
    @NotNull
    public final String getDEVELOPER_CERTIFICATE() {
        return ScanResultsCompanion.getDeveloperCertificate();
    }
    
    @NotNull
    public final List<String> getCUSTOM_CERTIFICATES() {
        return ScanResultsCompanion.getCustomCertificates();
    }
}
