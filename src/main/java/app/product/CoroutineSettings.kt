/*
 * Groups a job, dispatcher, context and scope so that coroutine setup can be passed around as one
 * value.
 */
package app.product

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

data class CoroutineSettings(
    val job: Job,
    val dispatcher: CoroutineDispatcher,
    val context: CoroutineContext,
    val scope: CoroutineScope
)
