/*
 * Gives the pay flow access to payment scripts through PaymentScriptDataSource, using the stored
 * sell point id to filter the available scripts.
 */
package ru.altevel.payment.data.repository

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource
import ru.altevel.payment.data.db.model.PaymentScript

class PayFlowRepository @Inject constructor(
    private val commonQueriesRepository: PaymentScriptDataSource,
    private val sellPointPrefs: SellPointPreferencesHelper
) {

    /**
     * The query and the read of the sell point id both happen only when the Single is subscribed,
     * on the subscribing thread.
     */
    fun getAvailableScripts(): Single<List<PaymentScript>> = Single.fromCallable {
        commonQueriesRepository.queryAvailableScripts(sellPointPrefs.getSellPointId())
    }

    fun getPaymentScript(selectedPaymentScriptId: UUID) =
        commonQueriesRepository.queryPaymentScriptById(selectedPaymentScriptId)
}
