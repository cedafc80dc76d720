/*
 * A (Boolean) -> Unit that discards its argument, shared through IGNORE.
 */
package app.screen

class BooleanResultIgnorer : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
    }

    companion object {
        val IGNORE = BooleanResultIgnorer()
    }
}
