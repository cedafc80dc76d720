/*
 * Settings row model with a toggle switch and a separate row-click callback, both supplied through
 * the secondary constructor.
 */
package app.model2

internal data class SettingSwitchItem(
    val titleRes: Int,
    val descriptionRes: Int?,
    val iconRes: Int?,
    val isItemChecked: Boolean,
    val isNew: Boolean,
    override val featureId: String = "",
    val isFeatureAvailable: Boolean,
) : ItemBase(), FeatureAware {

    override val id: Int
        get() = titleRes * if (isFeatureAvailable) 1 else -1

    constructor(
        titleRes: Int,
        descriptionRes: Int?,
        iconRes: Int?,
        isItemChecked: Boolean,
        isNew: Boolean,
        featureId: String,
        isFeatureAvailable: Boolean,
        onToggle: (Boolean) -> Unit,
        onItemClick: () -> Unit,
    ) : this(
        titleRes,
        descriptionRes,
        iconRes,
        isItemChecked,
        isNew,
        featureId,
        isFeatureAvailable,
    ) {
        this.onToggle = onToggle
        this.onItemClick = onItemClick
    }

    lateinit var onToggle: (Boolean) -> Unit
    lateinit var onItemClick: () -> Unit
}
