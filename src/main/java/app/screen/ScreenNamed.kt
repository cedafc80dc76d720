package app.screen

/**
 * A screen with a tracking name; null sends no view events.
 */
interface ScreenNamed {
    val screenName: String?
}
