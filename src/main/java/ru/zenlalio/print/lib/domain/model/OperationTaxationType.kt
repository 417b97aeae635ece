/*
 * Lists the taxation regimes an operation can use, each tied to a string resource for its label.
 * It converts one-to-one to and from the printer-layer PrinterTaxationType by matching constant
 * names. Both conversions are exhaustive when expressions without an else branch. A constant added
 * to either enum therefore fails compilation until both mappings are extended.
 */
package ru.zenlalio.print.lib.domain.model

import kotlin.jvm.JvmStatic
import ru.zenlalio.print.lib.R
import ru.zenlalio.print.lib.data.model.PrinterTaxationType

/**
 * displayTextRes holds a string resource id, to be resolved through a Context before showing.
 */
enum class OperationTaxationType(val displayTextRes: Int) {
    OSN(R.string.order_item_osn),                   // Основная (общая)
    USN_INCOME(R.string.order_item_usn1),               // Упрощённая доход
    USN_INCOME_OUTCOME(R.string.order_item_usn2),       // Упрощённая доход минус расход
    ENVD(R.string.order_item_envd),                 // Единый налог на вмененный доход
    ESN(R.string.order_item_esn),                   // Единый сельскохозяйственный налог
    PATENT(R.string.order_item_patent),             // Патентная
    MANDATORY_PATENT(R.string.order_item_op),           // Обязательная патентная система налогообложения
    VOLUNTARY_PATENT(R.string.order_item_dp),           // Добровольная патентная система налогообложения
    USN_SINGLE(R.string.order_item_usnen),           // Единая УСН
    CONTRACT(R.string.order_item_nk),               // Соглашение о неведении предпринимательской деятельности (Нужно уточнить)
    FREE_ZONE(R.string.order_item_sez),              // Свободная экономическая зона
    HIGH_TECH(R.string.order_item_pvt),             // Упрощённая технологическая компания
    USN_RETAIL(R.string.order_item_usnr),              // Упрощённая розничная
    MINING(R.string.order_item_mng);                // Упрощённая горнодобывающая

    /**
     * Round trip holds for every constant:
     * transformFromPrinterTaxationType(x.toPrinterTaxationType()) returns x.
     */
    fun toPrinterTaxationType(): PrinterTaxationType {
        return when (this) {
            OSN -> PrinterTaxationType.OSN
            USN_INCOME -> PrinterTaxationType.USN_INCOME
            USN_INCOME_OUTCOME -> PrinterTaxationType.USN_INCOME_OUTCOME
            ENVD -> PrinterTaxationType.ENVD
            ESN -> PrinterTaxationType.ESN
            PATENT -> PrinterTaxationType.PATENT
            MANDATORY_PATENT -> PrinterTaxationType.MANDATORY_PATENT
            VOLUNTARY_PATENT -> PrinterTaxationType.VOLUNTARY_PATENT
            USN_SINGLE -> PrinterTaxationType.USN_SINGLE
            CONTRACT -> PrinterTaxationType.CONTRACT
            FREE_ZONE -> PrinterTaxationType.FREE_ZONE
            HIGH_TECH -> PrinterTaxationType.HIGH_TECH
            USN_RETAIL -> PrinterTaxationType.USN_RETAIL
            MINING -> PrinterTaxationType.MINING
        }
    }

    companion object {

        /**
         * Lets Java callers write OperationTaxationType.transformFromPrinterTaxationType(...)
         * without going through Companion.
         */
        @JvmStatic
        fun transformFromPrinterTaxationType(printerTaxationType: PrinterTaxationType): OperationTaxationType =
            when (printerTaxationType) {
                PrinterTaxationType.OSN -> OSN
                PrinterTaxationType.USN_INCOME -> USN_INCOME
                PrinterTaxationType.USN_INCOME_OUTCOME -> USN_INCOME_OUTCOME
                PrinterTaxationType.ENVD -> ENVD
                PrinterTaxationType.ESN -> ESN
                PrinterTaxationType.PATENT -> PATENT
                PrinterTaxationType.MANDATORY_PATENT -> MANDATORY_PATENT
                PrinterTaxationType.VOLUNTARY_PATENT -> VOLUNTARY_PATENT
                PrinterTaxationType.USN_SINGLE -> USN_SINGLE
                PrinterTaxationType.CONTRACT -> CONTRACT
                PrinterTaxationType.FREE_ZONE -> FREE_ZONE
                PrinterTaxationType.HIGH_TECH -> HIGH_TECH
                PrinterTaxationType.USN_RETAIL -> USN_RETAIL
                PrinterTaxationType.MINING -> MINING
            }
    }
}
