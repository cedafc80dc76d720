/*
 * Closes a blacklist reader once a stream is done with it, logging the source's filename first.
 */
package safebrowsing2

import io.reactivex.rxjava3.functions.Consumer
import java.io.BufferedReader
import timber.log.Timber

class BlacklistReaderCloser(private val source: ZipFileSource) : Consumer<BufferedReader> {

    override fun accept(reader: BufferedReader) {
        Timber.d("close ${source.filename} file")
        reader.close()
    }

}
