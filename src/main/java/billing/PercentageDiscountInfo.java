/*
 * Checks that a JSON object holds percentageDiscount.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains percentage discount details.
 */
public final class PercentageDiscountInfo {
	public PercentageDiscountInfo(JSONObject percentageDiscountDetailsJson) throws JSONException {
		// getInt throws JSONException if the key is missing or not a number; the value is not
		// kept.
		percentageDiscountDetailsJson.getInt("percentageDiscount");
	}
}
