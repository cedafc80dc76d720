/*
 * Wraps some data with a StateHolder, and exposes that holder's state and throwable by delegation.
 */
package resultstate

class DataState internal constructor(
    private val availableData: Any?,
    private val presentationState: StateHolder
) : StateHolder by presentationState, SerializableModel {

    /**
     * Gives the throwable only in the ERROR state. Any other state throws IllegalStateException,
     * and ERROR with a null throwable fails requireNotNull.
     */
    val error: Throwable
        get() = when (presentationState.state) {
            ResultState.ERROR -> requireNotNull(presentationState.t)
            else -> throw IllegalStateException("the state $presentationState doesn't have error")
        }

    override fun toString(): String =
        "DataState(availableData=$availableData, presentationState=$presentationState)"

    companion object
}
