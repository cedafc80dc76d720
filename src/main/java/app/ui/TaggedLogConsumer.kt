package app.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Логгирует сообщение из лямбды [messageProvider].
 * Если [tag] отличен от null, сначала задает его как тег лога.
 */
class TaggedLogConsumer<T : Any>(private val tag: String?, private val messageProvider: (T) -> String) : Consumer<T> {
    override fun accept(it: T) {
        if (tag != null) {
            // Timber applies a tag only to the next log call, so it is set just before logging.
            Timber.tag(tag)
        }
        Timber.d(messageProvider(it))
    }
}
