/*
 * Describes a survey by its id, a root action tree and settings, which fall back to
 * ConnectionRatingSurveySettings.EMPTY when the JSON omits them.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionRatingSurvey(
    @Json(name = "surveyId") val surveyId: String,
    @Json(name = "rootAction") val rootAction: ConnectionRatingSurveyAction,
    @Json(name = "settings") val settings: ConnectionRatingSurveySettings = ConnectionRatingSurveySettings.EMPTY
) {
    companion object {
        /**
         * Placeholder whose id is "none", with the empty root action and default settings.
         */
        val EMPTY: ConnectionRatingSurvey =
            ConnectionRatingSurvey("none", ConnectionRatingSurveyAction.EMPTY)
    }
}
