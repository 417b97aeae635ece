/*
 * Decides whether the current order may go to payment and sets whether it is a buy or a sell.
 * onStartPayment first checks the payment role, that the order is not empty and the price limit,
 * returning an error at once if any fails. It then chains the FFD 1.2 marking check, the Chestnii
 * Znak marking check and the expenses check. Each failure is a domain exception that carries the
 * items and flags the caller needs. The expenses stage writes tradingType on the shared current
 * order, and startPaymentFlow then rejects orders that span several SNO.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import javax.inject.Inject
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.maindata.order.TradingType
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.R
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.exception.ChestniiZnakErrorException
import ru.altevel.order.domain.exception.Ffd12ErrorException
import ru.altevel.order.domain.exception.MultiplySnoException
import ru.altevel.order.domain.exception.MultiplyTradingTypeException
import ru.altevel.order.domain.exception.PaymentErrorException
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.settings.data.SettingsRepository

class OrderPaymentUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val credentialsManager: ICredentialsManager,
    private val settingsRepository: SettingsRepository,
    private val dividedBySnoOrdersInteractor: DividedBySnoOrdersInteractor,
    private val subscriptionHelper: SubscriptionHelper,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val buildinfoProvider: IBuildInfoProvider
) {

    /**
     * checkFFD12 defaults to true; passing false for checkMarkingStatuses skips only the Chestnii
     * Znak stage.
     */
    fun onStartPayment(checkMarkingStatuses: Boolean, checkFFD12: Boolean = true): Completable {

        timber().i("onStartPaymentClick")

        if (!credentialsManager.isCurrentUserHasRole("ROLE_PERFORM_PAYMENTS")) {
            timber().i("no perform payments role")
            return Completable.error(PaymentErrorException(R.string.no_right_to_pay))
        }

        // A null order and an order with no items both lead to the same empty_order error.
        val order = currentOrderProvider.order
            ?.takeIf { currentOrderProvider.orderItems.isNotEmpty() }
            ?: run {
                timber().i("current order is empty")
                return Completable.error(PaymentErrorException(R.string.empty_order))
            }

        // The limit is exclusive: a price of exactly 42000000.00 is rejected, while 41999999.99
        // passes.
        if (order.price >= MAX_ORDER_PRICE.setScale(order.price.scale())) {
            timber().i("too big order price")
            return Completable.error(PaymentErrorException(R.string.order_sum_too_large))
        }

        timber().i(
            "use expenses: %s use expenses by default: %s",
            settingsRepository.useExpenses,
            settingsRepository.useExpensesByDefault,
        )

        // The first two checks are wrapped in fromAction and run on subscription. expensesCheck()
        // runs its branching while this chain is built, so tradingType is written before any check
        // executes.
        return checkFfd12Statuses(checkFFD12)
            .andThen(checkChestniiZnak(checkMarkingStatuses))
            .andThen(expensesCheck())
    }

    private fun checkFfd12Statuses(checkFFD12: Boolean): Completable {
        if (!checkFFD12) return Completable.complete()
        return Completable.fromAction {
            // The whole check applies only when the printer preferences report FFD 1.2 mode.
            if (printerPreferencesHelper.isFFD12()) {
                // These are the non-fur items with at least one status other than OK.
                // filterIsInstance keeps only OrderItem entries from orderItems.
                val errorItemList =
                    currentOrderProvider.orderItems.filterIsInstance<OrderItem>().filter {
                        isErrorOrderItem(it)
                    }.toMutableList()

                // IN_PROGRESS takes priority over every other status: all error items are
                // reported, and the sell-anyway flag is false.
                if (errorItemList.any {
                        it.markingDataStatuses.any { datamatrixStatus ->
                            datamatrixStatus.ffd12Status == DataMatrixStatus.FFD12Status.IN_PROGRESS
                        }
                    }
                ) {
                    throw Ffd12ErrorException(
                        errorItemList,
                        DataMatrixStatus.FFD12Status.IN_PROGRESS,
                        false,
                    )
                }
                val notCheckedItems = errorItemList.filter {
                    it.markingDataStatuses.any { datamatrixStatus ->
                        datamatrixStatus.ffd12Status == DataMatrixStatus.FFD12Status.NOT_CHECKED
                    }
                }
                // NOT_CHECKED items block payment only when ffd12SellDMWithoutRequest is off.
                // Otherwise they are dropped from the checks below.
                if (!settingsRepository.ffd12SellDMWithoutRequest && notCheckedItems.isNotEmpty()) {
                    throw Ffd12ErrorException(
                        notCheckedItems,
                        DataMatrixStatus.FFD12Status.NOT_CHECKED,
                        false,
                    )
                }
                // An item that has both a NOT_CHECKED and a failing status is removed here too.
                // For example, with the setting on, item A with NOT_CHECKED and item B with a
                // failed status leave only B.
                errorItemList.removeAll(notCheckedItems)

                // Anything still left has failed. The exception carries no items, and
                // settingsRepository.ffd12SellDMWithError decides whether selling anyway is
                // allowed.
                if (errorItemList.isNotEmpty()) {
                    throw Ffd12ErrorException(
                        emptyList(),
                        DataMatrixStatus.FFD12Status.FAIL,
                        settingsRepository.ffd12SellDMWithError,
                    )
                }
            }
        }
    }

    /**
     * Использование проверки для меховых товаров выключено
     */
    private fun isErrorOrderItem(oi: OrderItem) =
        oi.markingDataStatuses.any { it.ffd12Status != DataMatrixStatus.FFD12Status.OK } && oi.productVariation?.productType != ProductType.FUR && oi.freePriceProductType != ProductType.FUR


    private fun checkChestniiZnak(checkMarkingStatuses: Boolean): Completable =
        Completable.fromAction {
            if (isCheckChestniiZnakEnabled(checkMarkingStatuses)) {
                timber().i("Will check marking statuses")
                // This reads orderItemList, while isCheckChestniiZnakEnabled scans orderItems
                // filtered to OrderItem.
                val items = currentOrderProvider.orderItemList
                val errorItems = items.filter { oi ->
                    oi.markingDataStatuses.any { it.errorType != null }
                }
                timber().i("Items with at least one error: ${errorItems.size} items")

                // markingSellState gives the initial answer to "may sell despite errors", which
                // the two rules below can override.
                var isCisIncorrectSellEnabled = settingsRepository.markingSellState

                // This is the milk exception: every error item is milk and its only errors are
                // MARKING_SERVICE_OFFLINE. In that case selling is allowed when the full status
                // check is off but milk date verification is on.
                if (errorItems.all { item ->
                        item.productVariation?.productType == ProductType.MILK
                                && item.markingDataStatuses.all { status ->
                            status.errorType == DataMatrixStatus.ErrorType.MARKING_SERVICE_OFFLINE
                        }
                    }
                ) {
                    if (!settingsRepository.statusSellState && settingsRepository.milkDateVerificationState) {
                        isCisIncorrectSellEnabled = true
                    }
                }

                // Any CIS_INCORRECT_MARKING_DATA error forbids selling, whatever was decided
                // above.
                if (errorItems.any {
                        it.markingDataStatuses.any { status ->
                            status.errorType == DataMatrixStatus.ErrorType.CIS_INCORRECT_MARKING_DATA
                        }
                    }
                ) {
                    isCisIncorrectSellEnabled = false
                }

                // With no error items, the stage completes even if the rules above changed the
                // flag.
                if (errorItems.isNotEmpty()) {
                    throw ChestniiZnakErrorException(
                        errorItems,
                        isCisIncorrectSellEnabled,
                    )
                }
            }
        }

    /**
     * Both the caller's flag and the MARKING_CHECK_DATAMATRIXES subscription are required. Beyond
     * that, statusSellState alone enables the check. Otherwise milkDateVerificationState enables
     * it only when some item has a MILK_EXPIRED or MARKING_SERVICE_OFFLINE status.
     */
    private fun isCheckChestniiZnakEnabled(checkMarkingStatuses: Boolean): Boolean {
        return if (checkMarkingStatuses && subscriptionHelper.isEnabled(Subscription.MARKING_CHECK_DATAMATRIXES)) {
            if (settingsRepository.statusSellState) {
                return true
            } else if (settingsRepository.milkDateVerificationState) {
                val items = currentOrderProvider.orderItems.filterIsInstance<OrderItem>()
                if (items.any {
                        it.markingDataStatuses.any { datamatrixStatus ->
                            datamatrixStatus.errorType == DataMatrixStatus.ErrorType.MILK_EXPIRED
                                    || datamatrixStatus.errorType == DataMatrixStatus.ErrorType.MARKING_SERVICE_OFFLINE
                        }
                    }
                ) {
                    return true
                }
            }
            false
        } else false
    }

    private fun expensesCheck(): Completable {
        // On this build the trading type comes from the items: it is Buy only if every item's
        // paymentObjectType is an expense. A null paymentObjectType counts as not an expense.
        if (buildinfoProvider.isKirgizia) {
            val items = currentOrderProvider.orderItems
            val isAllExpense = items.all { item ->
                item.paymentObjectType?.isExpense == true
            }
            return if (isAllExpense) {
                onUseExpensesInPayment()
            } else {
                onDoNotUseExpensesInPayment()
            }
        } else {
            return if (settingsRepository.useExpenses) {
                // if use expenses is enabled and expenses is not default
                // then choose expenses or profit
                if (!settingsRepository.useExpensesByDefault) {
                    Completable.error(MultiplyTradingTypeException())
                } else {
                    // When expenses are the default, the order goes straight to Buy without
                    // asking.
                    onUseExpensesInPayment()
                }
            } else {
                // With expenses disabled, every order is a sell.
                onDoNotUseExpensesInPayment()
            }
        }
    }

    /**
     * If the current order is null, the assignment is skipped but the payment flow still starts.
     */
    fun onUseExpensesInPayment() = run {
        timber().i("onUseExpensesInPayment")
        currentOrderProvider.order?.tradingType = TradingType.Buy
        startPaymentFlow()
    }

    /**
     * This mirrors onUseExpensesInPayment but sets Sell. Either method can be called directly to
     * resume from the expenses stage with a chosen type.
     */
    fun onDoNotUseExpensesInPayment() = run {
        timber().i("onDoNotUseExpensesInPayment")
        currentOrderProvider.order?.tradingType = TradingType.Sell
        startPaymentFlow()
    }

    private fun startPaymentFlow() = run {
        timber().i("startPaymentFlow")
        // A true result means the order mixes several SNO, so payment stops with
        // MultiplySnoException.
        dividedBySnoOrdersInteractor.checkOrderHasMultipleSno().flatMapCompletable {
            if (it) {
                Completable.error(MultiplySnoException())
            } else {
                startPaymentDialog()
            }
        }
    }

    /**
     * The items are checked again after the SNO check. If none are left, the order is rolled back
     * to the main order and the empty_order error is returned.
     */
    private fun startPaymentDialog(): Completable {
        return if (currentOrderProvider.orderItems.isNotEmpty()) {
            Completable.complete()
        } else {
            dividedBySnoOrdersInteractor.rollbackToMainOrder()
            Completable.error(PaymentErrorException(R.string.empty_order))
        }
    }

}
