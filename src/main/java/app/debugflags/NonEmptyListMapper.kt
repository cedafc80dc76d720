package app.debugflags

/**
 * Function that maps non-empty lists to true and empty lists to false
 */
object NonEmptyListMapper : io.reactivex.rxjava3.functions.Function<List<IgnoredThreat>, Boolean> {
    override fun apply(threats: List<IgnoredThreat>): Boolean {
        // An empty list gives false; a single ignored threat gives true.
        return threats.isNotEmpty()
    }
}
