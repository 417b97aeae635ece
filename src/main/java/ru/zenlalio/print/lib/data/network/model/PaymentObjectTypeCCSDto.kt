/*
 * Converts the payment-object attribute of a receipt between three forms: the JSON string that
 * Gson reads and writes through each constant's @SerializedName, this network-level enum, and the
 * domain enum PaymentObjectType. The companion holds the conversions. from(String?) parses a name,
 * from(PaymentObjectType?) goes from domain to network, and to(...) goes from network back to
 * domain. Each conversion turns null into COMMODITY, so a missing attribute is treated as a plain
 * commodity.
 */
package ru.zenlalio.print.lib.data.network.model

import com.google.gson.annotations.SerializedName

import ru.zenlalio.print.lib.data.model.PaymentObjectType

/**
 * Признак предмета расчета
 */
enum class PaymentObjectTypeCCSDto {
    @SerializedName("COMMODITY")
    COMMODITY,           // товар

    @SerializedName("EXCISE")
    EXCISE,              // подакцизный товар

    @SerializedName("JOB")
    JOB,                 // работа

    @SerializedName("SERVICE")
    SERVICE,             // услуга

    @SerializedName("GAMBLING_BET")
    GAMBLING_BET,        // ставка азартной игры

    @SerializedName("GAMBLING_PRIZE")
    GAMBLING_PRIZE,      // выигрыш азартной игры

    @SerializedName("LOTTERY")
    LOTTERY,             // лотерейный билет

    @SerializedName("LOTTERY_PRIZE")
    LOTTERY_PRIZE,       // выигрыш лотереи

    @SerializedName("INTELLECTUAL_ACTIVITY")
    INTELLECTUAL_ACTIVITY, // предоставление результатов интеллектуальной деятельности

    @SerializedName("PAYMENT")
    PAYMENT,             // платеж

    @SerializedName("AGENT_COMMISSION")
    AGENT_COMMISSION,    // агентское вознаграждение

    /**
     * From here on the Russian description sits beside the annotation rather than the constant; in
     * both layouts it describes the constant on the following line.
     */
    @SerializedName("PROPRIETARY_LAW")    // имущественное право
    PROPRIETARY_LAW,

    @SerializedName("NON_OPERATING_INCOME") // внереализационный доход
    NON_OPERATING_INCOME,

    @SerializedName("OTHER_CONTRIBUTIONS")  // иные платежи и взносы
    OTHER_CONTRIBUTIONS,

    @SerializedName("MERCHANT_TAX")         // торговый сбор
    MERCHANT_TAX,

    @SerializedName("RESORT_FEE")           // курортный сбор
    RESORT_FEE,

    @SerializedName("PAY")                  // залог
    PAY,

    @SerializedName("ANOTHER")              // иной предмет расчета
    ANOTHER,

    @SerializedName("DEPOSIT")              // депозит
    DEPOSIT,

    @SerializedName("CONSUMPTION")          // расход
    CONSUMPTION,

    @SerializedName("SOLE_PROPRIETOR_CPI_CONTRIBUTIONS") // ИП на выплату СПО ПФР
    SOLE_PROPRIETOR_CPI_CONTRIBUTIONS,

    @SerializedName("CPI_CONTRIBUTIONS")          // СПО ПФР
    CPI_CONTRIBUTIONS,

    @SerializedName("SOLE_PROPRIETOR_CMI_CONTRIBUTIONS")  // ИП на выплату на ОМС
    SOLE_PROPRIETOR_CMI_CONTRIBUTIONS,

    /**
     * The blank line after this annotation does not detach it; the annotation still applies to
     * CMI_CONTRIBUTIONS, the next declaration.
     */
    @SerializedName("CMI_CONTRIBUTIONS")           // СУМ ФФОМС

    CMI_CONTRIBUTIONS,
    @SerializedName("CSI_CONTRIBUTIONS")           // СУМ ФСС
    CSI_CONTRIBUTIONS,

    @SerializedName("CASINO_PAYMENT")              // выплата казино и залу игровых автоматов
    CASINO_PAYMENT,

    @SerializedName("EXCISE_WITHOUT_MARKING")      // подакцизный товар без кода маркировки
    EXCISE_WITHOUT_MARKING,

    @SerializedName("EXCISE_WITH_MARKING")         // подакцизный товар с кодом маркировки
    EXCISE_WITH_MARKING,

    @SerializedName("COMMODITY_WITHOUT_MARKING")   // товар без кода маркировки
    COMMODITY_WITHOUT_MARKING,

    @SerializedName("COMMODITY_WITH_MARKING")      // товар с кодом маркировки
    COMMODITY_WITH_MARKING,

    @SerializedName("MOBILE")                      // сотовая связь
    MOBILE,

    @SerializedName("PAYMENT_FUNDS")              // платежи ГУФСИН
    PAYMENT_FUNDS,

    @SerializedName("BANK_EXCHANGE")              // кассовые расходы банков
    BANK_EXCHANGE,

    /**
     * The semicolon ends the constant list and is required because the companion object with its
     * members follows.
     */
    @SerializedName("EXCHANGE_OFFICE")            // кассовые расходы менял
    EXCHANGE_OFFICE;

    companion object {
        @JvmStatic
        fun from(pot: String?): PaymentObjectTypeCCSDto = pot?.let { valueOf(it) } ?: COMMODITY

        /**
         * The mapping is by identical constant name. Null, or any domain constant not listed
         * below, reaches the else branch and becomes COMMODITY, so an unmapped domain value raises
         * no error and is reported as a plain commodity.
         */
        @JvmStatic
        fun from(pot: PaymentObjectType?): PaymentObjectTypeCCSDto =
            when(pot) {
                PaymentObjectType.COMMODITY                       -> COMMODITY
                PaymentObjectType.EXCISE                          -> EXCISE
                PaymentObjectType.JOB                             -> JOB
                PaymentObjectType.SERVICE                         -> SERVICE
                PaymentObjectType.GAMBLING_BET                    -> GAMBLING_BET
                PaymentObjectType.GAMBLING_PRIZE                  -> GAMBLING_PRIZE
                PaymentObjectType.LOTTERY                         -> LOTTERY
                PaymentObjectType.LOTTERY_PRIZE                   -> LOTTERY_PRIZE
                PaymentObjectType.INTELLECTUAL_ACTIVITY           -> INTELLECTUAL_ACTIVITY
                PaymentObjectType.PAYMENT                         -> PAYMENT
                PaymentObjectType.AGENT_COMMISSION                -> AGENT_COMMISSION
                PaymentObjectType.PROPRIETARY_LAW                 -> PROPRIETARY_LAW
                PaymentObjectType.NON_OPERATING_INCOME            -> NON_OPERATING_INCOME
                PaymentObjectType.OTHER_CONTRIBUTIONS             -> OTHER_CONTRIBUTIONS
                PaymentObjectType.MERCHANT_TAX                    -> MERCHANT_TAX
                PaymentObjectType.RESORT_FEE                      -> RESORT_FEE
                PaymentObjectType.PAY                             -> PAY
                PaymentObjectType.ANOTHER                         -> ANOTHER
                PaymentObjectType.DEPOSIT                         -> DEPOSIT
                PaymentObjectType.CONSUMPTION                     -> CONSUMPTION
                PaymentObjectType.SOLE_PROPRIETOR_CPI_CONTRIBUTIONS -> SOLE_PROPRIETOR_CPI_CONTRIBUTIONS
                PaymentObjectType.CPI_CONTRIBUTIONS               -> CPI_CONTRIBUTIONS
                PaymentObjectType.SOLE_PROPRIETOR_CMI_CONTRIBUTIONS -> SOLE_PROPRIETOR_CMI_CONTRIBUTIONS
                PaymentObjectType.CMI_CONTRIBUTIONS               -> CMI_CONTRIBUTIONS
                PaymentObjectType.CSI_CONTRIBUTIONS               -> CSI_CONTRIBUTIONS
                PaymentObjectType.CASINO_PAYMENT                  -> CASINO_PAYMENT
                // Here MOBILE through EXCHANGE_OFFICE come before the marking variants, unlike the
                // declaration order; the order of these branches has no effect because each one
                // matches exactly one constant.
                PaymentObjectType.MOBILE                          -> MOBILE
                PaymentObjectType.PAYMENT_FUNDS                   -> PAYMENT_FUNDS
                PaymentObjectType.BANK_EXCHANGE                   -> BANK_EXCHANGE
                PaymentObjectType.EXCHANGE_OFFICE                 -> EXCHANGE_OFFICE
                PaymentObjectType.EXCISE_WITHOUT_MARKING          -> EXCISE_WITHOUT_MARKING
                PaymentObjectType.EXCISE_WITH_MARKING             -> EXCISE_WITH_MARKING
                PaymentObjectType.COMMODITY_WITHOUT_MARKING       -> COMMODITY_WITHOUT_MARKING
                PaymentObjectType.COMMODITY_WITH_MARKING          -> COMMODITY_WITH_MARKING
                else -> COMMODITY
            }

        /**
         * All constants of this enum have a branch below, so the else branch is reached only by
         * null, which yields PaymentObjectType.COMMODITY. For every constant mapped in both blocks
         * this is the inverse of from(PaymentObjectType?). For example,
         * to(from(PaymentObjectType.MOBILE)) returns PaymentObjectType.MOBILE, and to(null) ends
         * in COMMODITY just as from(null) does.
         */
        @JvmStatic
        fun to(pot: PaymentObjectTypeCCSDto?): PaymentObjectType =
            when(pot) {
                COMMODITY                       -> PaymentObjectType.COMMODITY
                EXCISE                          -> PaymentObjectType.EXCISE
                JOB                             -> PaymentObjectType.JOB
                SERVICE                         -> PaymentObjectType.SERVICE
                GAMBLING_BET                    -> PaymentObjectType.GAMBLING_BET
                GAMBLING_PRIZE                  -> PaymentObjectType.GAMBLING_PRIZE
                LOTTERY                         -> PaymentObjectType.LOTTERY
                LOTTERY_PRIZE                   -> PaymentObjectType.LOTTERY_PRIZE
                INTELLECTUAL_ACTIVITY           -> PaymentObjectType.INTELLECTUAL_ACTIVITY
                PAYMENT                         -> PaymentObjectType.PAYMENT
                AGENT_COMMISSION                -> PaymentObjectType.AGENT_COMMISSION
                PROPRIETARY_LAW                 -> PaymentObjectType.PROPRIETARY_LAW
                NON_OPERATING_INCOME            -> PaymentObjectType.NON_OPERATING_INCOME
                OTHER_CONTRIBUTIONS             -> PaymentObjectType.OTHER_CONTRIBUTIONS
                MERCHANT_TAX                    -> PaymentObjectType.MERCHANT_TAX
                RESORT_FEE                      -> PaymentObjectType.RESORT_FEE
                PAY                             -> PaymentObjectType.PAY
                ANOTHER                         -> PaymentObjectType.ANOTHER
                DEPOSIT                         -> PaymentObjectType.DEPOSIT
                CONSUMPTION                     -> PaymentObjectType.CONSUMPTION
                SOLE_PROPRIETOR_CPI_CONTRIBUTIONS -> PaymentObjectType.SOLE_PROPRIETOR_CPI_CONTRIBUTIONS
                CPI_CONTRIBUTIONS               -> PaymentObjectType.CPI_CONTRIBUTIONS
                SOLE_PROPRIETOR_CMI_CONTRIBUTIONS-> PaymentObjectType.SOLE_PROPRIETOR_CMI_CONTRIBUTIONS
                CMI_CONTRIBUTIONS               -> PaymentObjectType.CMI_CONTRIBUTIONS
                CSI_CONTRIBUTIONS               -> PaymentObjectType.CSI_CONTRIBUTIONS
                CASINO_PAYMENT                  -> PaymentObjectType.CASINO_PAYMENT
                MOBILE                          -> PaymentObjectType.MOBILE
                EXCISE_WITHOUT_MARKING          -> PaymentObjectType.EXCISE_WITHOUT_MARKING
                EXCISE_WITH_MARKING             -> PaymentObjectType.EXCISE_WITH_MARKING
                COMMODITY_WITHOUT_MARKING       -> PaymentObjectType.COMMODITY_WITHOUT_MARKING
                COMMODITY_WITH_MARKING          -> PaymentObjectType.COMMODITY_WITH_MARKING
                // Because this block keeps an else branch, a constant added to the list without a
                // branch here still compiles and returns PaymentObjectType.COMMODITY instead of
                // failing the build. A new constant therefore needs a branch in both when blocks.
                PAYMENT_FUNDS                   -> PaymentObjectType.PAYMENT_FUNDS
                BANK_EXCHANGE                   -> PaymentObjectType.BANK_EXCHANGE
                EXCHANGE_OFFICE                 -> PaymentObjectType.EXCHANGE_OFFICE
                else -> PaymentObjectType.COMMODITY
            }
    }
}
