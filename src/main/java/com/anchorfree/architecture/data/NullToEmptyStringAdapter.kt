/*
 * Moshi adapter for @NullToEmptyString strings: reading turns a JSON null into an empty string,
 * and writing passes the value through unchanged.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class NullToEmptyStringAdapter {

  @FromJson
  @NullToEmptyString
  fun fromJson(
    data: String?
  ): String {
    return data ?: ""
  }

  @ToJson
  fun toJson(@NullToEmptyString value: String?): String? {
    return value
  }
}
