package app.concurrent

import androidx.concurrent.futures.n_2

import com.google.common.util.concurrent.o1_2

import coroutines.CoroutineJob

/**
 * Kind 0 sends this job to attachCompleter, which returns tag.
 */
fun <T> CoroutineJob.asListenableFuture(tag: Any?): o1_2<T> = n_2.getFuture(
    TaskDispatcher(0, this, tag)
)
