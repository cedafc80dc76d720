package app.screen

import navargs.NavigationArgs

/**
 * A screen that keeps the navigation args it was opened with (where from, by which action).
 */
interface ExtrasProvider {
    val extras: NavigationArgs
}
