/*
 * Runs the main sales menu screen for an IMenuActivityView through Moxy, combining device startup,
 * order totals, tariff and subscription notices, banners and user notifications. onFirstViewAttach
 * starts work that lasts for the presenter's whole life and is tied to untilDestroy: updating
 * taxes, connecting the terminal, initialising the printer and then the shift state, the migration
 * dialog, the scanner subscription-end error, the tariff sync that leads to the tariff planks, and
 * the notification stream. attachView runs on every attach and builds subscriptions that belong to
 * that attach only, kept in compositeDisposable or bound with untilDetach. detachView clears them
 * and resets isShowedBanner, so the next attach rebuilds them. setOrientation must be called
 * before the first attach for the order event to take effect.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import android.content.res.Configuration
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import moxy.InjectViewState
import org.joda.time.Days
import org.joda.time.LocalDate
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.UsualTariffDialogModel
import ru.altevel.account.domain.usecase.SyncTariffsUseCase
import ru.altevel.account.domain.usecase.TariffNotificationManager
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.domain.usecase.ISynchronizationUseCase
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.providers.IResourceProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.safeDelayIo
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.maindata.payment.PayFlowStatus
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.contract.IMainMenuOrderUseCase
import ru.altevel.mainmenu.contract.IMainMenuPaymentUseCase
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase
import ru.altevel.mainmenu.domain.usecase.NewMenuUseCase
import ru.altevel.mainmenu.presentation.menu.contract.IMenuActivityView
import ru.altevel.mainmenu.presentation.menu.model.MenuTabsPM
import ru.altevel.marketing.data.BannersPreferencesHelper
import ru.altevel.marketing.domain.model.BannerType
import ru.altevel.marketing.domain.usecase.GetBannerUseCase
import ru.altevel.notification.domain.UserNotificationInteractor

@InjectViewState
class MainMenuPresenter @Inject constructor(
    private val terminalManager: TerminalManager,
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val preferencesManager: PreferencesManager,
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val getTaxesUseCase: GetTaxesUseCase,
    private val subscriptionHelper: SubscriptionHelper,
    private val buildInfoProvider: IBuildInfoProvider,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val shiftUseCase: ShiftUseCase,
    private val tariffsPreferencesHelper: TariffsPreferencesHelper,
    private val resourceProvider: IResourceProvider,
    private val featureHelper: IFeatureHelper,
    private val scannerManager: IScannersManager,
    private val syncUseCase: ISynchronizationUseCase,
    private val trialTariffNotificationManager: TrialTariffNotificationManager,
    private val mainMenuOrderUseCase: IMainMenuOrderUseCase,
    private val mainMenuPaymentUseCase: IMainMenuPaymentUseCase,
    private val tariffNotificationManager: TariffNotificationManager,
    private val syncTariffsUseCase: SyncTariffsUseCase,
    private val credentialsManager: ICredentialsManager,
    val userNotificationInteractor: UserNotificationInteractor,
    private val getBannerUseCase: GetBannerUseCase,
    val bannersPreferencesHelper: BannersPreferencesHelper
) : BasePresenter<IMenuActivityView>() {
    companion object {
        /**
         * Lives in the companion object, so it is shared by every presenter instance in the
         * process. Once the marking module message has been shown, it is not shown again even if
         * the presenter is recreated.
         */
        private var MARKING_MODULE_EXPIRED_MESSAGE_WAS_SHOWN = false
        /**
         * Seeded with the current time and used only by getRandomExpirationTexts.
         * getRandomButtonText uses Kotlin's default random instead.
         */
        private val random = Random(System.currentTimeMillis())
    }

    /**
     * Set when the app-update plank or the usual tariff plank is shown during the current attach.
     * While it is true, the trial plank is suppressed. detachView resets it.
     */
    private var isShowedBanner = false
    /**
     * Read only in onFirstViewAttach. The default 0 is not Configuration.ORIENTATION_PORTRAIT, so
     * the order event is skipped unless setOrientation runs first.
     */
    private var orientation = 0
    /**
     * Holds the subscriptions that belong to one attach. detachView calls clear rather than
     * dispose, so the same container can be reused on the next attach.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getTaxesUseCase.updateTaxes()

        // Only in portrait does a showCurrentOrderEvent open the order view.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mainMenuOrderUseCase
                .showCurrentOrderEvent
                .subscribeIOAndObserveMain()
                .subscribe({ viewState?.showOrder() }, { timber().e(it) })
                .untilDestroy()
        }

        tryToConnectTerminal()

        // andThen makes the shift state update start only after the printer has finished
        // initialising.
        fiscalPrinterManager
            .initPrinter()
            .andThen(shiftUseCase.updateShiftStateWhenLaunch())
            .subscribeIOAndObserveMain()
            .subscribe(
                { timber().i("initPrinter and updateShiftState done") },
                { timber().e(it) }
            )
            .untilDestroy()

        syncUseCase.appMigrationSubject
            .subscribeIOAndObserveMain()
            .subscribe({ isMigrating -> viewState?.showMigrationLoadingDialog(isMigrating.not()) },
                { timber().e(it) })
            .untilDestroy()

        // onBackpressureLatest keeps only the newest value when the main thread lags. Only a true
        // value shows the error.
        scannerManager.vcomEndSubscriptionEvent
            .onBackpressureLatest()
            .subscribeIOAndObserveMain()
            .subscribe { isVcomEnd ->
                if (isVcomEnd) {
                    viewState?.showError(
                        R.string.subscription_paid_tariff_default_error_title,
                        R.string.subscription_vcom_error_text
                    )
                }
            }
            .untilDestroy()

        // The marking module message and both tariff planks are evaluated only after the tariff
        // sync completes successfully. If the sync fails, the error is only logged.
        syncTariffsUseCase.sync()
            .subscribeIOAndObserveMain()
            .subscribe({
                if (!MARKING_MODULE_EXPIRED_MESSAGE_WAS_SHOWN) {
                    tariffNotificationManager.getMarkingModuleMessage()?.let { (title, description) ->
                        viewState?.showMarkingModuleMessage(title, description)
                        MARKING_MODULE_EXPIRED_MESSAGE_WAS_SHOWN = true
                    }
                }

                // The usual plank is checked first because it may set isShowedBanner, which then
                // stops the trial plank from showing.
                checkNeedShowUsualTariffBanner()
                checkNeedShowTrialTariffBanner()
            }, { timber().e(it) })
            .untilDestroy()

        // Subscribed once per presenter life, not on every attach.
        subscribeOnNotifications()
    }

    private fun tryToConnectTerminal() {
        // Connects only when the current terminal is not already connected, so repeated launches
        // do not reconnect.
        if (!terminalManager.isCurrentTerminalConnected()) {
            terminalManager.connectTerminal()
        }
    }

    override fun attachView(view: IMenuActivityView) {
        super.attachView(view)
        // Runs on every attach and may set isShowedBanner for this attach.
        checkNeedShowUpdateBanner()
        initSubscriptions()
        showOrderCountAndPrice()

        timber().i("Getting last unread notification")
        // Fetches the last unread notification on each attach. The callback passed with it marks
        // that notification as read.
        userNotificationInteractor.getLastUnreadNotification()
            .subscribeIOAndObserveMain()
            .subscribe ({ notification ->
                timber().i("showing last unread notification, id = ${notification.id}, title = ${notification.title}, message = ${notification.message}")
                viewState.showNotification(
                    notification.title,
                    notification.message,
                    notification.description,
                    notification.type
                ) {
                    userNotificationInteractor.setNotificationStatusRead(notification)
                }
            }, {
                timber().e(it)
            })
            .untilDetach()

        // Requests a banner of either of the two dialog types and delays it by five seconds. When
        // one is present, the dialog is shown and its callback records the banner's uniqueId as
        // shown.
        getBannerUseCase.invoke(BannerType.MainMenuDialog, BannerType.FullScreenMainMenuDialog)
            .safeDelayIo(5L, TimeUnit.SECONDS)
            .subscribeIOAndObserveMain()
            .subscribe({ model ->
                model.ifPresent {
                    viewState.showBannerDialog(it) { model ->
                        bannersPreferencesHelper.saveBannerWasShown(model.uniqueId)
                    }
                }
            }, {
                // banner loading errors are ignored
            })
            .untilDetach()
    }

    override fun detachView(view: IMenuActivityView) {
        super.detachView(view)
        // Drops the subscriptions made in attachView so they are not doubled on the next attach.
        compositeDisposable.clear()
        isShowedBanner = false
    }

    private fun initSubscriptions() {
        // ignoreElements discards each printer response, so this subscription only observes
        // completion or an error, and an error is logged.
        val printerResponseSubscription = fiscalPrinterManager
            .printerResponse
            .ignoreElements()
            .subscribeIO()
            .subscribe({ }, { timber().e(it) })
        printerResponseSubscription.addTo(compositeDisposable)

        // Each emission of NewMenuUseCase's shared subject shows the same fixed snackbar text,
        // whatever the emitted item is.
        val toastsInteractorUpdatesSubscription = NewMenuUseCase.toastsInteractorSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.showSnackBar("Печатаем технический чек", false) }, { timber().e(it) })
        toastsInteractorUpdatesSubscription.addTo(compositeDisposable)

        // Every user update rebuilds the tab state. concatMap computes one state at a time in
        // emission order.
        credentialsManager.userUpdateSubject
            .concatMap { getTabsState() }
            .subscribeIOAndObserveMain()
            .doOnNext(viewState::renderTabs)
            .subscribe()
            .addTo(compositeDisposable)
        // Passes the stored number from getSubscriptionDoomsDays straight to the view.
        viewState?.setSubscriptionWarning(getSubscriptionDoomsDays())

        // Observed on the main thread without subscribeOn or an error handler. Each status goes to
        // onPayFlowUpdate.
        compositeDisposable.add(mainMenuPaymentUseCase.payFlowUpdates.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onPayFlowUpdate(it)
            })

        subscribeToCurrentOrderChanges()
        subscribeToCurrentOrderItemUpdates()
    }

    fun onOrderClick() {
        // The order view opens only after the current order's price has been recalculated. If the
        // recalculation fails, the error is only logged.
        compositeDisposable.add(
            mainMenuOrderUseCase
                .updatePriceForCurrentOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState?.showOrder() },
                    { timber().e(it) }
                )
        )
    }

    fun onPayTariff(source: String) {
        // Logs the analytics event with the given source before navigating to subscriptions.
        SigmaAnalytics.settingsSubscriptionOpen(source)
        viewState.navigateToSubscriptions()
    }

    private fun getTabsState(): Flowable<MenuTabsPM> {
        // fromCallable evaluates roles, subscriptions and feature toggles again on each
        // subscription, not once.
        return Flowable.fromCallable {
            val isAddFreePriceProduct = credentialsManager.isCurrentUserHasRole("ROLE_ADD_FREE_PRICE_ITEM")

            val freePriceState = if (!subscriptionHelper.isEnabled(Subscription.FREE_PRICE)) {
                SubscriptionHandler.handle(
                    Subscription.FREE_PRICE,
                    subscriptionHelper.getSubscriptionState(Subscription.FREE_PRICE)
                )
            } else {
                null
            }

            // Free price is shown only when both this toggle and the ROLE_ADD_FREE_PRICE_ITEM role
            // hold. For example, having the role with the toggle off gives false.
            val isSellFreePrice = featureHelper.isFeatureEnable(FeatureToggle.SELL_FREE_PRICE)

            // Each disabled model is non-null only when its subscription is not enabled.
            // SubscriptionHandler turns the stored state into that model.
            val appointmentsState = if (!subscriptionHelper.isEnabled(Subscription.APPOINTMENTS_CREATION_ON_DEVICE)) {
                SubscriptionHandler.handle(
                    Subscription.APPOINTMENTS_CREATION_ON_DEVICE,
                    subscriptionHelper.getSubscriptionState(Subscription.APPOINTMENTS_CREATION_ON_DEVICE)
                )
            } else {
                null
            }

            // The menu lock appears only for an expired subscription on a build that is not
            // Kirgizia. In every other case it is null.
            val freeTariffState = if (!subscriptionHelper.isSubscriptionExpired() || buildInfoProvider.isKirgizia) {
                null
            } else {
                SubscriptionStateModel.Disabled(
                    R.string.subscription_paid_tariff_default_error_title,
                    R.string.subscription_expired_tariff_menu_message,
                    R.drawable.ic_locker
                )
            }

            MenuTabsPM(
                isMenuTabAvailable = true,
                isMenuServiceTabAvailable = true,
                isFreePriceShown = isSellFreePrice && isAddFreePriceProduct,
                isSearchAvailable = true,
                isScannerTabAvailable = true,
                isTapsTabAvailable = sellPointPrefs.isTapsSupported(),
                menuProductDisabledModel = freeTariffState,
                freePriceSubscriptionDisabledModel = freePriceState,
                appointmentDisabledModel = appointmentsState
            )
        }
    }

    private fun subscribeToCurrentOrderChanges() {
        // An error resubscribes and adds a fresh disposable to compositeDisposable, so updates
        // continue within the same attach.
        compositeDisposable.add(
            mainMenuOrderUseCase
                .currentOrderUpdates
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (orderCount, orderPrice) ->
                    viewState?.showOrderCountAndTotal(orderCount.toInt(), orderPrice)
                }, {
                    timber().e(it)
                    // resubscribe so that order updates keep coming after an error
                    subscribeToCurrentOrderChanges()
                })
        )
    }

    private fun subscribeToCurrentOrderItemUpdates() {
        // Follows the same resubscribe-on-error pattern as the order totals. Each emitted product
        // uuid triggers the add/update animation.
        compositeDisposable.add(
            mainMenuOrderUseCase
                .currentOrderAddedOrUpdatedItemUpdates
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ productUuid ->
                    viewState?.showAddUpdateAnimation(productUuid)
                }, {
                    timber().e(it)
                    // resubscribe so that item updates keep coming after an error
                    subscribeToCurrentOrderItemUpdates()
                })
        )
    }

    private fun showOrderCountAndPrice() {
        // Subscribes to the same currentOrderUpdates stream and updates the same view method, but
        // an error here is only logged with no resubscription.
        compositeDisposable.add(mainMenuOrderUseCase.currentOrderUpdates
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (orderCount, orderPrice) ->
                viewState?.showOrderCountAndTotal(orderCount.toInt(), orderPrice)
            }, {
                timber().e(it)
            }))
    }

    fun isBoardsEnabled(): Boolean {
        // Both conditions must hold: the sell point supports boards and the BOARDS subscription is
        // enabled.
        return sellPointPrefs.isBoardsSupported() &&
            subscriptionHelper.isEnabled(Subscription.BOARDS)
    }

    fun getSubscriptionDoomsDays(): Int {
        return accountInfoPrefs.getSubscriptionDoomsDays()
    }

    private fun onPayFlowUpdate(payFlowStatus: PayFlowStatus) {
        // BusinessType.valueOf throws IllegalArgumentException if businessType does not match a
        // constant name exactly.
        val isRestaurant = BusinessType.valueOf(buildInfoProvider.businessType) == BusinessType.RESTAURANT

        // Finishing the screen takes precedence over the payment status. For example, a restaurant
        // with boards and an active order, given SUCCESSFUL_PAYMENT, goes to navigateToMenu, while
        // the same setup with no active order finishes regardless of status.
        if (mainMenuOrderUseCase.hasActiveOrder().not()
            && isRestaurant
            && sellPointPrefs.isBoardsSupported()
            && subscriptionHelper.isEnabled(Subscription.BOARDS)
        ) {
            viewState?.finishSelf()
        } else if (payFlowStatus == PayFlowStatus.SUCCESSFUL_PAYMENT) {
            viewState?.navigateToMenu()
        }
    }

    private fun checkNeedShowUpdateBanner() {
        // Compares the stored update version code with the installed one. For example, stored 120
        // against installed 118 shows the plank.
        if (preferencesManager.appUpdateVersionCode > buildInfoProvider.versionCode) {
            isShowedBanner = true
            viewState?.buildPlankAppUpdate(
                preferencesManager.appUpdateVersion,
                preferencesManager.appUpdateUrl
            )
        }
    }

    private fun checkNeedShowTrialTariffBanner() {
        if (!isShowedBanner) {
            // Asks asynchronously whether the repeated trial plank is needed and shows it only
            // when the answer is true.
            val isShowBannerEventSubscribe =
                trialTariffNotificationManager
                    .isNeedShowTrialTariffBanner()
                    .compose(RxSchedulersTransformer.getIOToMainTransformerSingle())
                    .subscribe(
                        { showBanner ->
                            if (showBanner) {
                                viewState?.buildPlankRepeatedTrial()
                            }
                        },
                        { timber() }
                    )
            compositeDisposable.add(isShowBannerEventSubscribe)
        }
    }

    private fun checkNeedShowUsualTariffBanner() {
        // Does nothing when there is no stored tariff event or its showPlank is false.
        tariffsPreferencesHelper.getTariffEvent()?.let { tariffEvent ->
            if (tariffEvent.showPlank) {
                isShowedBanner = true
                // The event counts as expired on or after its expiry day. For example, an
                // expiredAt equal to today selects the expired title.
                val isExpired = tariffEvent.expiredAt <= LocalDate.now()
                val titleResourceId = if (isExpired) {
                    R.string.usual_tariff_plank_expired_title
                } else {
                    R.string.usual_tariff_plank_expiring_title
                }
                val title = resourceProvider.getString(titleResourceId)
                viewState!!.buildPlankUsualTariff(title)
            }
        }
    }

    fun onUsualTariffEvent(chooseRandomText: Boolean) {
        // Without a stored tariff event, the method only logs and shows no dialog.
        val tariffEvent = tariffsPreferencesHelper.getTariffEvent()
        if (tariffEvent == null) {
            timber().e("usual tariff dialog model is null")
        } else {
            val currentDate = LocalDate.now()
            val isExpired = tariffEvent.expiredAt <= currentDate
            var buttonOkText: String = resourceProvider.getString(
                R.string.usual_tariff_dialog_info_button_ok_1
            )

            val description = if (isExpired) {
                // chooseRandomText is true on the plank path. Only an expired tariff on that path
                // gets random texts and a random button label; otherwise the first button label is
                // used.
                if (chooseRandomText) {
                    getRandomExpirationTexts().also {
                        buttonOkText = getRandomButtonText()
                    }
                } else {
                    Pair(
                        resourceProvider.getString(R.string.usual_tariff_dialog_info_expired_title),
                        resourceProvider.getString(R.string.usual_tariff_dialog_info_expired_description)
                    )
                }
            } else {
                Pair(
                    resourceProvider.getString(R.string.usual_tariff_dialog_info_expiring_title),
                    resourceProvider.getString(
                        R.string.usual_tariff_dialog_info_expiring_description,
                        Days.daysBetween(currentDate, tariffEvent.expiredAt).days.let {
                            resourceProvider.getQuantityString(
                                R.plurals.less_than_days,
                                it,
                                it
                            )
                        }
                    )
                )
            }
            val (title, message) = description
            val usualTariffDialogModel = UsualTariffDialogModel(title, message, buttonOkText)
            // Advice of payment is offered only for an expired tariff on a build that is not
            // Kirgizia.
            val isAdviceOfPayment = !buildInfoProvider.isKirgizia && isExpired
            viewState?.showUsualTariffDialog(
                usualTariffDialogModel,
                if (chooseRandomText) "MAIN_SCREEN_PLANK" else "MAIN_SCREEN_DIALOG",
                isAdviceOfPayment
            )
        }
    }

    /**
     * Reports the stored finished flag of the tariff event.
     */
    fun isUsualTariffDialogFinished() = tariffsPreferencesHelper.isTariffEventFinished

    /**
     * Sets the stored finished flag back to false.
     */
    fun releaseUsualTariffEvent() = tariffsPreferencesHelper.saveTariffEventFinished(false)

    private fun getRandomButtonText() : String {
        // Picks one of the four button labels uniformly at random.
        return mutableListOf(
            R.string.usual_tariff_dialog_info_button_ok_1,
            R.string.usual_tariff_dialog_info_button_ok_2,
            R.string.usual_tariff_dialog_info_button_ok_3,
            R.string.usual_tariff_dialog_info_button_ok_4,
        ).random().let { resourceProvider.getString(it) }
    }

    private fun getRandomExpirationTexts(): Pair<String, String> {
        val title = R.string.usual_tariff_dialog_info_expired_title
        // All entries share the same title and differ only in the description. The base list holds
        // five, and service and restaurant builds add three each, so a restaurant-only build picks
        // from eight and a build that is both picks from eleven.
        val list = mutableListOf(
            title to R.string.usual_tariff_dialog_info_expired_description_1,
            title to R.string.usual_tariff_dialog_info_expired_description_2,
            title to R.string.usual_tariff_dialog_info_expired_description_3,
            title to R.string.usual_tariff_dialog_info_expired_description_4,
            title to R.string.usual_tariff_dialog_info_expired_description_5,
        )
        if (buildInfoProvider.isService) {
            list.apply {
                add(title to R.string.usual_tariff_dialog_info_expired_description_7)
                add(title to R.string.usual_tariff_dialog_info_expired_description_8)
                add(title to R.string.usual_tariff_dialog_info_expired_description_9)
            }
        }

        if (buildInfoProvider.isRestaurant) {
            list.apply {
                add(title to R.string.usual_tariff_dialog_info_expired_description_10)
                add(title to R.string.usual_tariff_dialog_info_expired_description_11)
                add(title to R.string.usual_tariff_dialog_info_expired_description_12)
            }
        }

        return list
            .random(random)
            .let { resourceProvider.getString(it.first) to resourceProvider.getString(it.second) }
    }

    private fun subscribeOnNotifications() {
        // Listens to a shared notification subject with LATEST backpressure and shows only
        // notifications whose userId matches the current user. Dismissing one marks it as read.
        UserNotificationInteractor.notificationSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notification ->
                if (credentialsManager.getCurrentUser().id == notification.userId) {
                    viewState.showNotification(
                        notification.title,
                        notification.message,
                        notification.description,
                        notification.type
                    ) {
                        userNotificationInteractor.setNotificationStatusRead(notification)
                    }
                }
            }, {
                timber().e(it)
            })
            .untilDestroy()
    }
}
