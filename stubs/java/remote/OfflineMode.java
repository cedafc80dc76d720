/*
 * Stand-in for the tracking SDK's offline switch (the SDK is not served by Maven Central): tells a
 * request service whether the app wants it to stay off the network.
 */
package remote;

public interface OfflineMode {
    boolean isOffline();
}
