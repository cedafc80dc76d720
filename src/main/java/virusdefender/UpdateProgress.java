package virusdefender;

/**
 * Progress of a signature update: the version the database holds and the version it is being
 * brought to (0 while unknown).
 */
public class UpdateProgress {
    public final long currentVersion;
    public final long targetVersion;

    public UpdateProgress(long currentVersion, long targetVersion) {
        this.currentVersion = currentVersion;
        this.targetVersion = targetVersion;
    }

    public long getCurrentVersion() {
        return currentVersion;
    }

    public long getTargetVersion() {
        return targetVersion;
    }

    @Override
    public String toString() {
        return "UpdateProgress{currentVersion=" + currentVersion + ", targetVersion=" + targetVersion + "}";
    }
}
