package app.ui

import android.content.Context
import java.io.File

/** The directory of the debug files (configs a tester puts there), in the app's files. */
fun Context.debugStorage(): File = File(filesDir, "debug")
