package app.config2

import android.content.Context
import java.io.File

/** Where the app writes its log files. */
object LogFileLocations {
    /** The file the user logs (debug logs feature) go to, in the app's files directory. */
    @JvmStatic
    fun userLogsFile(context: Context): File = File(context.filesDir, "user_logs.txt")
}
