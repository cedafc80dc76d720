/*
 * Checks a raw AppsFlyerInstall response by parsing the bytes as protobuf and passing the embedded
 * response status to the shared STATUS checker.
 */
package app.elite2

import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.AppsFlyerInstallOuterClass

class AppsFlyerInstallStatusChecker : ScanResultsCompanion<ByteArray> {
    override fun throwIfHasError(value: ByteArray) {
        try {
            val appsFlyerInstall = AppsFlyerInstallOuterClass.AppsFlyerInstall.parseFrom(value)
            ScanResultsCompanion.STATUS.throwIfHasError(appsFlyerInstall.responseStatus)
        } catch (e: InvalidProtocolBufferException) {
            // Only parse failures are caught here, and they are rethrown with the raw bytes
            // attached; exceptions from the status check propagate unchanged.
            throw EliteException.protobufParse(e, value)
        }
    }
}
