package app.savedstate2

import kotlin.properties.ReadWriteProperty

/**
 * Reads come back as T: the bundle holds what the property last set, or defaultValue.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SavedStateHolder.savedState(
    defaultValue: T,
    afterSet: () -> Unit = {},
): ReadWriteProperty<SavedStateHolder, T> = SavedStateProperty(defaultValue, afterSet) as ReadWriteProperty<SavedStateHolder, T>
