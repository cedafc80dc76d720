package tracking.source

import io.reactivex.rxjava3.core.Observable

/**
 * The source of the remote config, observed for the trackers' properties.
 */
public interface SdTrackingSource {
    public fun sdSourceStream(): Observable<CdmsSource>
}
