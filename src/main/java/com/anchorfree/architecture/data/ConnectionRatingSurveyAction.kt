/*
 * Models one node in a tree of survey actions: each node carries an id, title, message, sort
 * order, HelpItemType and its nested child actions. No field has a default, so JSON must supply
 * all six.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.product.HelpItemType

@JsonClass(generateAdapter = true)
data class ConnectionRatingSurveyAction(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "order") val order: Int,
    @Json(name = "message") val message: String,
    @Json(name = "children") val children: List<ConnectionRatingSurveyAction>,
    @Json(name = "type") val type: HelpItemType
) {
    companion object {
        const val ROOT_ACTION_ID = "survey"
        /**
         * Leaf with no children, id "none" and type QUESTION; ConnectionRatingSurvey.EMPTY uses it
         * as its root.
         */
        val EMPTY = ConnectionRatingSurveyAction(
            id = "none",
            title = "empty",
            order = 0,
            message = "",
            children = listOf(),
            type = HelpItemType.QUESTION
        )
    }
}
