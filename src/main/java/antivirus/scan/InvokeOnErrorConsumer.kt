/*
 * Runs a no-argument callback on any RxJava error and ignores the Throwable.
 */
package antivirus.scan

internal class InvokeOnErrorConsumer(
    private val callback: () -> Unit
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        callback.invoke()
    }
}
