/*
 * Span that opens the URI at index in the browser, then runs the action at the same index if the
 * action list is long enough.
 */
package app.ui

import android.net.Uri
import android.view.View

class UriLinkSpan(
    shouldUnderline: Boolean,
    private val uris: Array<Uri>,
    private val index: Int,
    private val actions: List<() -> Unit>
) : PressableSpan(shouldUnderline) {
    override fun onClick(widget: View) {
        val context = widget.context
        context.openBrowserIgnoreException(uris[index])
        if (index < actions.size) {
            actions[index].invoke()
        }
    }
}
