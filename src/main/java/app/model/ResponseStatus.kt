/*
 * Gson-mapped result of an API call: a success flag, an Int error code, and nullable error message
 * and debug text.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ResponseStatus(
    @SerializedName("success")
    val isSuccess: Boolean,
    @SerializedName(value = "error_code", alternate = ["errorCode"])
    val errorCode: Int,
    @SerializedName(value = "error_message", alternate = ["errorMessage"])
    val errorMessage: String?,
    @SerializedName("debug")
    val debug: String?
)
