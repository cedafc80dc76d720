/*
 * Wraps the connection-rating survey action read from the "connection_rating" field.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class HermesSurvey(
    @SerializedName("connection_rating")
    val connectionRatingSurvey: HermesConnectionRatingSurveyAction
)
