/*
 * Holds an authorization reply and builds a single-line token string from it.
 */
package ru.altevel.egais.data.network.model

import android.util.Base64

import com.google.gson.Gson

data class AlcoFauAuthResponse(
    val id: String,
    val name: String,
    val role: String,
    val expired: Long,
    val signature: String
) {
    /**
     * Gson serializes all five fields to JSON, then the bytes are Base64-encoded with NO_WRAP.
     */
    fun toTokenString(): String =
        Base64.encodeToString(Gson().toJson(this).toByteArray(), Base64.NO_WRAP)
}
