/*
 * Gson-mapped promotion whose content is picked by locale and whose second-based dates are exposed
 * as milliseconds.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Promotion(
    @SerializedName("promo_id") val promoId: String,
    @SerializedName("start_date") val startDateSeconds: Long? = null,
    @SerializedName("end_date") val endDateSeconds: Long? = null,
    @SerializedName("trigger_dates") val triggerDatesSeconds: List<Long>? = null,
    @SerializedName("actions") val actions: List<PromotionAction>,
    @SerializedName("content") val contents: List<PromotionContent>
) {
    /**
     * Tries a case-insensitive match on the locale language, then content with null languageCode,
     * then the first entry; empty contents throws NoSuchElementException.
     */
    fun getContent(locale: Locale): PromotionContent {
        return contents.firstOrNull {
            it.languageCode.equals(locale.language, ignoreCase = true)
        } ?: contents.firstOrNull {
            it.languageCode == null
        } ?: contents.first()
    }

    val endDateMillis
        get() = endDateSeconds?.times(1000)
    val startDateMillis
        get() = startDateSeconds?.times(1000)
    /**
     * Duplicate action ids keep the last productId.
     */
    val productIdByActionIdMap
        get() = actions.associate { it.id to it.productId }
    /**
     * Absent trigger dates give an empty list.
     */
    val triggerDatesMillis
        get() = (triggerDatesSeconds ?: emptyList()).map { it * 1000 }
}
