/*
 * Maps an InfoPage proto into the InfoPage2 model field by field. Header, description and footer
 * copy their text fields. The badge, factoid and feature lists are mapped element by element and
 * keep their order. Each feature's proto type becomes the matching FieldType.
 */
package api.converter

import app.model.Badge
import app.model.Description
import app.model.Factoid
import app.model.Feature as Feature2
import app.model.Features
import app.model.FieldType
import app.model.Footer
import app.model.Header2
import app.model.InfoPage2
import proto.api.BundleConfigOuterClass.BundleConfig.BundleApplication.InfoPage
import proto.api.BundleConfigOuterClass.BundleConfig.BundleApplication.InfoPage.Features.Item

class BundleConfigConverter {

    /**
     * Empty repeated fields become empty lists, not null.
     */
    fun convert(source: InfoPage) = InfoPage2(
        header = Header2(
            title = source.header.title,
            text = source.header.text
        ),
        badges = source.badgesList.map { badge ->
            Badge(
                icon = badge.icon,
                text = badge.text,
            )
        },
        description = Description(
            title = source.description.title,
            text = source.description.text,
        ),
        factoids = source.factoidsList.map { factoid ->
            Factoid(
                title = factoid.title,
                text = factoid.text,
                footer = factoid.footer,
            )
        },
        features = Features(
            title = source.features.title,
            features = source.features.itemsList.map { item ->
                Feature2(
                    name = item.name,
                    value = item.value,
                    type = when (item.type) {
                        // Because this when is used as an expression over an enum, it must be
                        // exhaustive, so a new Item.Type constant needs its own branch here or the
                        // build fails.
                        Item.Type.TEXT -> FieldType.TEXT
                        Item.Type.CHECKBOX -> FieldType.CHECKBOX
                    }
                )
            }
        ),
        footer = Footer(
            text = source.footer.text,
        )
    )
}
