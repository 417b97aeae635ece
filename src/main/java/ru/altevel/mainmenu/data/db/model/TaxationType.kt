/*
 * Taxation systems, each paired with a string resource for display and with one wire name that
 * both Jackson and Gson use, so JSON carries, for example, "usnIncome" for USN_INCOME. The
 * companion builds a constant from three other forms: a Kotlin constant name, the printer
 * library's PrinterTaxationType, or an integer tax-system code.
 */
package ru.altevel.mainmenu.data.db.model

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmStatic

import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import ru.altevel.mainmenu.R

enum class TaxationType(@param:StringRes val displayTextRes: Int) {

    @JsonProperty("osn")
    @SerializedName("osn")
    OSN(R.string.sno_osn),

    @JsonProperty("usnIncome")
    @SerializedName("usnIncome")
    USN_INCOME(R.string.sno_usn_income),

    @JsonProperty("usnIncomeOutcome")
    @SerializedName("usnIncomeOutcome")
    USN_INCOME_OUTCOME(R.string.sno_usn_income_outcome),

    @JsonProperty("envd")
    @SerializedName("envd")
    ENVD(R.string.sno_envd),

    @JsonProperty("esn")
    @SerializedName("esn")
    ESN(R.string.sno_esn),

    @JsonProperty("patent")
    @SerializedName("patent")
    PATENT(R.string.sno_patent),

    @JsonProperty("mandatoryPatent")
    @SerializedName("mandatoryPatent")
    MANDATORY_PATENT(R.string.mandatory_patent),

    @JsonProperty("voluntaryPatent")
    @SerializedName("voluntaryPatent")
    VOLUNTARY_PATENT(R.string.voluntary_patent),

    @JsonProperty("usnSingle")
    @SerializedName("usnSingle")
    USN_SINGLE(R.string.usn_single),

    @JsonProperty("contract")
    @SerializedName("contract")
    CONTRACT(R.string.contract),

    @JsonProperty("freeZone")
    @SerializedName("freeZone")
    FREE_ZONE(R.string.free_zone),

    @JsonProperty("highTech")
    @SerializedName("highTech")
    HIGH_TECH(R.string.high_tech),

    @JsonProperty("usnRetail")
    @SerializedName("usnRetail")
    USN_RETAIL(R.string.usn_retail),

    @JsonProperty("mining")
    @SerializedName("mining")
    MINING(R.string.mining);

    companion object {

        @JvmStatic
        fun getByName(name: String): TaxationType? {
            return try {
                TaxationType.valueOf(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun transformFromPrinterTaxationType(printerTaxationType: PrinterTaxationType): TaxationType {
            // Each PrinterTaxationType maps to the constant of the same name. With no else branch,
            // this when compiles only while every PrinterTaxationType value has a branch, so any
            // value added there must be mapped here.
            return when (printerTaxationType) {
                PrinterTaxationType.OSN -> TaxationType.OSN
                PrinterTaxationType.USN_INCOME -> TaxationType.USN_INCOME
                PrinterTaxationType.USN_INCOME_OUTCOME -> TaxationType.USN_INCOME_OUTCOME
                PrinterTaxationType.ENVD -> TaxationType.ENVD
                PrinterTaxationType.ESN -> TaxationType.ESN
                PrinterTaxationType.PATENT -> TaxationType.PATENT
                PrinterTaxationType.MANDATORY_PATENT -> TaxationType.MANDATORY_PATENT
                PrinterTaxationType.VOLUNTARY_PATENT -> TaxationType.VOLUNTARY_PATENT
                PrinterTaxationType.USN_SINGLE -> TaxationType.USN_SINGLE
                PrinterTaxationType.CONTRACT -> TaxationType.CONTRACT
                PrinterTaxationType.FREE_ZONE -> TaxationType.FREE_ZONE
                PrinterTaxationType.HIGH_TECH -> TaxationType.HIGH_TECH
                PrinterTaxationType.USN_RETAIL -> TaxationType.USN_RETAIL
                PrinterTaxationType.MINING -> TaxationType.MINING
            }
        }

        @JvmStatic
        fun getByKirgiziaTaxSystem(taxSystem: Int): TaxationType? {
            // Only codes 0 through 8 are recognised, so, for example, 3 gives USN_SINGLE, while 9
            // or -1 give null. USN_INCOME, USN_INCOME_OUTCOME, ENVD, ESN and PATENT have no code
            // and never come from this method.
            return when(taxSystem){
                0 -> OSN
                1 -> MANDATORY_PATENT
                2 -> VOLUNTARY_PATENT
                3 -> USN_SINGLE
                4 -> CONTRACT
                5 -> FREE_ZONE
                6 -> HIGH_TECH
                7 -> USN_RETAIL
                8 -> MINING
                else -> null
            }
        }

    }
}
