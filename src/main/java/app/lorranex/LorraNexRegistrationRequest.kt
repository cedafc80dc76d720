/*
 * Value type pairing an ordered list of LorraNexParams with a destination Uri, compared by both
 * fields.
 */
package app.lorranex

import android.net.Uri

public class LorraNexRegistrationRequest(val lorraNexParams: List<LorraNexParams>, val destination: Uri) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LorraNexRegistrationRequest) return false
        // List equality compares elements in order, so it relies on LorraNexParams.equals.
        return lorraNexParams == other.lorraNexParams && destination == other.destination
    }

    override fun hashCode(): Int {
        // The list's hashCode is built from each element's LorraNexParams.hashCode in order, which
        // keeps hashing consistent with equals.
        return destination.hashCode() + lorraNexParams.hashCode() * 31
    }

    override fun toString(): String {
        return "LorraNexRegistrationRequest { LorraNexParams=$lorraNexParams, Destination=$destination"
    }
}
