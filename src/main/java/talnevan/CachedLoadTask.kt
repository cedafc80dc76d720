/*
 * Shares one in-flight load among callers. The first call starts the load and feeds its result
 * into a SingleSubject. Later calls get that same subject until it holds a value or an error, and
 * the next call after that starts a fresh load. The lock makes the check and the replacement of
 * the subject one step.
 */
package talnevan

import app.rx.Schedulers2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import timber.log.Timber

class CachedLoadTask(private val schedulers: Schedulers2, private val tag: String, loadTask: ()-> Single<Any>) : DataLoader {
    lateinit var subject: SingleSubject<Any>
    /**
     * fromCallable defers calling loadTask until each subscription, so every new load builds a new
     * inner Single, which SingleIdentity then flattens.
     */
    private val loadTaskObservable: Single<Single<Any>> = Single.fromCallable(loadTask)

    private val lock= ReentrantLock()

    override fun loadNewData(): Single<Any> {
        lock.withLock {
            // A finished subject is replaced, so a result is never reused after completion; only a
            // load still running is shared.
            if (!::subject.isInitialized || subject.hasValue() || subject.hasThrowable()) {
                Timber.Forest.d("starting new load task: $tag")
                subject = SingleSubject.create<Any>()
                loadTaskObservable
                    .flatMap(SingleIdentity)
                    .doFinally { logTaskCompleted() }
                    .subscribeOn(schedulers.io())
                    .subscribe(subject)
            } else {
                Timber.Forest.d("return current load task: $tag")
            }
            // Each caller receives the shared subject with delivery moved to the io scheduler.
            return subject.observeOn(schedulers.io())
        }
    }

    private fun logTaskCompleted() {
        Timber.Forest.d("load task completed: $tag")
    }
}
