/*
 * Prepares and caches the electronic receipt settings for the current order. The first request
 * reads the client's loyalty card, decides whether paper is printed and whether the receipt is
 * sent electronically, copies the client's contacts in and stores the result. Later requests
 * return the stored model until saveElectronicReceipt replaces it or resetElectronicReceipt clears
 * it.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.Validator
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.loyalty.domain.model.ClientLoyaltyCardVM
import ru.altevel.order.domain.IOrderManager
import ru.altevel.payment.domain.model.ElectronicReceiptVM

@PerApp
class ElectronicReceiptUseCase
@Inject
constructor(
        private val printerPreferenceHelper: PrinterPreferencesHelper,
        private val subscriptionHelper: SubscriptionHelper,
        private val orderManager: IOrderManager
) {

    var electronicReceiptStored: ElectronicReceiptVM? = null
        private set

    // The cache is checked when this method is called, not when the Single is subscribed, and a
    // request that fails stores nothing.
    fun requestElectronicReceiptInformation(): Single<ElectronicReceiptVM> {
        return if (electronicReceiptStored != null) {
            Single.just(electronicReceiptStored!!)
        } else {
            requestClientInfo()
                    .map { wrapClientInfoWithNewElectronicReceipt(it) }
                    .map { updateElectronicReceiptByClientInfo(it) }
                    .doOnSuccess { electronicReceiptStored = it }
        }
    }

    fun saveElectronicReceipt(receipt: ElectronicReceiptVM) {
        electronicReceiptStored = receipt
    }

    fun resetElectronicReceipt() {
        electronicReceiptStored = null
    }

    // A null card from the order manager becomes an empty ClientLoyaltyCardVM. If the call throws,
    // the fallback is a card with only the company email when needToSetCompanyEmail allows it, and
    // an empty card otherwise.
    private fun requestClientInfo(): Single<ClientLoyaltyCardVM> {
        return Single
                .fromCallable {
                    orderManager.getCurrentOrderClientLoyaltyCardVM()
                            ?: ClientLoyaltyCardVM()
                }
                .onErrorResumeNext { _ ->
                    Single
                            .just(if (needToSetCompanyEmail()) {
                              ClientLoyaltyCardVM(
                                      email = printerPreferenceHelper.companyEmail
                              )
                            } else {
                                ClientLoyaltyCardVM()
                            })
                }

    }

    // The company email is used only when the COMPANY_MAIL subscription is enabled, paper printing
    // is off, and the address is non-empty and passes Validator.isEMailValid.
    private fun needToSetCompanyEmail(): Boolean {
        return subscriptionHelper.isEnabled(Subscription.COMPANY_MAIL)
                && !printerPreferenceHelper.printPaperCheck
                && (!printerPreferenceHelper.companyEmail.isEmpty())
                && Validator.isEMailValid(printerPreferenceHelper.companyEmail)
    }

    private fun wrapClientInfoWithNewElectronicReceipt(clientInfo: ClientLoyaltyCardVM): Pair<ClientLoyaltyCardVM, ElectronicReceiptVM> {
        val vm = ElectronicReceiptVM.createFrom(clientInfo)
        if (printerPreferenceHelper.printPaperCheck) {
            vm.isPrintPaperReceipt = true
        } else {
            // When the paper setting is off, paper is printed only if the client has neither email
            // nor phone and the company email is empty or invalid.
            vm.isPrintPaperReceipt = ((clientInfo.email.isNullOrEmpty()
                    && (clientInfo.phone.isNullOrEmpty())
                    && ((printerPreferenceHelper.companyEmail.isEmpty())
                    || (!Validator.isEMailValid(printerPreferenceHelper.companyEmail)))))
        }
        // Sending is switched on only for a non-empty client email that differs from the company
        // email; otherwise the flag keeps whatever createFrom set.
        if ((!clientInfo.email.isNullOrEmpty())
                && (printerPreferenceHelper.companyEmail != clientInfo.email)) {
            vm.needToSendElectronicReceipt = true
        }

        return Pair(clientInfo, vm)

    }

    private fun updateElectronicReceiptByClientInfo(data: Pair<ClientLoyaltyCardVM, ElectronicReceiptVM>): ElectronicReceiptVM {
        val clientCard: ClientLoyaltyCardVM = data.first
        val electronicReceipt = data.second

        electronicReceipt.email = clientCard.email
        electronicReceipt.phoneNumber = clientCard.phone
        // Email and phone are overwritten even when they are null, and customerData falls back to
        // the card's realName when it is null or empty.
        electronicReceipt.customerData = if ((clientCard.customerData == null) || (clientCard.customerData!!.isEmpty()))
            clientCard.realName else clientCard.customerData
        electronicReceipt.customerInn = clientCard.customerInn

        return electronicReceipt
    }

}
