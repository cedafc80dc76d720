/*
 * List item model that also exposes a country string, declared non-null.
 */
package app.product;

import app.ui.ItemModel;

import org.jetbrains.annotations.NotNull;

public interface CountryInfo extends ItemModel {
    @NotNull
    String getCountry();
}
