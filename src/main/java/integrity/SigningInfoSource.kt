package integrity

import app.crypto3.PassphraseKey

/**
 * A key derived from how this APK is signed.
 */
interface SigningInfoSource {
    fun get(): PassphraseKey
}
