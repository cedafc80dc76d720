/*
 * A shared no-argument function object whose every call returns false.
 */
package app.functions

object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
