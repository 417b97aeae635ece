/*
 * Members-injection entry points for four DAO classes, inherited by AppComponent; calling inject
 * on an existing DAO fills its injected members from the app graph.
 */
package ru.zenlalio.core.di

import ru.altevel.account.data.db.dao.SellPointDao
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDao
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDiscountValueDao
import ru.altevel.payment.data.db.dao.PaymentScriptDao

interface Daos {
    fun inject(sellPointDao: SellPointDao)
    fun inject(loyaltyCardDao: LoyaltyCardDao)
    fun inject(loyaltyCardDiscountValueDao: LoyaltyCardDiscountValueDao)
    fun inject(paymentScriptDao: PaymentScriptDao)
}
