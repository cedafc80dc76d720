package app.ui;

/**
 * Marker for the models that list screens show as items (apps, files, countries, locations).
 */
public interface ItemModel {
}
