package virusdefender;

/**
 * Told on the main thread whether a quarantined threat was deleted.
 */
public interface ThreatCallback {
    void onThreatDeleted(ThreatInfo threatInfo, boolean deleted);
}
