package app.threats.ui

/**
 * sectionTime is shown as given; threatsCount selects the plural wording.
 */
data class SectionItem(
    override val id: Any,
    val sectionTime: String,
    val threatsCount: Int
) : ThreatListItem() {
    /** A day's section: the day is its id, with the day's title and its number of threats. */
    constructor(sectionDate: java.time.LocalDate, title: String, threatListSize: Int) : this(sectionDate as Any, title, threatListSize)
}
