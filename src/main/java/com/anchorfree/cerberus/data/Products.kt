/*
 * Product names for Gson, which writes "antivirus_android" and also reads "ANTIVIRUS_ANDROID".
 */
package com.anchorfree.cerberus.data

import com.google.gson.annotations.SerializedName

enum class Products {
    @SerializedName(alternate = ["ANTIVIRUS_ANDROID"], value = "antivirus_android") ANTIVIRUS_ANDROID,
}
