/*
 * Enumerates VAT kinds; each constant's type field repeats the name Gson uses for it, e.g. VAT_20
 * maps to "vat20".
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName

enum class Vat(val type: String) {
    @SerializedName("none")
    NONE("none"),
    @SerializedName("vat0")
    VAT_0("vat0"),
    @SerializedName("vat10")
    VAT_10("vat10"),
    @SerializedName("vat18")
    VAT_18("vat18"),
    @SerializedName("vat20")
    VAT_20("vat20"),
    @SerializedName("vat110")
    VAT_110("vat110"),
    @SerializedName("vat120")
    VAT_120("vat120")
}
