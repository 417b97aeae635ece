/*
 * Keeps the advance amount typed on a pin pad and applies it to the order. Key presses from the
 * view enter through pinPadClick and go to SumInputHelper. The helper's listener stores the parsed
 * value and pushes the formatted text and the accept button's enabled state to the view. On first
 * attach the presenter shows the starting amount from the order manager and loads the default tax
 * in the background. Accepting or removing runs an order manager Completable, and the view is
 * closed only when that Completable completes.
 */
package ru.altevel.order.presentation.payment.advance.presenter

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.utils.SumInputHelper
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.mainmenu.data.db.dao.ProductVariationTaxValueDao
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.order.domain.IOrderManager
import ru.altevel.order.presentation.payment.advance.contract.AdvanceSumInputView
import timber.log.Timber

@InjectViewState
class AdvanceSumInputPresenter @Inject constructor(
    private val orderManager: IOrderManager,
    private val qaslDatabase: QaslDatabase
) : BasePresenter<AdvanceSumInputView>() {

    private val pinPadInputHelper: SumInputHelper = SumInputHelper.createStandardInstance()

    private var selectedTax: ProductVariationTaxValue? = null

    /**
     * The starting value comes from the order manager, and onFirstViewAttach shows it before any
     * key is pressed.
     */
    private var advanceValue = orderManager.getOffsetAdvanceAmount()

    init {
        pinPadInputHelper.setInputListener { value: BigDecimal, formattedValue: String ->
            advanceValue = value
            viewState.setText(formattedValue)
            // compareTo is used instead of equals, so 0 and 0.00 both count as zero and leave the
            // button disabled.
            viewState.setRightButtonEnabled(advanceValue.compareTo(BigDecimal.ZERO) != 0)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setText(Money.create(advanceValue).format(false))
        viewState.setRightButtonEnabled(advanceValue.compareTo(BigDecimal.ZERO) != 0)
        load()
    }

    fun load() {
        val taxDisposable = Observable
            .fromCallable {
                qaslDatabase.getDao(ProductVariationTaxValueDao::class.java)
                    .queryDefaultProductVariationTaxValue()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { tax -> selectedTax = tax },
                { e -> Timber.tag(javaClass.simpleName).e(e, "Unable to load tax info") }
            )
        // The load is tied to untilDetach. If the load fails, selectedTax stays null, and
        // getTaxSection then falls back to -1.
        untilDetach(taxDisposable)
    }

    // type: 0 - digit, 1 - comma, 2 - erase
    fun pinPadClick(type: Int, value: Int) {
        // Type 0 passes value on as the digit. Types 1 and 2 ignore value, and any other type does
        // nothing.
        when (type) {
            0 -> pinPadInputHelper.numberPressed(value)
            1 -> pinPadInputHelper.dotPressed()
            2 -> pinPadInputHelper.erasePressed()
            else -> {
            }
        }
    }

    fun removeAdvance() {
        performClosingOperation(orderManager.removeOffsetAdvance())
    }

    fun onAccept(isAdvance: Boolean) {
        val operation = if (isAdvance) {
            orderManager.addAdvanceOrderItem(advanceValue, getTaxSection())
        } else {
            // A zero amount removes the offset advance instead of setting it to zero.
            if (advanceValue.compareTo(BigDecimal.ZERO) == 0) {
                orderManager.removeOffsetAdvance()
            } else {
                orderManager.setOffsetAdvance(advanceValue)
            }
        }
        performClosingOperation(operation)
    }

    private fun getTaxSection(): Int {
        // A null tax, because it is not loaded yet or the load failed, becomes -1 before the
        // section is looked up.
        val taxValue = selectedTax?.tax ?: BigDecimal(-1)
        return ProductVariationTaxValue.getTaxSectionForValue(taxValue).toInt()
    }

    private fun performClosingOperation(operation: Completable) {
        // Errors are only logged and close is not called, so the view stays open when the
        // operation fails.
        val subscription = operation.subscribeIOAndObserveMain()
            .subscribe(
                Action { viewState.close() },
                { e -> Timber.tag(javaClass.simpleName).e(e) }
            )
        untilDetach(subscription)
    }
}
