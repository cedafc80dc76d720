/*
 * Lets Moshi map BigDecimal to and from its string form; an unparsable string makes the BigDecimal
 * constructor throw NumberFormatException.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalJsonAdapter {
    @FromJson
    fun fromJson(string: String) : BigDecimal = BigDecimal(string)

    @ToJson
    fun toJson(value: BigDecimal): String = value.toString()
}
