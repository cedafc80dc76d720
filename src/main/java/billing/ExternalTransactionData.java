package billing;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the external transaction token parsed from JSON.
 */
public final class ExternalTransactionData {
  public final String externalTransactionToken;

  /**
   * A missing key does not throw; only malformed JSON throws JSONException, from the JSONObject
   * constructor.
   */
  public ExternalTransactionData(@NonNull String externalTransactionData) throws JSONException {
    JSONObject externalTransactionDataJson = new JSONObject(externalTransactionData);
    this.externalTransactionToken = externalTransactionDataJson.optString("externalTransactionToken");
  }

  /**
   * Returns the token of an external transaction.
   */
  @NonNull
  public String getExternalTransactionToken() {
    return externalTransactionToken;
  }
}
