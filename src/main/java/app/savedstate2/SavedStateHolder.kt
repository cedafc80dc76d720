package app.savedstate2

import android.os.Bundle

/**
 * Holds the values of its savedState properties; the owner saves and restores the bundle.
 */
interface SavedStateHolder {
    val savedInstanceState: Bundle
}
