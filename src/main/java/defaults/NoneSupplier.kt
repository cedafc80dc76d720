/*
 * A function object that returns NoneState.NONE on every call.
 */
package defaults

class NoneSupplier : () -> NoneState {
    override fun invoke(): NoneState = NoneState.NONE
}
