/*
 * Checks that a JSON object has integer maximumQuantity and remainingQuantity; getInt otherwise
 * throws JSONException, and nothing is stored.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

/** Contains quantity limit details. */
public final class QuantityLimitsInfo {
	public QuantityLimitsInfo(JSONObject quantityLimitsJson) throws JSONException {
		quantityLimitsJson.getInt("maximumQuantity");
		quantityLimitsJson.getInt("remainingQuantity");
	}
}
