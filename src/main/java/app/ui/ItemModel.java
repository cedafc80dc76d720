package app.ui;

/**
 * The common type of the models that the app's lists show (apps, countries, locations, the app's
 * own info).
 */
public interface ItemModel {
}
