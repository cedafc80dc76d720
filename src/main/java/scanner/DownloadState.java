package scanner;

/*
 * Download states: start, download complete and download error.
 */
public enum DownloadState {
    /**
     * Declaration order fixes the ordinals, so new states must be appended to keep existing ones.
     */
    START,
    DOWNLOAD_COMPLETE,
    DOWNLOAD_ERROR
}
