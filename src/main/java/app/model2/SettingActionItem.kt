/*
 * Settings row model that runs a callback when tapped; its detail text comes from either a literal
 * string or a string resource.
 */
package app.model2

import android.content.res.Resources

internal data class SettingActionItem(
    val titleRes: Int,
    val descriptionRes: Int? = null,
    private val description: String? = null,
    val iconRes: Int?,
    val isBadgeShown: Boolean,
    val isNew: Boolean = false,
    override val featureId: String = "",
) : ItemBase(), FeatureAware {

    init {
        // Exactly one of description and descriptionRes must be non-null; passing both or neither
        // throws IllegalArgumentException.
        require((description == null && descriptionRes != null) || (description != null && descriptionRes == null)) {
            "either descriptionRes or description must be set"
        }
    }

    override val id: Int
        get() = titleRes

    fun getDescription(resources: Resources): String {
        return description ?: resources.getString(requireNotNull(descriptionRes))
    }

    constructor(
        titleRes: Int,
        descriptionRes: Int? = null,
        description: String? = null,
        iconRes: Int?,
        action: () -> Unit,
        isBadgeShown: Boolean,
        isNew: Boolean = false,
        featureId: String = "",
    ) : this(
        titleRes,
        descriptionRes,
        description,
        iconRes,
        isBadgeShown,
        isNew,
        featureId,
    ) {
        this.action = action
    }

    /**
     * Only the secondary constructor sets this, and it sits outside the primary constructor, so
     * equals, hashCode and copy ignore it; reading it on an item built any other way throws.
     */
    lateinit var action: () -> Unit
}
