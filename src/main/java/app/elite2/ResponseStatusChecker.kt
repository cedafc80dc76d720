/*
 * Rejects a ResponseStatus whose success flag is false by throwing an EliteException built from
 * it; a successful status returns without effect.
 */
package app.elite2

import com.anchorfree.eliteapi.exceptions.EliteException
import proto.api.ResponseStatusOuterClass

class ResponseStatusChecker : ScanResultsCompanion<ResponseStatusOuterClass.ResponseStatus> {
    override fun throwIfHasError(value: ResponseStatusOuterClass.ResponseStatus) {
        if (!value.success) {
            throw EliteException.fromProtobufResponse(value)
        }
    }
}
