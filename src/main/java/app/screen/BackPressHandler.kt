package app.screen

/**
 * A controller told about a hardware back press before the routers handle it.
 */
interface BackPressHandler {
    fun onBackPressed()
}
