/*
 * Pairs an optional vote id with a vote status, and offers one shared empty value with a null id
 * and VoteType.NONE.
 */
package com.anchorfree.architecture.data

import app.product.VoteType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZendeskVotingInfo(
  @Json(name = "voteId") val voteId: Long?,
  @Json(name = "status") val status: VoteType
) {

  companion object {
    private val EMPTY = ZendeskVotingInfo(null, VoteType.NONE)

    /**
     * Each read returns the same EMPTY instance.
     */
    val empty: ZendeskVotingInfo
      get() = EMPTY
  }
}
