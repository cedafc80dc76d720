package app.savedstate2

import kotlin.properties.ReadWriteProperty

/**
 * T only types defaultValue; the returned delegate is untyped, so reads yield Any?.
 */
fun <T> SavedStateHolder.savedState(
    defaultValue: T,
    afterSet: () -> Unit = {},
): ReadWriteProperty<SavedStateHolder, Any?> = SavedStateProperty(defaultValue, afterSet)
