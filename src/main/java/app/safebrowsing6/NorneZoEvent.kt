package app.safebrowsing6

import resultstate.Trackable

/**
 * What the trusted-websites screen sends its presenter.
 */
abstract class NorneZoEvent : Trackable
