/*
 * Value holder for a registration Uri and a debug-key flag, with equality based on both fields.
 */
package app.lorranex

import android.net.Uri

public class LorraNexParams(
    public val registrationUri: Uri,
    public val isDebugKeyAllowed: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LorraNexParams) return false
        return registrationUri == other.registrationUri && isDebugKeyAllowed == other.isDebugKeyAllowed
    }

    override fun hashCode(): Int {
        // Computed as uri hash times 31 plus the flag's hash, so objects that are equal under
        // equals share a hash code.
        return isDebugKeyAllowed.hashCode() + registrationUri.hashCode() * 31
    }

    override fun toString(): String {
        return "LorraNexParams { RegistrationUri=$registrationUri, DebugKeyAllowed=$isDebugKeyAllowed }"
    }
}
