/*
 * Lists the payment-object categories a receipt item can carry, each tied to a camel-case JSON
 * name through Gson's SerializedName. The companion turns integer item types, Kotlin constant
 * names and JSON text into constants. Unmatched input falls back to COMMODITY or to null,
 * depending on the method. It also offers fixed selectable subsets for the general and the
 * Kirgizia setups.
 */
package ru.zenlalio.print.lib.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

enum class PaymentObjectType {
    @SerializedName("commodity") COMMODITY,
    @SerializedName("excise") EXCISE,
    @SerializedName("job") JOB,
    @SerializedName("service") SERVICE,
    @SerializedName("gamblingBet") GAMBLING_BET,
    @SerializedName("gamblingPrize") GAMBLING_PRIZE,
    @SerializedName("lottery") LOTTERY,
    @SerializedName("lotteryPrize") LOTTERY_PRIZE,
    @SerializedName("intellectualActivity") INTELLECTUAL_ACTIVITY,
    @SerializedName("payment") PAYMENT,
    @SerializedName("agentCommission") AGENT_COMMISSION,
    @SerializedName("proprietaryLaw") PROPRIETARY_LAW,
    @SerializedName("nonOperatingIncome") NON_OPERATING_INCOME,
    @SerializedName("otherContributions") OTHER_CONTRIBUTIONS,
    @SerializedName("merchantTax") MERCHANT_TAX,
    @SerializedName("resortFee") RESORT_FEE,
    @SerializedName("pay") PAY,
    @SerializedName("another") ANOTHER,
    @SerializedName("deposit") DEPOSIT,
    @SerializedName("consumption") CONSUMPTION,
    @SerializedName("soleProprietorCPIContributions") SOLE_PROPRIETOR_CPI_CONTRIBUTIONS,
    @SerializedName("cpiContributions") CPI_CONTRIBUTIONS,
    @SerializedName("soleProprietorCMIContributions") SOLE_PROPRIETOR_CMI_CONTRIBUTIONS,
    @SerializedName("cmiContributions") CMI_CONTRIBUTIONS,
    @SerializedName("csiContributions") CSI_CONTRIBUTIONS,
    @SerializedName("casinoPayment") CASINO_PAYMENT,
    @SerializedName("exciseWithoutMarking") EXCISE_WITHOUT_MARKING,
    @SerializedName("exciseWithMarking") EXCISE_WITH_MARKING,
    @SerializedName("commodityWithoutMarking") COMMODITY_WITHOUT_MARKING,
    @SerializedName("commodityWithMarking") COMMODITY_WITH_MARKING,
    @SerializedName("bankExchange") BANK_EXCHANGE,
    @SerializedName("mobile") MOBILE,
    @SerializedName("paymentFunds") PAYMENT_FUNDS,
    @SerializedName("exchangeOffice") EXCHANGE_OFFICE;

    /**
     * True only for PAYMENT_FUNDS; every other constant, including PAYMENT, reports false.
     */
    val isExpense: Boolean
        get() = this == PAYMENT_FUNDS

    companion object {

        /**
         * Codes 0 to 6 map onto exactly the seven types in getKirgiziaFullList. Any other value,
         * such as -1 or 7, falls back to COMMODITY just like 0, so the result is never null. For
         * example, 4 gives PAYMENT_FUNDS, the one type whose isExpense is true.
         */
        @JvmStatic
        fun getByKirgiziaItemType(@ItemData.ItemType itemType: Int): PaymentObjectType {
            return when (itemType) {
                2 -> BANK_EXCHANGE
                3 -> MOBILE
                4 -> PAYMENT_FUNDS
                5 -> PAYMENT
                6 -> EXCHANGE_OFFICE
                0 -> COMMODITY
                1 -> SERVICE
                else -> COMMODITY
            }
        }

        /**
         * Builds a new list of every constant in declaration order minus the eight removed below,
         * leaving 26 of 34. Four of the removed types (MOBILE, PAYMENT_FUNDS, BANK_EXCHANGE,
         * EXCHANGE_OFFICE) appear only in getKirgiziaFullList.
         */
        fun getFullList(): List<PaymentObjectType> {
                val list = PaymentObjectType.values().toMutableList()
                list.remove(MOBILE)
                list.remove(EXCISE_WITHOUT_MARKING)
                list.remove(EXCISE_WITH_MARKING)
                list.remove(COMMODITY_WITHOUT_MARKING)
                list.remove(COMMODITY_WITH_MARKING)
                list.remove(PAYMENT_FUNDS)
                list.remove(BANK_EXCHANGE)
                list.remove(EXCHANGE_OFFICE)
                return list
            }

        fun getShortList(): List<PaymentObjectType> =
            listOf(COMMODITY, JOB, SERVICE)

        fun getKirgiziaFullList(): List<PaymentObjectType> =
            listOf(COMMODITY, SERVICE, BANK_EXCHANGE,
                    MOBILE, PAYMENT_FUNDS, PAYMENT, EXCHANGE_OFFICE)

        fun getKirgiziaShortList(): List<PaymentObjectType> =
            listOf(COMMODITY, SERVICE)

        /**
         * Matches the Kotlin constant name, not the JSON name, so "SERVICE" gives SERVICE while
         * "service" gives null. A null name also ends in null through the caught exception.
         */
        fun getByName(name: String?): PaymentObjectType? {
            return try {
                if (name != null) {
                    PaymentObjectType.valueOf(name)
                } else {
                    PaymentObjectType.valueOf("")
                }
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * Expects JSON text, so "\"service\"" resolves through the SerializedName values to
         * SERVICE. Any exception thrown while parsing returns COMMODITY instead of propagating.
         */
        fun getByJsonNameOrDefault(value: String?): PaymentObjectType = try {
            Gson().fromJson(value, PaymentObjectType::class.java)
        } catch (e: Exception) {
            PaymentObjectType.COMMODITY
        }
    }
}
