/*
 * Pairs a ResultState with an optional throwable. Of the factory functions, only error sets the
 * throwable; the others leave it null.
 */
package resultstate

data class ActionStatus(
    override val state: ResultState = ResultState.IDLE,
    override val t: Throwable? = null
) : StateHolder {

    companion object {

        fun idle(): ActionStatus = ActionStatus()
        fun progress(): ActionStatus = ActionStatus(ResultState.IN_PROGRESS)
        fun success(): ActionStatus = ActionStatus(ResultState.SUCCESS)
        fun error(t: Throwable): ActionStatus = ActionStatus(ResultState.ERROR, t)
    }
}
