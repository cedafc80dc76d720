/*
 * Parses a JSON object string and keeps its countryCode; input that does not parse throws
 * JSONException.
 */
package billing;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountryInfo {
        public final String countryCode;

        public CountryInfo(@NonNull String countryInfo) throws JSONException {
            JSONObject jsonObject = new JSONObject(countryInfo);
            // optString yields an empty string, not null, when countryCode is absent.
            this.countryCode = jsonObject.optString("countryCode");
        }

        public @NonNull String getCountryCode() {
            return this.countryCode;
        }
    }
