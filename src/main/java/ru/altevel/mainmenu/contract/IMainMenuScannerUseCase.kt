/*
 * Contract for handling scanned strings. It turns a string into a product variation with optional
 * marking and weight barcode data, runs data matrix checks, and compares a price against an
 * optional MRC.
 */
package ru.altevel.mainmenu.contract

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal

import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.domain.datamatrix.model.CheckMrcPriceResult
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel

interface IMainMenuScannerUseCase {

    /**
     * The callback receives two Int ids, maxLevelStringId and currentLevelStringId. The Single
     * yields a variation plus marking data and a weight barcode model, either of which may be
     * null.
     */
    fun handleScannerResult(
            result: String,
            mrcViewAction: (
                    maxLevelStringId: Int,
                    currentLevelStringId: Int
            ) -> Unit
    ): Single<Triple<ProductVariation, MarkingData?, WeightBarcodeModel?>>

    /**
     * errorAction may be null, so the checks can run with no error callback.
     */
    fun runDataMatrixChecks(
            price: BigDecimal,
            productVariation: ProductVariation,
            markingData: MarkingData,
            errorAction: ((
                    maxLevelResourceId: Int,
                    additionalTips: Int
            ) -> Unit)?
    ): Completable

    /**
     * Answers synchronously. A null mrc is allowed.
     */
    fun validateMrc(price: Money, mrc: Money?): CheckMrcPriceResult

    /**
     * Either element of the returned pair may be null.
     */
    fun searchForDataMatrix(scannedValue: String, productType: ProductType?): Single<Pair<ProductVariation?, MarkingData?>>
}
