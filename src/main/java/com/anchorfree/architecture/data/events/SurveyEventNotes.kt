/*
 * Holds survey event details mapped to the JSON keys survey_id, header, btn_no and code; the
 * secondary constructor takes surveyId from a ConnectionRatingSurvey and the header value from its
 * root action id.
 */
package com.anchorfree.architecture.data.events

import com.anchorfree.architecture.data.ConnectionRatingSurvey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class SurveyEventNotes(
    @Json(name = "survey_id") val surveyId: String,
    @Json(name = "header") val rootActionCode: String,
    @Json(name = "btn_no") val btnOrder: Int? = null,
    @Json(name = "code") val code: String? = null,
) {
    /**
     * Builds a fresh adapter on each call.
     */
    fun toJson(moshi: Moshi): String = SurveyEventNotesJsonAdapter(moshi).toJson(this)

    constructor(survey: ConnectionRatingSurvey, btnOrder: Int?, code: String?) : this(
        surveyId = survey.surveyId,
        rootActionCode = survey.rootAction.id,
        btnOrder = btnOrder,
        code = code,
    )
}
