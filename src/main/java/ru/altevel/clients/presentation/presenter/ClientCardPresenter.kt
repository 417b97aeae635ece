/*
 * Drives the client card screen. When a view attaches, it loads loyalty card categories and all
 * existing cards if the BONUS subscription is enabled, and it listens for barcode scanner events
 * that fill in the card number. saveClient first runs validateAndShowErrors, which rewrites the
 * phone with the build's prefix and reports each bad field to the view. Only if every check passes
 * does it build or reload a CashBoxClient, copy the form into it, optionally create a LoyaltyCard,
 * and persist them on the io scheduler. The duplicate card check reads the cards that
 * getLoyaltyCards loaded, so it finds no duplicates until that load has finished. Every
 * subscription is registered with untilDestroy.
 */
package ru.altevel.clients.presentation.presenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState

import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.zenlalio.qasl_reader_lib.ScannerEvent
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.Validator
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.isPhoneValid
import ru.altevel.clients.R
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.clients.domain.ClientsInteractor
import ru.altevel.clients.presentation.contract.IClientCardView
import ru.altevel.clients.presentation.model.ErrorViewTypes
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository
import ru.altevel.loyalty.domain.model.LoyaltyClient

import timber.log.Timber

@InjectViewState
class ClientCardPresenter @Inject constructor(
    val clientsInteractor: ClientsInteractor,
    private val loyaltyCardCategoryRepository: LoyaltyCardCategoryRepository,
    val loyaltyCardRepository: LoyaltyCardRepository,
    private val subscriptionHelper: SubscriptionHelper,
    private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    private val scannerManager: IScannersManager,
    private val buildInfoProvider: IBuildInfoProvider
) : BasePresenter<IClientCardView>() {

    /**
     * Sorted categories, set only when the category query succeeds with BONUS enabled; otherwise
     * it stays null.
     */
    private var _categories: List<LoyaltyCardCategory>? = null
    val categories: List<LoyaltyCardCategory>? get() = _categories

    /**
     * All loyalty cards, which validateAndShowErrors searches to reject a new card number already
     * in use.
     */
    private var _cards: List<LoyaltyCard>? = null
    val cards: List<LoyaltyCard>? get() = _cards

    /**
     * Both subscriptions start on each attach; the loyalty data loads only if BONUS is enabled.
     */
    override fun attachView(view: IClientCardView?) {
        super.attachView(view)
        subscribeLoyaltyCardEvent()
        subscribeScannerEvent()
    }

    /**
     * Reads without the repository cache so the duplicate check sees current numbers; the result
     * is stored on the io thread, and failures are only logged, leaving _cards unchanged.
     */
    private fun getLoyaltyCards() {
        Single.fromCallable { loyaltyCardRepository.queryAllLoyaltyCardsWithoutCache() }
            .subscribeOn(Schedulers.io())
            .subscribe({ _cards = it }, { Timber.tag("ClientCardPresenter").e(it) })
            .untilDestroy()
    }

    fun saveClient(
        client: LoyaltyClient,
        isExistingClient: Boolean,
        callback: ((LoyaltyClient) -> Unit)?
    ) {
        // Must run before the copy below because validation prepends the phone prefix to
        // client.phone; on failure the errors are already shown and nothing is saved.
        if (!validateAndShowErrors(client, isExistingClient)) return
        Single.fromCallable {
            // A new client gets a fresh record with the form's id flagged isNew; an existing one
            // is reloaded by id, and a null lookup makes fromCallable emit an error, which reaches
            // the error handlers.
            return@fromCallable if (!isExistingClient) {
                CashBoxClient().apply {
                    id = client.id
                    isNew = true
                }
            } else {
                clientsInteractor.getClientById(client.id)?.apply { isNew = false }
            }
        }
            .map {
                it.apply {
                    firstName = client.firstName
                    lastName = client.lastName
                    // Spaces are stripped, so "12 34 56" is stored as "123456".
                    phones = client.phone.replace(" ","")
                    email = client.email
                    birthDay = client.birthDate
                    comment = client.comment
                    // A null data or inn is stored as an empty string.
                    customerData = client.data ?: ""
                    customerInn = client.inn ?: ""
                    setSearchString(client.searchString)
                }
            }
            .flatMapCompletable { cashBoxClient ->
                val loyaltyCard = if (!isExistingClient
                    && !client.cardNumber.isNullOrEmpty()
                    && client.cardCategory != null
                ) {
                    // A card is created only for a new client that has both a non-empty number and
                    // a category; saving an existing client never creates a card here.
                    LoyaltyCard().apply {
                        number = client.cardNumber ?: ""
                        clientId = client.id
                        loyaltyCardCategory = client.cardCategory
                        creatorId = accountInfoPreferencesHelper.getCurrentUserId()
                        // Copies the new card's id back into the form model so the callback and
                        // the success message see it.
                        client.cardId = id
                    }
                } else {
                    null
                }
                // The client and, when non-null, the card are saved in one Completable.
                clientsInteractor.save(cashBoxClient, loyaltyCard)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Runs on the main thread before the success handler and emits an empty list on
                // the shared getClientsSubject.
                callback?.invoke(client)
                ClientsInteractor.getClientsSubject.onNext(ArrayList())
            }
            .doOnError { viewState.showFailedMessage(R.string.client_dialog_fragment_save_failed, ErrorViewTypes.NOT_SPECIFIED) }
            .subscribe(
                { viewState.saveSuccessMessage(R.string.client_dialog_fragment_saved, client) },
                {
                    // Shown again after doOnError has already run, then the error is logged.
                    viewState.showFailedMessage(R.string.client_dialog_fragment_save_failed, ErrorViewTypes.NOT_SPECIFIED)
                    Timber.tag(javaClass.simpleName).e(it)
                }
            )
            .untilDestroy()
    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad field gets its own
     * error type; it returns true only if none failed.
     */
    fun validateAndShowErrors(client: LoyaltyClient, isExistingClient: Boolean): Boolean {
        var isValid = true
        val kgCountryCode: String = buildInfoProvider.phonePrefix
        with(client) {
            // Mutates the caller's model, so an empty phone becomes exactly the prefix, which the
            // next check treats as empty.
            if (!phone.startsWith(kgCountryCode)) phone = kgCountryCode + phone
        }
        if (client.phone.isNotEmpty() && client.phone != kgCountryCode) {
            // The phone rules depend on the build's isKirgizia flag, and so do the INN rules
            // below.
            if (!isPhoneValid(client.phone, buildInfoProvider.isKirgizia)) {
                viewState.showFailedMessage(R.string.client_dialog_fragment_invalid_phone, ErrorViewTypes.PHONE)
                isValid = false
            }
        } else {
            viewState.showFailedMessage(R.string.client_dialog_fragment_empty_phone, ErrorViewTypes.PHONE)
            isValid = false
        }
        if (!Validator.isEmailValid(client.email)) {
            viewState.showFailedMessage(R.string.client_dialog_fragment_invalid_email, ErrorViewTypes.EMAIL)
            isValid = false
        }
        if (!Validator.isInnValid(client.inn, buildInfoProvider.isKirgizia)) {
            viewState.showFailedMessage(R.string.client_dialog_fragment_invalid_default, ErrorViewTypes.INN)
            isValid = false
        }
        // Runs only for new clients with a card number; if cards is still null, no duplicate is
        // found.
        if (!isExistingClient
            && !client.cardNumber.isNullOrEmpty()
            && cards?.firstOrNull { it.number == client.cardNumber } != null
        ) {
            viewState.showFailedMessage(R.string.client_dialog_fragment_invalid_card_number, ErrorViewTypes.LOYALTY_CARD)
            isValid = false
        }
        return isValid
    }

    /**
     * Показываем блок с категориями бонусных карт если категории загрузились, иначе скрываем блок
     */
    private fun subscribeLoyaltyCardEvent() {
        // Without the BONUS subscription, nothing is loaded and the card block is hidden.
        if (subscriptionHelper.isEnabled(Subscription.BONUS)) {
            Single.fromCallable(loyaltyCardCategoryRepository::queryLoyaltyCardCategoryAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Sorts the list in place by name; lists of zero or one item are skipped.
                        if ((it?.size ?: 0) > 1) it?.sortBy { it.name }
                        _categories = it
                        // A null query result reaches the view as an empty list.
                        viewState.updateLoyaltyCardsCategories(categories ?: emptyList())
                    },
                    { viewState.hideLoyaltyCards() }
                )
                .untilDestroy()
            // Starts loading the card list right after the category query is subscribed.
            getLoyaltyCards()
        } else {
            viewState.hideLoyaltyCards()
        }
    }

    /**
     * Подписываемся на события отсканированного штрих кода
     */
    private fun subscribeScannerEvent() {
        // onBackpressureLatest keeps only the newest scan if the main thread falls behind, and the
        // transformer delivers events on the main thread.
        scannerManager
            .scannerEventProcessor
            .onBackpressureLatest()
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .subscribe(
                { handleScanResult(it)},
                { timber().e(it) }
            )
            .untilDestroy()
    }

    private fun handleScanResult(scannerEvent: ScannerEvent) {
        // code takes priority over scannerData; an event with both blank is ignored and leaves the
        // scan error state unchanged.
        when {
            !scannerEvent.code.isNullOrBlank() -> {
                viewState.hideErrorScanLoyaltyCard()
                viewState.updateLoyaltyCardNumber(scannerEvent.code ?: "")
            }
            !scannerEvent.scannerData.isNullOrBlank() -> {
                viewState.hideErrorScanLoyaltyCard()
                viewState.updateLoyaltyCardNumber(scannerEvent.scannerData ?: "")
            }
        }
    }
}
