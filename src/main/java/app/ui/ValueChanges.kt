package app.ui

/** A change that the notEqual delegate reports to its handler: the old and the new value. */
typealias ValueChange<T> = Value<T>
