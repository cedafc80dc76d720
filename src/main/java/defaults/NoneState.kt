package defaults

/**
 * A test mode the app can run in; NONE is a normal run, UI a run under UI tests.
 */
enum class NoneState {
    NONE,
    UI,
}
