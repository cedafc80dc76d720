package app.filelogger

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import app.logging.BufferedLogTree
import app.rx.Schedulers2

class ContentProviderLogTree(
    private val ctx: Context,
    appSchedulers: Schedulers2
) : BufferedLogTree(appSchedulers) {

    private val contentResolver = ctx.contentResolver

    override fun processLog(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        val uri = Uri.parse("content://${ctx.packageName}.provider.logs")
        // The throwable travels as its stack trace string. A null tag or a null throwable becomes
        // a null entry in the Bundle.
        val avenger = bundleOf(
            ARG_PRIORITY to priority,
            ARG_TAG to tag,
            ARG_THROWABLE to throwable?.let { Log.getStackTraceString(throwable) },
            ARG_MESSAGE to message
        )
        contentResolver.call(uri, METHOD, null, avenger)
    }

    /**
     * The method name and Bundle keys; the receiving provider has to read the same strings.
     */
    companion object {
        const val METHOD = "log"
        const val ARG_PRIORITY = "priority"
        const val ARG_TAG = "tag"
        const val ARG_THROWABLE = "throwable"
        const val ARG_MESSAGE = "message"
    }
}
