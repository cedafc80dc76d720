package app.savedstate2

/**
 * The savedState callback that does nothing after a value is set.
 */
object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
