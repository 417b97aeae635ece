/*
 * Gson model of the response's Model object, holding its Status string.
 */
package ru.quasavia.sdk.api.models

import com.google.gson.annotations.SerializedName

data class CheckQrResponseInnerBody(
    @SerializedName(value = "Status")
    val status: String
)
