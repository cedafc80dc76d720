/*
 * An app shown as a list item, with its icon, location and size.
 */
package app.product

import android.net.Uri
import app.ui.ItemModel

interface AppItem : ItemModel {
    val iconUri: Uri

    val packageName: String

    val path: String

    val size: Long

    val title: String
}
