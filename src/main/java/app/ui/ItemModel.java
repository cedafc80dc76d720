package app.ui;

/**
 * Marker for the models that lists and the app's own info are built from; it declares no members.
 */
public interface ItemModel {
}
