package app.activity

/**
 * A function that always return false.
 */
object ConstantFalseSupplierSix: () -> Boolean {

    /**
     * Has no state, so every caller shares one instance.
     */
    override fun invoke(): Boolean = false
}
