/*
 * List item model that adds a city name and latitude and longitude coordinates.
 */
package app.product;

import app.ui.ItemModel;

public interface LocationInfo extends ItemModel {
    String getCity();

    double getLatitude();

    double getLongitude();
}
