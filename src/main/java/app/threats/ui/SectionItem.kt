package app.threats.ui

/**
 * sectionTime is shown as given; threatsCount selects the plural wording.
 */
data class SectionItem(
    override val id: Any,
    val sectionTime: String,
    val threatsCount: Int
) : ThreatListItem()
