/*
 * A URL with the labels grouped under it.
 */
package app.notifications

interface LinkGroup {
    val url: String

    /**
     * Java callers must handle IllegalAccessException when reading these labels.
     */
    @get:Throws(IllegalAccessException::class)
    val labels: List<Label>
}
