/*
 * Exposes a SHA-256 fingerprint of the app's APK signing certificates as a PassphraseKey, computed
 * once at construction and returned unchanged by every get().
 */
package app.signing

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import integrity.SigningInfoSource
import java.security.MessageDigest
import app.crypto3.PassphraseKey

class SigningCertHasher(private val context: Context) : SigningInfoSource {

  /**
   * The upper-case hex SHA-256 hash of the certificates this APK is signed with, as a [PassphraseKey].
   */
  private val sha256: PassphraseKey = PassphraseKey(getSha256SignatureApi28Impl().uppercase())

  override fun get(): PassphraseKey {
    return sha256
  }

  private fun getSha256SignatureApi28Impl(): String {
    // GET_SIGNING_CERTIFICATES needs API 28 or later, and a null signingInfo throws here, during
    // construction.
    val signatures: Array<Signature> =
      context.packageManager
        .getPackageInfo(
          context.packageName,
          PackageManager.GET_SIGNING_CERTIFICATES
        )
        .signingInfo!!
        .apkContentsSigners
    val md = MessageDigest.getInstance("SHA-256")
    // With several signers, all certificates feed one digest in array order, so the result depends
    // on that order.
    for (signature in signatures) {
      md.update(signature.toByteArray())
    }
    val hash = md.digest()
    return buildString {
      for (hexDigit in hash) {
        // Each byte gives two upper-case hex digits, with negatives shown as unsigned: 0x0A
        // becomes 0A and -1 becomes FF, so the 32-byte digest yields 64 characters.
        val hexString = String.format("%02X", hexDigit)
        append(hexString)
      }
    }
  }
}
