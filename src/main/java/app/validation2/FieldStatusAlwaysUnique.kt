package app.validation2

// Instances never compare equal, not even to themselves.
data class FieldStatusAlwaysUnique(val status: ValidationStatus){
    override fun equals(other: Any?): Boolean {
        return false
    }

    /**
     * Constant for every instance; equals alone decides, and it always answers false.
     */
    final override fun hashCode(): Int {
        return 0
    }
}
