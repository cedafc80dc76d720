/*
 * Pairs a URL mask string with a list of integer label ids.
 */
package app.notifications

data class BlacklistEntrySource(val urlMask: String, val labelIds: List<Int>)
