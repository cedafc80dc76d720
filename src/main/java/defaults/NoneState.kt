package defaults

/**
 * The test mode the app runs in: [NONE] normally (what [NoneSupplier] gives), [UI] under UI tests.
 */
enum class NoneState {
    NONE,
    UI,
}
