package app.logging

import android.annotation.SuppressLint
import app.rx.Schedulers2
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

/**
 * A debug tree that groups identical messages and forwards only the first one
 * of each group within 200 ms; repeats arriving in that window are dropped.
 */
open class BufferedLogTree constructor(
    internal val appSchedulers: Schedulers2
) : Timber.DebugTree() {

    /**
     * Must stay declared above the init block: initializers run in order, so the relay exists
     * before it is subscribed.
     */
    private val messageRelay: Relay<LogMessage> = PublishRelay.create<LogMessage>().toSerialized()

    init {
        initializeFilteredLogQueue()
    }

    @SuppressLint("CheckResult")
    private fun initializeFilteredLogQueue() {
        // Subscribed once, at once, for the tree's lifetime (a relay drops what comes before its
        // subscriber); the messages are handled on io. The returned Disposable is not kept.
        messageRelay
            .observeOn(appSchedulers.io())
            .groupBy(LogMessageIdentityFunction.instance)
            .flatMap(ThrottledGroupMapper(this))
            .subscribe(LogForwardConsumer(this), BufferedErrorConsumer(this))
    }

    /**
     * Produces tags like "(MainActivity.kt:42)"; a null fileName gives "(null:42)".
     */
    public override fun createStackElementTag(element: StackTraceElement): String {
        return "(" + element.fileName + ":" + element.lineNumber + ")"
    }

    /**
     * Final so every Timber call goes through the relay and its throttling.
     */
    public final override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        messageRelay.accept(LogMessage(priority, tag, message, throwable))
    }

    /**
     * Does the actual write; override this to change where forwarded messages go.
     */
    open fun processLog(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        super.log(priority, tag, message, throwable)
    }

    companion object

}
