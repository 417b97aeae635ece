/*
 * Drives checkout for the current order. requestAvailablePaymentScripts must run first: it stores
 * the QR token in currentQrcToken, then filters and orders the available payment scripts for the
 * current shift. Each create*Payment call hands the stored electronic receipt to its payment use
 * case. A Success result then goes through modifyOrder into closePaymentFlow, which resets the
 * receipt, syncs the order and notifies PaymentManager, in that order. getCheckItems turns the
 * current order's items into receipt lines.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject
import kotlin.Pair
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.convertToCents
import ru.altevel.base.utils.extensions.getItem
import ru.altevel.base.utils.extensions.timber
import ru.altevel.maindata.order.TradingType
import ru.altevel.maindata.payment.PayFlowStatus
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.data.db.model.PaymentScript
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper
import ru.altevel.payment.data.repository.IPaymentOperationRepository
import ru.altevel.payment.data.repository.PayFlowRepository
import ru.altevel.payment.data.repository.QrcDataRepository
import ru.altevel.payment.domain.model.CardPaymentResult
import ru.altevel.payment.domain.model.CheckItem
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.domain.model.PaymentDataResult
import ru.altevel.payment.domain.model.PaymentResult
import ru.altevel.payment.domain.model.PaymentScriptInteractorModel
import ru.altevel.payment.domain.model.Status
import ru.altevel.payment.domain.validator.PayFlowOperationValidator

@PerApp
class PayFlowManager @Inject constructor(
    private val paymentManager: PaymentManager,
    private val payFlowRepository: PayFlowRepository,
    private val shiftUseCase: ShiftUseCase,
    private val currentOrderProvider: CurrentOrderProvider,
    private val payFlowOperationValidator: PayFlowOperationValidator,
    private val cashPaymentUseCase: CashPaymentUseCase,
    private val cardPaymentUseCase: CardPaymentUseCase,
    private val comboPaymentUseCase: ComboPaymentUseCase,
    private val operationPaymentUseCase: OperationPaymentUseCase,
    private val electronicReceiptUseCase: ElectronicReceiptUseCase,
    private val paymentOrderSyncUseCase: PaymentOrderSyncUseCase,
    private val qrCodePaymentUseCase: QrCodePaymentUseCase,
    private val payFlowPreferencesHelper: PayFlowPreferencesHelper,
    private val buildInfoProvider: IBuildInfoProvider,
    private val subscriptionHelper: SubscriptionHelper,
    private val qrcDataRepository: QrcDataRepository,
    private val paymentOperationRepository: IPaymentOperationRepository
) {

    /**
     * Written only by requestAvailablePaymentScripts and read by the validator in
     * sortedPaymentScripts, so validation uses whatever token the latest request loaded, or null
     * before any request.
     */
    private var currentQrcToken: String? = null

    /**
     * Falls back to zero when there is no current order, so callers never receive null.
     */
    fun getPaymentSum(): BigDecimal {
        return currentOrderProvider.order?.orderTotalPrice
            ?: BigDecimal.ZERO
    }

    fun getPaymentSumWithoutSt(): BigDecimal {
        return cardPaymentUseCase.getPaymentSumWithoutSt()
    }

    /**
     * The steps run in sequence: token, then scripts, then the shift's fiscal flag. The emitted
     * pair holds that fiscal flag first and the sorted script models second.
     */
    fun requestAvailablePaymentScripts(): Single<Pair<Boolean, List<PaymentScriptInteractorModel>>> {
        return qrcDataRepository.getCurrentToken().flatMap {
            currentQrcToken = it.getItem()
            payFlowRepository.getAvailableScripts()
        }.flatMap { script ->
            shiftUseCase.isCurrentShiftFiscal().map { it to (script to it) }
        }.map {
            // it.second is the (scripts, isFiscal) pair built in the previous step, which is the
            // shape sortedPaymentScripts expects.
            it.first to sortedPaymentScripts(it.second)
        }
    }

    fun getPaymentScript(id: UUID): PaymentScript? {
        return payFlowRepository.getPaymentScript(id)
    }

    fun createCashPayment(
        scriptId: UUID,
        isFiscal: Boolean,
        sum: BigDecimal,
        change: BigDecimal
    ): Flowable<PaymentDataResult> {
        // getElectronicReceipt() is evaluated when this method is called, not on subscription. A
        // receipt saved after the call but before subscribing is therefore not used.
        return cashPaymentUseCase.createPayment(
            scriptId,
            isFiscal,
            sum,
            change,
            getElectronicReceipt()
        ).flatMapSingle { modifyOrder(it) }
    }

    /**
     * Same flow as cash payment but without change; every emitted result passes through
     * modifyOrder.
     */
    fun createOperationPayment(
        scriptId: UUID,
        isFiscal: Boolean,
        sum: BigDecimal
    ): Flowable<PaymentDataResult> {
        return operationPaymentUseCase.createPayment(
            scriptId,
            isFiscal,
            sum,
            getElectronicReceipt()
        ).flatMapSingle { modifyOrder(it) }
    }

    /**
     * Receipt and transactionId are passed through unchanged; successful results close the flow
     * like the other methods.
     */
    fun createQrCodePayment(
        scriptId: UUID,
        isFiscal: Boolean,
        sum: BigDecimal,
        transactionId: String
    ): Flowable<PaymentDataResult> {
        return qrCodePaymentUseCase.createPayment(
            scriptId,
            isFiscal,
            sum,
            getElectronicReceipt(),
            transactionId
        ).flatMapSingle { modifyOrder(it) }
    }

    /**
     * Single-based, unlike cash, operation and QR payments; the card result is produced before
     * this call and handed to the use case.
     */
    fun createCardPayment(
        scriptId: UUID,
        isFiscal: Boolean,
        cardPaymentResult: CardPaymentResult
    ): Single<PaymentDataResult> {
        return cardPaymentUseCase.createPayment(
            scriptId,
            isFiscal,
            getElectronicReceipt(),
            cardPaymentResult
        ).flatMap { modifyOrder(it) }
    }

    /**
     * Note that the use case takes cash and card amounts before scriptId, in a different order
     * from this method's parameters.
     */
    fun createComboPayment(
        scriptId: UUID,
        isFiscal: Boolean,
        cardPaymentResult: CardPaymentResult,
        cash: BigDecimal,
        card: BigDecimal
    ): Single<PaymentDataResult> {
        return comboPaymentUseCase.createPayment(
            cash,
            card,
            scriptId,
            isFiscal,
            getElectronicReceipt(),
            cardPaymentResult
        ).flatMap { modifyOrder(it) }
    }

    /**
     * Only a Success result triggers closePaymentFlow; any other result passes through untouched.
     * The original result is re-emitted after closing completes, and if closing fails the error
     * replaces the result.
     */
    private fun modifyOrder(result: PaymentDataResult): Single<PaymentDataResult> {
        return (if (result is PaymentDataResult.Success<*>)
            closePaymentFlow(PayFlowStatus.SUCCESSFUL_PAYMENT)
        else Completable.complete()).toSingleDefault(result)
    }

    private fun getElectronicReceipt(): ElectronicReceiptVM? {
        return electronicReceiptUseCase.electronicReceiptStored
    }

    /**
     * fromCallable defers each step until subscription. The receipt is reset first, order sync
     * runs only for SUCCESSFUL_PAYMENT, and PaymentManager is notified last. If the sync fails,
     * the notification never happens.
     */
    fun closePaymentFlow(status: PayFlowStatus): Completable {
        return Completable.fromCallable { electronicReceiptUseCase.resetElectronicReceipt() }
            .andThen(if (status == PayFlowStatus.SUCCESSFUL_PAYMENT) {
                paymentOrderSyncUseCase.paymentOrderPerformed()
            } else {
                Completable.complete()
            }).andThen(Completable.fromCallable {
                paymentManager.onPayFlowStatusUpdated(status)
            })
    }

    fun requestElectronicReceipt(): Single<ElectronicReceiptVM> {
        return electronicReceiptUseCase.requestElectronicReceiptInformation()
    }

    fun saveElectronicReceipt(receipt: ElectronicReceiptVM) {
        electronicReceiptUseCase.saveElectronicReceipt(receipt)
    }

    /**
     * Mutates hasError on the given PaymentScript objects, including scripts that are then
     * excluded, which keep hasError = false.
     */
    private fun sortedPaymentScripts(
        paymentScriptsAndIsFiscalPair: Pair<List<PaymentScript>, Boolean>
    ): List<PaymentScriptInteractorModel> {
        val paymentScripts = paymentScriptsAndIsFiscalPair.first
        val isFiscal = paymentScriptsAndIsFiscalPair.second

        // valid scripts go first (cash at the top), failed ones are appended after them
        val (success, fail) = arrayListOf<PaymentScriptInteractorModel>() to
                arrayListOf<PaymentScriptInteractorModel>()

        paymentScripts.forEach {
            try {
                it.hasError = false
                // On a fiscal shift, this keeps fiscal scripts plus non-fiscal Cash scripts whose
                // isDefault is exactly false, when NONFISCAL_PAYMENT is enabled. On a non-fiscal
                // shift it keeps only scripts whose fiscalRecords is not true.
                if (isFiscal && (it.fiscalRecords == true || it.fiscalRecords != true &&
                            it.isDefault == false &&
                            subscriptionHelper.isEnabled(Subscription.NONFISCAL_PAYMENT) &&
                            it.method == TransactionMethod.Cash) ||
                    !isFiscal && it.fiscalRecords != true
                ) {
                    if (buildInfoProvider.isKirgizia && it.method == TransactionMethod.Combo) return@forEach
                    if (buildInfoProvider.isKirgizia && it.method == TransactionMethod.QrCode) return@forEach
                    // Taken together with the next check, a Buy order keeps only Cash and
                    // OperatingAccount scripts.
                    if (currentOrderProvider.order != null &&
                        currentOrderProvider.order?.tradingType == TradingType.Buy &&
                        it.method != TransactionMethod.Cash &&
                        it.method != TransactionMethod.OperatingAccount &&
                        it.method != TransactionMethod.QrCode
                    ) return@forEach
                    if (currentOrderProvider.order?.tradingType == TradingType.Buy &&
                        it.method == TransactionMethod.QrCode
                    ) return@forEach
                    // The isDefault null case counts as false here; the validator also receives
                    // the token loaded by requestAvailablePaymentScripts.
                    val paymentScriptStatus = payFlowOperationValidator.validatePaymentOperationStatus(
                        it.method, it.fiscalRecords, it.isDefault == true, currentQrcToken
                    )
                    if (paymentScriptStatus != Status.SUCCESS) {
                        it.hasError = true
                    }
                    // isEnable is always true here. hasError is copied after being set above, so
                    // it matches a non-SUCCESS status.
                    val interactorModel = mapToPaymentScriptInteractorModel(it, true)
                    interactorModel.validatorStatus = paymentScriptStatus
                    if (paymentScriptStatus == Status.SUCCESS) {
                        if (it.method == TransactionMethod.Cash) {
                            // Inserting at index 0 reverses multiple cash scripts. For example,
                            // input [Card, CashA, CashB] yields [CashB, CashA, Card].
                            success.add(0, interactorModel)
                        } else {
                            success.add(interactorModel)
                        }
                    } else {
                        fail.add(interactorModel)
                    }
                }
            } catch (e: Exception) {
                // A failing script is logged and marked, and no model is added, so it disappears
                // from the result.
                timber().e(e)
                it.hasError = true
            }
        }

        // Failed scripts keep their input order and always follow every valid one.
        success.addAll(fail)
        return success
    }

    fun getPaymentResult(): PaymentResult? {
        return payFlowPreferencesHelper.getPaymentResult()
    }

    /**
     * Builds one CheckItem per current order item, in the same order.
     */
    fun getCheckItems(): List<CheckItem> {
        val orderItems = currentOrderProvider.orderItems
        return arrayListOf<CheckItem>().apply {
            orderItems.forEach {
                // Order item's getTotalPrice(true) minus its discount. This amount, converted to
                // cents, becomes the CheckItem's last argument.
                val deliveryPriceWithoutTax = it.getTotalPrice(true).subtract(it.discountAmount)
                val deliveryTax = deliveryPriceWithoutTax.convertToCents()
                val totalPriceForOneItem =
                    it.getTotalPriceForOneItem().setScale(2, RoundingMode.HALF_UP).convertToCents()
                // A null quantity is treated as one unit.
                val quantity = it.quantity ?: BigDecimal.ONE
                var name = it.name
                if (it is OrderItem) {
                    val productVariation = it.productVariation
                    val productVariationName = productVariation?.name
                    if (productVariationName != null) {
                        // For example, "Latte" with variation "Large" and a modifier "Syrup"
                        // becomes "Latte Large, Syrup".
                        name += " $productVariationName"
                    }
                }
                it.menuModifiers.forEach { (menuModifierId, modifierName) ->
                    val menuModifier = paymentOperationRepository
                        .getMenuModifierById(menuModifierId) ?: return@forEach

                    name += ", ${menuModifier.name}"
                }

                add(
                    CheckItem(
                        name,
                        totalPriceForOneItem,
                        quantity,
                        deliveryTax
                    )
                )
            }
        }
    }

    /**
     * Plain field copy; the caller sets validatorStatus afterwards.
     */
    private fun mapToPaymentScriptInteractorModel(
        paymentScript: PaymentScript,
        enabled: Boolean
    ): PaymentScriptInteractorModel {
        return PaymentScriptInteractorModel(
            id = paymentScript.id,
            name = paymentScript.name,
            isFiscal = paymentScript.fiscalRecords,
            paymentType = paymentScript.method,
            hasError = paymentScript.hasError,
            isEnable = enabled
        )
    }

    /**
     * Delegates to the card use case; a null slip is passed as is.
     */
    fun printSlip(slip: String?): Completable {
        return cardPaymentUseCase.printSlip(slip)
    }
}
