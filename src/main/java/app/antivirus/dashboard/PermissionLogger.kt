package app.antivirus.dashboard

import ap.e_2

object PermissionLogger : (Boolean) -> Unit{
    override fun invoke(granted: Boolean) {
        // Only logs the result and takes no other action on it.
        e_2.Forest.d("Permission for notifications granted: $granted")
    }
}
