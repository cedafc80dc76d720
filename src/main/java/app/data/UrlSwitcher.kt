/*
 * Returns the default URL until a non-empty list is set, then cycles through that list on each
 * advance.
 */
package app.data

import java.util.concurrent.CopyOnWriteArrayList

class UrlSwitcher constructor(private val defaultUrl: String) {
    private var urlPointer = -1
    private val urls = CopyOnWriteArrayList<String>()

    fun updateUrls(newUrls: List<String>) {
        this.urls.clear()
        this.urls.addAll(newUrls)
        this.urlPointer = if (urls.isEmpty()) -1 else 0
    }

    fun advance() {
        if (urls.isNotEmpty()) {
            // For example, with three URLs the pointer goes 0, 1, 2, 0.
            urlPointer = (urlPointer + 1) % urls.size
        }
    }

    fun getCurrentUrl() = if (urlPointer < 0 || urls.isEmpty()) defaultUrl else urls[urlPointer % urls.size]
}
