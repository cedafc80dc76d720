/*
 * Checks a rental JSON object and keeps its optional expiration period.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

/** Contains billing details relevant to rental offers. */
public final class RentalDetails {

  private final String rentalExpirationPeriod;

  public RentalDetails(JSONObject rentalDetailsJson) throws JSONException {
    // getString throws JSONException if rentalPeriod is missing; its value is not kept.
    rentalDetailsJson.getString("rentalPeriod");
    String rentalExpirationPeriod = rentalDetailsJson.optString("rentalExpirationPeriod");
    // An absent or empty rentalExpirationPeriod is stored as null rather than as an empty string.
    this.rentalExpirationPeriod = rentalExpirationPeriod.isEmpty() ? null : rentalExpirationPeriod;
  }
}
