/*
 * Groups two runtime exceptions for install referrer work: one wraps a failure while ending the
 * connection, and the other asks for a retry naming its source.
 */
package com.anchorfree.installreferrerrepository

internal class InstallReferrerClientRepository {

    /** Error while ending connection  */
    internal class EndConnectionException(cause: Throwable) :
        RuntimeException("Error while ending connection; Play Services may not be unavailable.", cause)

    /** retry install referrer request  */
    internal class MustRetryException(source: String) : RuntimeException("retry install referrer request: $source")
}
