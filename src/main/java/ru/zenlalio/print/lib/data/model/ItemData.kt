/*
 * Int constants 0 to 6 for item kinds; ItemType lets lint check that an annotated Int takes one of
 * them.
 */
package ru.zenlalio.print.lib.data.model

import androidx.annotation.IntDef

/**
 * Item kinds of the Kyrgyz catalogue, as PaymentObjectType.getByKirgiziaItemType reads them.
 */
class ItemData {

    /**
     * With SOURCE retention the annotation is dropped at compile time, so nothing checks it at run
     * time.
     */
    @IntDef(COMMODITY, SERVICE, BANK_EXCHANGE, MOBILE, PAYMENT_FUNDS, PAYMENT, EXCHANGE_OFFICE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ItemType

    companion object {
        const val COMMODITY = 0
        const val SERVICE = 1
        const val BANK_EXCHANGE = 2
        const val MOBILE = 3
        const val PAYMENT_FUNDS = 4
        const val PAYMENT = 5
        const val EXCHANGE_OFFICE = 6
    }
}
