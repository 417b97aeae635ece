/*
 * Declares what a presenter can ask the create-product screen to do. It can fill the pickers with
 * product types, payment-object indexes, taxes and units. It can switch the form to one of sixteen
 * product-type layouts. It can also report progress, errors and the finished result. Under the
 * class-level strategy, a stored call is replaced only by a newer call of the same method, while
 * showMessage and openPhotoPicker run once and are then dropped.
 */
package ru.altevel.mainmenu.presentation.createProduct.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.network.model.Tax
import ru.altevel.mainmenu.domain.model.CreateProductError
import ru.altevel.mainmenu.domain.model.SimplifiedProductVM

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ICreateProductView : MvpView {
    /**
     * Each of these sixteen calls has its own stored command type. Switching from one type to
     * another therefore leaves the earlier call stored too, and both are replayed in call order.
     */
    fun showDefaultProductType()
    fun showTabacoProductType()
    fun showAltTabacoProductType()
    fun showAlcoholProductType()
    fun showShoesProductType()
    fun showMilkProductType()
    fun showOtherMarkedProductType()
    fun showTyresMarkedProductType()
    fun showPerfumeMarkedProductType()
    fun showBeerMarkedProductType()
    fun showFurMarkedProductType()
    fun showNcpMarkedProductType()
    fun showExciseCommodityProductType()
    fun showSoftDrinksProductType()
    fun showBioMarkedProductType()
    fun showAntisepticMarkedProductType()

    fun prepareProductTypes(types: List<ProductType>)
    fun prepareTaxIndexes(indexes: List<PaymentObjectType>, kirgizia: Boolean): Unit
    fun prepareSts(taxes: Array<Tax>): Unit
    fun prepareTaxes(taxes: Array<Tax>): Unit
    fun prepareProductUnits(productUnits: List<ProductUnit>): Unit


    fun updateWithProduct(product: SimplifiedProductVM)
    fun hideProductTypeSelector()
    fun updateBarcode(barcode: String)
    fun showNoInternetConnectionState(isOnline: Boolean, taxesFail: Boolean)
    fun showError(error: CreateProductError)
    /**
     * Runs once. A message is not shown again to a view that attaches after it was delivered.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessage(messageId: Int)

    fun showProgress()
    fun hideProgress()
    fun showSuccessfullyCreatedDialog()
    fun dismiss()
    fun setTax(tax: Tax)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openPhotoPicker()
}
