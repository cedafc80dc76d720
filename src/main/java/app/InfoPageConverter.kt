/*
 * Converts a BundleApplication's info page into the Kraken client's InfoPage by rebuilding each
 * section (header, badges, description, factoids, features, footer) field by field. Badge icon
 * strings and feature field types are translated into the client's enums along the way.
 */
package app

import app.model.BadgeType
import app.model.BundleApplication
import app.model.FieldType
import com.anchorfree.kraken.client.InfoPage
import com.anchorfree.kraken.client.RewardType

class InfoPageConverter {

    fun convert(app: BundleApplication): InfoPage = app.infoPage.run {
        InfoPage(
            header = header.run {
                InfoPage.Header(title, text)
            },
            badges = badges.map {
                InfoPage.Badge(
                    when (it.icon) {
                        BadgeType.AWARD.serverName -> RewardType.AWARD
                        BadgeType.ACHIEVEMENT.serverName -> RewardType.ACHIEVEMENT
                        BadgeType.SECURITY.serverName -> RewardType.ACHIEVEMENT
                        BadgeType.USERS.serverName -> RewardType.USERS
                        else -> RewardType.UNKNOWN
                    },
                    it.text
                )
            },
            description = description.run {
                InfoPage.Description(title, text)
            },
            factoids = factoids.map {
                InfoPage.Factoid(it.title, it.text, it.footer)
            },
            features = features.run {
                // Inside run, title and features resolve on the features section itself, not on
                // the outer info page.
                InfoPage.Features(
                    title,
                    features.map {
                        InfoPage.Features.Feature(
                            it.name,
                            when (it.type) {
                                FieldType.TEXT -> com.anchorfree.kraken.client.FieldType.TEXT
                                FieldType.CHECKBOX -> com.anchorfree.kraken.client.FieldType.CHECKBOX
                            },
                            it.value
                        )
                    }
                )
            },
            footer = footer.run {
                InfoPage.Footer(text)
            }
        )
    }
}
