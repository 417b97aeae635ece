/*
 * Runs the screen for choosing how much to pour from one beer tap. On first attach it loads the
 * tap by tapId and takes its variation price as the unit price. After that, a preset volume, a
 * typed count or a typed price each recompute the total shown as unit price times quantity. Those
 * two fields are the state every path reads, and the confirm button is enabled only while the unit
 * price is non-zero. addItemToOrder builds a single-variation product card carrying the tap's
 * marking data and sends it to the order interactor, closing the view on success.
 */
package com.altevel.beertap.presentation.tapstab.presenter

import com.altevel.beertap.domain.model.BeerTapItemVM
import com.altevel.beertap.domain.scenario.BeerTapsScenario
import com.altevel.beertap.presentation.tapstab.contract.ISelectTapVolumeView
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.extensions.getItem
import ru.altevel.base.utils.extensions.orZero
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.domain.exceptions.AddProductToAdvanceOrderException
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.domain.model.ProductMenuItemModel.Companion.toProductMenuItemModel
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.domain.usecase.ProductCardInteractor
import timber.log.Timber

@InjectViewState
class SelectTapVolumePresenter @Inject constructor(
    private val beerTapsScenario: BeerTapsScenario,
    private val interactor: ProductCardInteractor,
    private val menuUseCase: INewMenuUseCase,
) : BasePresenter<ISelectTapVolumeView>() {

    /**
     * Must be set before the first attach; if it is null no tap is loaded, so the unit price stays
     * zero.
     */
    var tapId: UUID? = null
    private var beerTapItemVM: BeerTapItemVM? = null
    private var priceForOneItem: BigDecimal = BigDecimal.ZERO
    /**
     * Starts at one, yet the first total shown is zero because the unit price is still zero at
     * that point.
     */
    private var quantity: BigDecimal = BigDecimal.ONE

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.updateTotalAmount(Money.create(BigDecimal.ZERO).format())
        viewState.updatePriceForOneItem(priceForOneItem)
        viewState.updateWeightForOneItem(quantity)
        tapId?.let {
            // The result arrives asynchronously, so the zero values pushed just above are what the
            // view shows until it lands.
            beerTapsScenario.getById(it)
                .subscribeIOAndObserveMain()
                .subscribe(
                    { tap ->
                        beerTapItemVM = tap.getItem()
                        updatePrice(beerTapItemVM?.variation?.price.orZero())
                        viewState.updatePriceForOneItem(priceForOneItem)
                        viewState.updateWithTap(beerTapItemVM, beerTapItemVM?.variation)
                    },
                    { error -> Timber.tag(this::class.java.simpleName).e(error) }
                )
                .untilDestroy()
        }
    }

    /**
     * Unlike typed counts, a preset volume is pushed back to the weight field, e.g. price 200 and
     * volume 1.5 give a total of 300.
     */
    fun onClickLiterButton(volume: BigDecimal) {
        quantity = volume
        val totalPrice = priceForOneItem.multiply(volume)
        viewState.updateWeightForOneItem(quantity)
        viewState.updateTotalAmount(Money.create(totalPrice).format())
    }

    /**
     * Does not push the weight to the view, because the value came from that field.
     */
    private fun updateCount(itemCount: BigDecimal) {
        quantity = itemCount
        val totalPrice = priceForOneItem.multiply(itemCount)
        viewState.updateTotalAmount(Money.create(totalPrice).format())
    }

    fun updateCount(countStr: String) {
        countStr
            .trim { it <= ' ' }
            .replace(",", ".")
            .let {
                // A lone separator or empty input counts as zero so the total clears while the
                // user is still typing.
                if (it == "." || it.isBlank()) {
                    updateCount(BigDecimal.ZERO)
                } else {
                    val decimalCount = BigDecimal(it)
                    // Only input such as "05" (value 5) is sent back to the field; "0.5" and "01"
                    // are not, since neither exceeds one.
                    if (it.startsWith("0") && decimalCount > BigDecimal.ONE) {
                        viewState.updateWeightForOneItem(decimalCount)
                    }
                    // Input such as "1." leaves quantity at its previous value until more digits
                    // follow.
                    if (it.endsWith(".").not()) {
                        updateCount(decimalCount)
                    }
                }
            }
    }

    fun updatePrice(priceStr: String) {
        val price = priceStr
            .trim { it <= ' ' }
            .replace(",", ".")
            .let {
                if (it == "." || it.isBlank()) {
                    BigDecimal.ZERO
                } else {
                    val decimalPrice = BigDecimal(it)
                    if (it.startsWith("0") && decimalPrice > BigDecimal.ONE) {
                        viewState.updatePriceForOneItem(decimalPrice)
                    }
                    decimalPrice
                }
            }
        updatePrice(price)
    }

    fun addItemToOrder() {
        // Stops the button progress here too, in case the caller started it before the check.
        if (quantity <= BigDecimal.ZERO) {
            viewState.showToast(R.string.error_set_tap_weight, ToastType.ERROR)
            viewState.stopRightButtonProgress()
            return
        }
        // Returns quietly when the tap or its variation has not been loaded.
        val variation = beerTapItemVM?.variation ?: return
        // Changes the marking object held by beerTapItemVM. getRealDataMatrix reads
        // backendFullDataMatrix or dataMatrix, never realDataMatrix, so a repeated call does not
        // add a second separator.
        val markingData = beerTapItemVM?.markingData!!.apply {
            realDataMatrix = getRealDataMatrix(markingData = this)
            quantity = this@SelectTapVolumePresenter.quantity
        }
        val markings = listOf(markingData)
        val productMenuItemModel = menuUseCase.getProductMainMenuItemModelByVariation(variation)
            ?.apply {
                // Replaces the item's variations with this single tap variation, which carries the
                // markings, so the card shows no variation choice.
                firstVariation = variation
                    .toVariationModel()
                    .copy(markingData = markings.toMutableList())
                moreThanOneVariation = false
            }
        // If no menu item matches the variation, nothing is sent and the view gets no feedback.
        productMenuItemModel?.run {
            val productCardModel = ProductCardModel(toProductMenuItemModel(productMenuItemModel))
                .copy(priceForOneItem = priceForOneItem,
                      quantity = quantity,
                      initialMarkingData = markings,
                      isTapItem = true)
            viewState.startRightButtonProgress()
            interactor.addItemToOrder(productCardModel, emptyList(), false)
                .subscribeIOAndObserveMain()
                .subscribe(
                    {
                        viewState.stopRightButtonProgress()
                        viewState.dismiss()
                    },
                    { error ->
                        viewState.stopRightButtonProgress()
                        // Only this error is shown to the user; any other error is just logged and
                        // the view stays open.
                        if (error is AddProductToAdvanceOrderException) {
                            viewState.showToast(R.string.error_add_product_to_advance_order, ToastType.ERROR)
                        } else {
                            timber(this@SelectTapVolumePresenter).e(error)
                        }
                    }
                )
                .untilDestroy()
        }
    }

    private fun getRealDataMatrix(markingData: MarkingData): String {
        val markingCodeReplVal = markingData.backendFullDataMatrix ?: markingData.dataMatrix
        // Needs at least 25 characters, otherwise substring throws; the separator goes after the
        // 25th character.
        val dataMatrix1 = markingCodeReplVal.substring(0, 25)
        val dataMatrix2 = markingCodeReplVal.substring(25, markingCodeReplVal.length)
        return dataMatrix1 + 29.toChar() + dataMatrix2 // 29 - ASCII GROUP SEPARATOR (GS)
    }

    private fun updatePrice(price: BigDecimal) {
        this.priceForOneItem = price
        checkPriceAndUpdateRightButton()
        // For example, a price of 150 and a quantity of 0.5 give a total of 75.
        val totalPrice = priceForOneItem.multiply(quantity)
        viewState.updateTotalAmount(Money.create(totalPrice).format())
    }

    private fun checkPriceAndUpdateRightButton() {
        // compareTo is used instead of equals so that values like 0.00, whose scale differs from
        // ZERO, still disable the button.
        if (priceForOneItem.compareTo(BigDecimal.ZERO) == 0) {
            viewState.setRightButtonEnabled(enabled = false)
        } else {
            viewState.setRightButtonEnabled(enabled = true)
        }
    }

    override fun attachView(view: ISelectTapVolumeView) {
        super.attachView(view)
    }
}
