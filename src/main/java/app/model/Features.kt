/*
 * Gson-mapped titled list of features, whose element type is imported under the alias Feature2.
 */
package app.model

import com.google.gson.annotations.SerializedName
import app.model.Feature as Feature2

data class Features(
  @SerializedName("title") val title: String,
  @SerializedName("features") val features: List<Feature2>
)
