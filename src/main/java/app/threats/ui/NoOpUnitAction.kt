package app.threats.ui

/** The do-nothing click actions a threat row has until its adapter gives it real ones. */
object NoOpUnitAction {
    val NO_OP_1: () -> Unit = {}
    val NO_OP_2: () -> Unit = {}
    val NO_OP_3: () -> Unit = {}
}
