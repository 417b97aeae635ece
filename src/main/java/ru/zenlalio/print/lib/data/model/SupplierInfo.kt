/*
 * Describes a supplier's phones, name and inn, with inn stored under the JSON key "vatin".
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName

data class SupplierInfo(
    val phones: List<String> = listOf(),
    val name: String = "",
    @SerializedName("vatin")
    val inn: String = ""
) {

    companion object {
        /**
         * Replaces null arguments with an empty list or empty strings, so no field ends up null.
         */
        fun newInstance(phones: List<String>?, name: String?, inn: String?): SupplierInfo {
            return SupplierInfo(
                phones = phones ?: listOf(),
                name = name ?: "",
                inn = inn ?: ""

            )
        }
    }
}
