/*
 * Gson-mapped record of one ad event; the placement id is read from either the "placement_id" or
 * the "placementId" JSON key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AdAction(
  @SerializedName("ev") val placementType: Int,
  @SerializedName(value = "placement_id", alternate = arrayOf("placementId")) val placementId: String?,
  @SerializedName("log") val log: String?,
  @SerializedName("app-list") val appList: List<String>,
  @SerializedName("provider") val provider: Int
)
