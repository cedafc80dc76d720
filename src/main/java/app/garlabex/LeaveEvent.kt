package app.garlabex

import resultstate.Trackable

/**
 * What the site-blocked screen sends its presenter: leaving the site, or trusting it.
 */
sealed class LeaveEvent : Trackable
