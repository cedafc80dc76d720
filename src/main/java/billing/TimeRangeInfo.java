/*
 * Checks a JSON object for long startTimeMillis and endTimeMillis; getLong otherwise throws
 * JSONException, and nothing is stored.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

/** Contains time range details. */
public final class TimeRangeInfo {
	public TimeRangeInfo(JSONObject timeRangeJson) throws JSONException {
		timeRangeJson.getLong("startTimeMillis");
		timeRangeJson.getLong("endTimeMillis");
	}
}
