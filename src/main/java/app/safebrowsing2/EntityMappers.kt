/*
 * Converts between Room rows and notification models; a FullBlacklistEntity already implements
 * LinkGroup, so it is returned as is.
 */
package app.safebrowsing2

import app.notifications.BlacklistEntrySource
import app.notifications.Label
import app.notifications.LinkGroup
import app.notifications.TimedLink
import app.notifications.WhitelistItem

/**
 * Converters between entities and domain models that related to safebrowsing task.
 */

internal fun FullBlacklistEntity.toModel(): LinkGroup = this

internal fun WhitelistEntry.toModel(): TimedLink = WhitelistItem(url, creationTime)

/**
 * Only urlMask is kept; its labels are stored separately as junction rows via
 * toBlacklistToLabelEntity.
 */
internal fun BlacklistEntrySource.toBlacklistEntity(): BlacklistEntry = BlacklistEntry(urlMask)

internal fun BlacklistEntrySource.toBlacklistToLabelEntity(labelId: Int): BlacklistToLabelEntity =
    BlacklistToLabelEntity(urlMask, labelId)

/**
 * Copies id, label and importance unchanged.
 */
internal fun Label.toLabelEntity(): LabelEntity = LabelEntity(id = id, label = label, importance = importance)

/**
 * Converts model implementing [TimedLink] to [WhitelistEntry].
 */
internal fun TimedLink.toWhitelistEntity(): WhitelistEntry = WhitelistEntry(url, creationTime)
