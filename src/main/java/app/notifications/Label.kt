package app.notifications

/**
 * Read-only view exposing id, text and importance, with no setters.
 */
interface Label {
    val id: Int

    val label: String

    val importance: Int
}
