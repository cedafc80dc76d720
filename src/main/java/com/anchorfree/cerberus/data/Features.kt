/*
 * Feature names for Gson, which writes "safe_browsing" and also reads "SAFE_BROWSING".
 */
package com.anchorfree.cerberus.data

import com.google.gson.annotations.SerializedName

enum class Features {
    @SerializedName(alternate = ["SAFE_BROWSING"], value = "safe_browsing") SAFE_BROWSING,
}
