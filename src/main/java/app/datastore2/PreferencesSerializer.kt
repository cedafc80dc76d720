/*
 * Parses a stored preference map from a stream and reports malformed protobuf data as a corruption
 * error.
 */
package app.datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream

class PreferencesSerializer {
    @Throws(IOException::class)
    fun readFrom(input: InputStream): PreferenceMap {
        try {
            return PreferenceMap.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException lets a DataStore corruption handler replace the
            // file instead of the read simply failing.
            throw CorruptionException("Unable to parse preferences proto.", exception)
        }
    }
}
