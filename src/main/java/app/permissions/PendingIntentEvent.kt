/*
 * A permissions UI event carrying a PendingIntent, which ActionConsumer kind 0 sends.
 */
package app.permissions

import android.app.PendingIntent

class PendingIntentEvent(
  val intent: PendingIntent
) : PermissionsUiEvent()
