/*
 * Gson body that sends a certificate string with its edi value.
 */
package ru.altevel.upd.data.network.model

import com.google.gson.annotations.SerializedName

data class CertificateUpload(
    @SerializedName("certificate")
    val certificate: String,
    @SerializedName("edi")
    val edi: String
)
