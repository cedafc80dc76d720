/*
 * Supplies one fixed string literal on every call, shared through a single companion instance.
 */
package app.injection

import kotlin.jvm.functions.Function0

class ConstantStringSupplier : Function0<String> {

    override fun invoke(): String = "VTh6OHJpUWU4TmRYaDZvbk52eXNYMw=="

    companion object {

        val instance: Function0<String> = ConstantStringSupplier()
    }
}
