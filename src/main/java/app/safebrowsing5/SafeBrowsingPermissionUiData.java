/*
 * Immutable value recording whether the safe-browsing permission is granted, with equality,
 * hashing and text all based on that one flag.
 */
package app.safebrowsing5;

import org.jetbrains.annotations.NotNull;

import resultstate.SerializableModel;

public final class SafeBrowsingPermissionUiData implements SerializableModel {
    public final boolean isPermissionGranted;

    public SafeBrowsingPermissionUiData(boolean isPermissionGranted) {
        this.isPermissionGranted = isPermissionGranted;
    }

    @NotNull
    public final SafeBrowsingPermissionUiData copy(boolean isPermissionGranted) {
        return new SafeBrowsingPermissionUiData(isPermissionGranted);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, returning false.
        if (!(o instanceof SafeBrowsingPermissionUiData)) {
            return false;
        }
        SafeBrowsingPermissionUiData other = (SafeBrowsingPermissionUiData) o;
        return isPermissionGranted == other.isPermissionGranted;
    }

    @Override
    public final int hashCode() {
        int granted = this.isPermissionGranted ? 1 : 0;
        // Yields 1 for true and 0 for false, consistent with equals comparing only the flag.
        return granted != 0 ? 1 : granted;
    }

    @Override
    @NotNull
    public String toString() {
        return "SafeBrowsingPermissionUiData(isPermissionGranted=" + this.isPermissionGranted + ")";
    }
}
