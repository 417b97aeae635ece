/*
 * Taxation regimes a printer can be set to, each mapped by Gson to a camel-case JSON name, such as
 * usnIncome for USN_INCOME.
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.annotations.SerializedName

enum class PrinterTaxationType {
    @SerializedName("osn") OSN,
    @SerializedName("usnIncome") USN_INCOME,
    @SerializedName("usnIncomeOutcome") USN_INCOME_OUTCOME,
    @SerializedName("envd") ENVD,
    @SerializedName("esn") ESN,
    @SerializedName("patent") PATENT,
    @SerializedName("mandatoryPatent") MANDATORY_PATENT,
    @SerializedName("voluntaryPatent") VOLUNTARY_PATENT,
    @SerializedName("usnSingle") USN_SINGLE,
    @SerializedName("contract") CONTRACT,
    @SerializedName("freeZone") FREE_ZONE,
    @SerializedName("highTech") HIGH_TECH,
    @SerializedName("usnRetail") USN_RETAIL,
    @SerializedName("mining") MINING;

    companion object {
        /**
         * Looks up by Kotlin constant name, so "USN_INCOME" resolves while the JSON name
         * "usnIncome" returns null instead of throwing.
         */
        @JvmStatic
        fun getByName(name: String): PrinterTaxationType? {
            return try {
                PrinterTaxationType.valueOf(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
