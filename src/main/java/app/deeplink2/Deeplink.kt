/*
 * Carries a normalized deeplink URI, its extras, source labels and original URI.
 */
package app.deeplink2

import android.net.Uri
import android.os.Bundle

data class Deeplink(
  val deeplink: Uri,
  val extras: Bundle,
  val sourcePlacement: String,
  val sourceAction: String,
  val originalUri: Uri
)
