package app.garlabex

import resultstate.SerializableModel

/**
 * The site-blocked screen's data: the screen shows only its extras, so this carries nothing.
 */
class ScreenData : SerializableModel
