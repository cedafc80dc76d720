package app.viewmodel

/**
 * Holds no entries, so every lookup returns null for any key.
 */
object EmptyCreationExtras : CreationExtras() {
    override fun <T : Any?> get(key: Key<T>): T? = null
}
