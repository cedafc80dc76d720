package billing;

import org.json.JSONException;
import org.json.JSONObject;

/** Contains billing information relevant to installment plans. */
public final class InstallmentPlanDetails {

  public final int commitmentPaymentsCount;
  public final int subsequentCommitmentPaymentsCount;

  public InstallmentPlanDetails(JSONObject installmentDetails) throws JSONException {
    // commitmentPaymentsCount is required and throws JSONException when missing; the subsequent
    // count is optional and becomes 0 when absent.
    this.commitmentPaymentsCount = installmentDetails.getInt("commitmentPaymentsCount");
    this.subsequentCommitmentPaymentsCount =
        installmentDetails.optInt("subsequentCommitmentPaymentsCount");
  }

  /** Returns the commitment payments count of the installment plan. */
  public int getInstallmentPlanCommitmentPaymentsCount() {
    return this.commitmentPaymentsCount;
  }

  /**
   * Returns the subsequent commitment payments count of the installment plan, or 0 when absent.
   */
  public int getSubsequentInstallmentPlanCommitmentPaymentsCount() {
    return this.subsequentCommitmentPaymentsCount;
  }
}
