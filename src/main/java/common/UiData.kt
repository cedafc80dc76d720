package common

import resultstate.SerializableModel

/**
 * Marker for the data a presenter hands to its screen.
 */
interface UiData : SerializableModel
