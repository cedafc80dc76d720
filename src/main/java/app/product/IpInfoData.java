/*
 * An immutable value holding one IP-location answer. Gson maps the JSON keys city, country,
 * latitude and longitude onto the fields through their SerializedName annotations. Three getters
 * override LocationInfo's, and getCountry adds the country code.
 */
package app.product;

import com.google.gson.annotations.SerializedName;

/**
 * The IP-location service's answer for the caller's address: the city and country (ISO code) and
 * their coordinates.
 */
public final class IpInfoData implements LocationInfo {
    @SerializedName("city")
    private final String city;
    @SerializedName("country")
    private final String country;
    /**
     * The coordinates are primitive doubles, so unlike city and country they can't be null.
     */
    @SerializedName("latitude")
    private final double latitude;
    @SerializedName("longitude")
    private final double longitude;

    public IpInfoData(String city, String country, double latitude, double longitude) {
        this.city = city;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }
}
