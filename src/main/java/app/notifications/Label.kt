package app.notifications

/**
 * Read-only view exposing id, text and importance, with no setters. Kotlin form of Label.java,
 * whose implementers (HermesLabel, LabelEntity) are data classes overriding these as properties.
 */
interface Label {
    val id: Int

    val label: String

    val importance: Int
}
