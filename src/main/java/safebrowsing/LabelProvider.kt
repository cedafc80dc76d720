/*
 * Supplies the list of Label values through a suspending call.
 */
package safebrowsing

import app.notifications.Label

interface LabelProvider {
    suspend fun obtainLabels(): List<Label>
}
