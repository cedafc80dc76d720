/*
 * Ignores each received item and emits 0 into the given BehaviorSubject.
 */
package app.ui

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

class SubjectResetConsumer(
    private val subject: BehaviorSubject<Int>
) : Consumer<Any> {

    override fun accept(it: Any): Unit = subject.onNext(0)
}
