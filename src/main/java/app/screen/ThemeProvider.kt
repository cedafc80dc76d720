package app.screen

/**
 * A screen of the BaseScreen stack, themed by [ScreenThemer]; [logThemeTag] tags the next log.
 */
interface ThemeProvider : ThemedController {
    fun logThemeTag()

    override fun uprootAll() = logThemeTag()
}
