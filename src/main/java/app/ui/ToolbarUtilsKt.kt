/*
 * Makes the navigation icon fire ActionClickListener on the host, which must be an
 * AppCompatActivity or the cast throws.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.screen.ActionClickListener

fun Toolbar.enableBackButton() {
    val host = context.asActivityContext() as AppCompatActivity
    setNavigationOnClickListener(ActionClickListener(host, 1))
}
