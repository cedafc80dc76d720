package app.ui

/**
 * System bar state of an activity: the legacy visibility flags (below API 30) and the light-bar
 * appearance (API 30 and later). Callers name the fields two ways; both names read and write the
 * same value.
 */
data class SystemUiBarFlags(
    var visibility: Int,
    var lightStatusBars: Boolean = false,
    var lightNavigationBars: Boolean = false,
) {
    var flags: Int
        get() = visibility
        set(value) {
            visibility = value
        }

    var statusBarLight: Boolean
        get() = lightStatusBars
        set(value) {
            lightStatusBars = value
        }

    var navigationBarLight: Boolean
        get() = lightNavigationBars
        set(value) {
            lightNavigationBars = value
        }
}
