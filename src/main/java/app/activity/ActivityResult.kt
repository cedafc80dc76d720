/*
 * Value type pairing request and result codes with an optional result Intent.
 */
package app.activity

import android.content.Intent

data class ActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
)
