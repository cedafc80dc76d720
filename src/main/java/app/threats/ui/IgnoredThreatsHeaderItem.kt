/*
 * List entry marking the header above ignored threats, keyed by id.
 */
package app.threats.ui

data class IgnoredThreatsHeaderItem(override val id: Any) : ThreatListItem()
