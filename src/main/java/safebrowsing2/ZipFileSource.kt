/*
 * Reads a blacklist from a single file inside a zip archive held in raw resources. The file's
 * first line carries the version, and the other data lines hold a mask, ';', then comma-separated
 * label ids. Subclasses supply the resource id and the file name. `getSource` hands out a cold
 * flowable, so each subscription reopens and rereads the archive from the start.
 */
package safebrowsing2

import android.content.res.Resources
import app.notifications.BlacklistEntrySource
import app.notifications.SafeBrowsingSource
import app.rx.Schedulers2
import app.ui.rawSingleFileZipReader
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Supplier
import java.io.BufferedReader
import java.io.IOException
import timber.log.Timber
import safebrowsing.BlacklistMetadata

abstract class ZipFileSource(
    private val appSchedulers: Schedulers2,
    private val resources: Resources,
    private val resourceId: Int,
    val filename: String
) : BlacklistMetadata {

    fun readVersion(): Single<Long> {
        return Single.fromCallable<Long> {
            resources.rawSingleFileZipReader(resourceId, filename).useLines {
                // The version is the second ';' field of the first line: a first line "x;42" gives
                // 42. An empty file, a missing ';' or a non-numeric field throws, and the Single
                // fails with that error.
                val version = it.first().split(";")[1].toLong()
                Timber.i("$filename version is $version")
                version
            }
        }
            .subscribeOn(appSchedulers.io())
    }

    override fun getVersion(): Single<Long> {
        return readVersion()
    }

    /**
     * Lines are pulled on demand, so the file is never held whole in memory; blank and '#' lines
     * are dropped and entries go out in lists of up to 2500.
     */
    fun createEntryFlowable(): Flowable<List<BlacklistEntrySource>> {
        // emits the archive file line by line and closes the reader when done
        return Flowable.generate<String, BufferedReader>(
            Supplier { openReader() },
            BiConsumer<BufferedReader, Emitter<String>> { reader, emitter ->
                val line = reader.readLine()
                // Each call emits exactly one line, or completes at end of file. The disposer
                // below closes the reader on completion, error or cancellation.
                if (line != null) emitter.onNext(line) else emitter.onComplete()
            },
            Consumer { reader -> reader.close() }
        )
            .subscribeOn(appSchedulers.computation())
            .filter {
                it.isNotBlank()
            }
            // the version header and other '#' lines are not entries
            .filter(CommentLineFilter)
            .map {
                val components = it.split(";")
                val labelMask = components[INDEX_URL_MASK]
                val labels = components[INDEX_LABELS_ID].split(",").map(String::toInt)

                BlacklistEntrySource(labelMask, labels)
            }
            .buffer(BUFFER_ITEMS_CHUNK_SIZE)
    }

    @Throws(IOException::class)
    private fun openReader(): BufferedReader {
        // The supplier runs once per subscription, so this is logged and the archive reopened for
        // every subscriber.
        Timber.d("start emission of $filename elements")
        return resources.rawSingleFileZipReader(resourceId, filename)
    }

    override fun getSource(): Single<SafeBrowsingSource> {
        // Only building the wrapper happens on the io scheduler. The entries are read later, on
        // the computation scheduler, when the flowable is subscribed.
        return Single.fromCallable<SafeBrowsingSource> {
            SafeBrowsingSource(createEntryFlowable())
        }
            .subscribeOn(appSchedulers.io())
    }

    private companion object {

        /**
         * The last list may be shorter: for example, 6000 entries go out as lists of 2500, 2500
         * and 1000.
         */
        const val BUFFER_ITEMS_CHUNK_SIZE = 2500
        const val INDEX_URL_MASK = 0
        const val INDEX_LABELS_ID = 1
    }
}
