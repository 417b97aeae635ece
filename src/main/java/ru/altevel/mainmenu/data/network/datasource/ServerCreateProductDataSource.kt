/*
 * Fetches a rate goods product by barcode from the rate goods service, authenticating with the
 * account token read from preferences.
 */
package ru.altevel.mainmenu.data.network.datasource

import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.network.api.RateGoodsService
import ru.altevel.mainmenu.data.network.model.RateGoodProduct

/**
 * Scoped per app, so one instance serves all injections.
 */
@PerApp
class ServerCreateProductDataSource @Inject constructor(
        private val rateGoodsService: RateGoodsService,
        private val accountInfoPrefs: AccountInfoPreferencesHelper
) {

    /**
     * Reads the token again on each call, so token changes apply to the next request.
     */
    fun getProduct(barcode: String): Single<RateGoodProduct> {
        return rateGoodsService.getProduct(barcode, accountInfoPrefs.getTokenAccount())
    }
}
