/*
 * Declares every call a presenter can make on the product card screen: filling it from a catalog
 * position, a common, touch-mode or free-price product, preparing the selector lists, updating
 * counts, totals and field error states, and opening the data matrix dialogs. Calls reach views
 * only through the state class, which stores each call's arguments in a command before handing
 * them on. So every method returns nothing and takes arguments that can be held until a view
 * attaches.
 */
package ru.altevel.mainmenu.presentation.productCard.contract

import java.math.BigDecimal

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.domain.model.ProductVariationTaxValueVM
import ru.altevel.mainmenu.presentation.productCard.model.FieldType
import ru.altevel.mainmenu.presentation.productCard.model.IProductProperty

/**
 * Sets OneExecutionStateStrategy for every method that names no strategy of its own. Such a call
 * is queued, run once on the attached views and then dropped. With no view attached, it waits and
 * runs once when a view attaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IProductCardView : MvpView {

    fun updateWithCatalogPosition(model: ProductCardModel, taxValueList: List<ProductVariationTaxValueVM>)

    fun updateWithCommonProduct(
        model: ProductCardModel,
        isPriceEditable: Boolean,
        isWeightEditable: Boolean,
        isKirgizia: Boolean,
        isMarkingPack: Boolean,
    )

    fun updateWithTouchModeProduct(model: ProductCardModel)

    fun setWeightInPackState(enabled: Boolean)

    /**
     * Overload of the one-argument form. The state class gives each overload its own command
     * class, so a queued call replays through the overload it was made with.
     */
    fun setWeightInPackState(enabled: Boolean, weight: String?)

    fun setMarkingSelectorVisibility(isVisible: Boolean)

    fun setMarkingToggleState(enabled: Boolean)

    fun setExciseToggleState(enabled: Boolean)

    fun prepareProductTypes(
        types: List<ProductType>,
        selectedProductType: ProductType?,
        hideNotSelectedFromList: Boolean
    )

    fun prepareProductUnits(
        productUnits: List<ProductUnit>,
        unit: String?,
        hideNotSelectedFromList: Boolean,
    )

    fun prepareTaxUnits(
        taxUnits: List<ProductVariationTaxValueVM>,
        selectedIndex: Int?,
        hideNotSelectedFromList: Boolean,
    )
    
    fun preparePaymentObjectTypes(
        paymentObjectTypes: List<PaymentObjectType>,
        selected: PaymentObjectType?,
        hideNotSelectedFromList: Boolean,
    )

    fun updateWithFreePriceProduct(
        model: ProductCardModel,
        taxValueList: List<ProductVariationTaxValueVM>,
        paymentObjectTypes: List<PaymentObjectType>,
    )

    fun updateTotal(sum: String)

    fun updateCount(
        count: String,
        isWeight: Boolean,
        isFreePrice: Boolean,
        showPackField: Boolean,
    )

    fun updateCountTouchMode(
        count: String,
        isWeight: Boolean,
        isFreePrice: Boolean,
        showPackField: Boolean,
    )

    fun showPropertiesLoader()

    fun updateProperties(items: List<IProductProperty>)

    fun close()

    fun setRightButtonEnabled(enabled: Boolean)

    fun setScalesState(enabled: Boolean)

    fun setCounterEnabled(enabled: Boolean)

    fun notifyPropertyChanged(index: Int, selected: Boolean)

    fun updatePriceForOneItem(price: BigDecimal)

    fun stopRightButtonProgress()

    fun showToast(title: Int, resId: Int)

    fun showError(title: Int, resId: Int)

    fun showDataMatrixNotFoundDialog()

    /**
     * SkipStrategy overrides the interface default here. The call reaches only the views attached
     * at that moment and is not queued, so an error raised while the screen is detached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDataMatrixAddedError(title: Int, resId: Int)

    fun showSubscriptionDataMatrixDisableDialog(result: SubscriptionStateModel.Disabled)

    /**
     * The two callbacks travel inside the command and are invoked by the view, not by the state
     * class. While the command is queued, it keeps them referenced.
     */
    fun showScanDataMatrixDialog(
        productName: String,
        productType: ProductType,
        price: BigDecimal,
        dataMatrixReceivedAction: (String) -> Unit,
        noDataMatrixAction: () -> Unit,
    )

    fun updateMarkCount(
        count: Int,
        amount: Int,
    )

    fun dismissScanDialog()

    fun changeNameByPaymentObject(paymentObjectType: PaymentObjectType)

    fun showZeroRemaindersDialog(item: ProductCardModel)

    fun showKeyboardForWeight()

    fun onScannerVcomEventReceived(code: String)

    fun showSwitchToVcomMessage(close: Boolean)

    /**
     * Implementations inherit this default and cannot restate it, so a caller that omits
     * showErrorBorders passes true.
     */
    fun updateState(fieldType: FieldType, isError: Boolean, showErrorBorders: Boolean = true)
}
