/*
 * A no-argument function that always returns true, shared through the ALWAYS_TRUE instance.
 */
package app.ui

class AlwaysTrueFunction : Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }
    companion object {
        val ALWAYS_TRUE = AlwaysTrueFunction()
    }
}
