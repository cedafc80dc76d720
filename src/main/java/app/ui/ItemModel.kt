package app.ui

/**
 * Marker for the app's model types that lists and trackers carry (AppInfo, AppItem, CountryInfo,
 * LocationInfo); it declares no members of its own.
 */
interface ItemModel
