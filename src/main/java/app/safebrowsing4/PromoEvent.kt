package app.safebrowsing4

import resultstate.Trackable

/**
 * What the dashboard's safe-browsing banner sends its presenter: a tap on it, or closing it.
 */
abstract class PromoEvent : Trackable
