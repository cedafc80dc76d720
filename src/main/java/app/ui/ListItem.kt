package app.ui

/**
 * Marker for a row of a list screen; [adapter.AdapterItem] adds the ids the adapter needs.
 */
interface ListItem
