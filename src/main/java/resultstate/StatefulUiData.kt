/*
 * UI model holding a ResultState and an optional throwable. It can be copied from another instance
 * or built from an ActionStatus's state and throwable.
 */
package resultstate

open class StatefulUiData(
    val uiState: ResultState,
    val throwable: Throwable?
) : SerializableModel {

    constructor(state: StatefulUiData) : this(state.uiState, state.throwable)
    constructor(actionStatus: ActionStatus) : this(actionStatus.state, actionStatus.t)

    override fun toString(): String =
        "StatefulBaseUiData(uiState=$uiState, throwable=$throwable)"
}
