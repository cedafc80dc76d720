/*
 * Supplies an empty migration list for any context.
 */
package app.datastore2

import android.content.Context

object NoMigrations : (Context) -> List<Any> {

    override fun invoke(it: Context): List<Any> {
        return emptyList()
    }
}
