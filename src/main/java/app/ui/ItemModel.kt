package app.ui

/**
 * Marker for a model that a list shows as one row (apps, countries).
 */
interface ItemModel
