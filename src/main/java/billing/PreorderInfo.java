/*
 * Checks a JSON object for two long preorder times; getLong throws JSONException if either is
 * missing, and nothing is stored.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreorderInfo {
	public PreorderInfo(JSONObject preorderInfoJson) throws JSONException {
		preorderInfoJson.getLong("preorderReleaseTimeMillis");
		preorderInfoJson.getLong("preorderPresaleEndTimeMillis");
	}
}
