/*
 * Converts a parsed survey action, and all of its children, into the domain
 * ConnectionRatingSurveyAction, turning the raw type string into a HelpItemType.
 */
@file:JvmName("HermesConnectionRatingSurveyActionKt")

package com.anchorfree.hermes.data.dto

import com.anchorfree.architecture.data.ConnectionRatingSurveyAction
import app.product.HelpItemType

private const val FORM_ACTION_TYPE = "form"
private const val QUESTION_ACTION_TYPE = "question"
private const val TEXT_ACTION_TYPE = "text"
private const val RADIO_ACTION_TYPE = "radio"

fun HermesConnectionRatingSurveyAction.toDomain(): ConnectionRatingSurveyAction {
    // A null title becomes an empty string. Children are mapped recursively, so the domain tree
    // has the same shape and depth as the JSON.
    return ConnectionRatingSurveyAction(
        id = code,
        order = order,
        title = title ?: "",
        type = when (type) {
            // Only "form" and "text" give FORM. "question", "radio" and any other or unknown
            // string give QUESTION, so "text" maps to FORM and "slider" maps to QUESTION.
            QUESTION_ACTION_TYPE -> HelpItemType.QUESTION
            FORM_ACTION_TYPE -> HelpItemType.FORM
            TEXT_ACTION_TYPE -> HelpItemType.FORM
            RADIO_ACTION_TYPE -> HelpItemType.QUESTION
            else -> HelpItemType.QUESTION
        },
        message = message,
        children = children.map { it.toDomain() }
    )
}
