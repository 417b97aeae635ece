/*
 * Drives a subscription settings screen: it loads the account's tariff status, turns it into a
 * list of title, enabled-item and payment-item rows, and hands that list to the view. Taps on
 * tariff, module or payment rows pass through checks before a payment dialog opens. Those checks
 * are the isKirgizia flag, an empty INN, the recurrent flag and, for "PVZ", fiscalization.
 * proceedToPayment then creates a deposit and opens the payment widget. It records the deposit and
 * the paid object in fields that onMadePayment or onCancelPayment later read and clear. Every Rx
 * call runs through subscribeIOAndObserveMain and is disposed with untilDestroy.
 */
package ru.altevel.settings.presentation.presenter

import androidx.annotation.StringRes
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.LocalDateTime
import retrofit2.HttpException
import ru.altevel.account.domain.model.SubscriptionPaymentEntity
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.providers.ResourceProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.settings.R
import ru.altevel.settings.data.SettingsRepository
import ru.altevel.settings.di.SettingsScope
import ru.altevel.settings.domain.CancelDepositUseCase
import ru.altevel.settings.domain.CreateDepositUseCase
import ru.altevel.settings.domain.GetActualTariffStatusUseCase
import ru.altevel.settings.domain.UpdateTariffsUseCase
import ru.altevel.settings.domain.model.SubscriptionInfoModel
import ru.altevel.settings.domain.model.SubscriptionPaymentType
import ru.altevel.settings.presentation.contract.ISettingsSubscriptionView
import ru.altevel.settings.presentation.model.SettingsExtraAction
import ru.altevel.settings.presentation.model.SettingsSubscriptionModel

@InjectViewState
@SettingsScope
class SettingsSubscriptionPresenter @Inject constructor(
        private val getActualTariffStatusUseCase: GetActualTariffStatusUseCase,
        private val sellPointPreferencesHelper: SellPointPreferencesHelper,
        private val createDepositUseCase: CreateDepositUseCase,
        private val cancelDepositUseCase: CancelDepositUseCase,
        private val buildInfoProvider: IBuildInfoProvider,
        private val printerPreferencesHelper: PrinterPreferencesHelper,
        private val updateTariffsUseCase: UpdateTariffsUseCase,
        private val resourceProvider: ResourceProvider,
        private val settingsRepository: SettingsRepository
) : BasePresenter<ISettingsSubscriptionView>() {

    /**
     * Computed on first access and then cached for the presenter's lifetime. A non-empty printer
     * taxId wins; otherwise the sell point INN is used. Later preference changes are not seen
     * here.
     */
    private val inn: String by lazy {
        printerPreferencesHelper.taxId.takeIf { it.isNotEmpty() } ?: sellPointPreferencesHelper.sellPointInn
    }

    /**
     * Read only in updateStatus's success branch and cleared there, so the action runs once, after
     * the first successful load.
     */
    private var extraAction: SettingsExtraAction? = null
    /**
     * Set when a deposit is created. It stays non-null until onMadePayment or onCancelPayment
     * succeeds; while null, onCancelPayment does nothing.
     */
    private var depositId: UUID? = null
    /**
     * These three fields and depositId are set together in proceedToPayment and cleared together.
     * They feed the success analytics and the MARKING settings check.
     */
    private var paymentObjId: String? = null
    private var paymentObjType: String? = null
    private var paymentObjRealType: SubscriptionPaymentType? = null

    /**
     * Each view attach reloads the tariff status, so the list is rebuilt whenever a view
     * reattaches.
     */
    override fun attachView(view: ISettingsSubscriptionView?) {
        super.attachView(view)

        updateStatus()
    }

    /**
     * Takes effect only if set before the next successful updateStatus result arrives.
     */
    fun setExtraAction(action: SettingsExtraAction) {
        this.extraAction = action
    }

    /**
     * Does nothing when isKirgizia is set or the row has no tariffModel. Auto-withdraw rows get
     * the recurrent dialog instead of a payment.
     */
    fun onProlongTariff(model: SettingsSubscriptionModel.EnabledItem) {
        if (!buildInfoProvider.isKirgizia) {
            val tariffModel = model.tariffModel
            if (tariffModel != null) {
                if (model.recurrent) {
                    viewState.showRecurrentDialog()
                } else {
                    proceedToCheckoutNoRecurrent(tariffModel, SubscriptionPaymentType.ProlongTariff)
                }
            }
        }
    }

    /**
     * Unlike tariffs, module prolongation ignores the recurrent flag and always goes to the
     * one-off payment path.
     */
    fun onProlongModule(model: SettingsSubscriptionModel.EnabledItem) {
        if (!buildInfoProvider.isKirgizia) {
            val moduleModel = model.moduleModel
            if (moduleModel != null) {
                proceedToCheckoutNoRecurrent(moduleModel, SubscriptionPaymentType.ProlongModule)
            }
        }
    }

    fun onConnectModule(model: SettingsSubscriptionModel.EnabledItem) {
        if (!buildInfoProvider.isKirgizia) {
            val moduleModel = model.moduleModel
            // Connecting "PVZ" requires a fiscalized printer. A null moduleModel has a null id, so
            // it falls into the else branch and is then ignored.
            if (moduleModel?.id == "PVZ" && !printerPreferencesHelper.isFiscalized()) {
                viewState.showNoFiscalDialog()
            } else {
                if (moduleModel != null) {
                    proceedToCheckoutNoRecurrent(moduleModel, SubscriptionPaymentType.BuyModule)
                }
            }
        }
    }

    /**
     * The presenter stores no selection itself. It only sends the view a copy of the item marked
     * selected, plus analytics.
     */
    fun onTariffOptionSelected(index: Int, model: SettingsSubscriptionModel.PaymentItem) {
        viewState.onItemSelectionUpdated(index, model.copy(selected = true))

        SigmaAnalytics.settingsSubscriptionSelectTariff(model.option.id)
    }

    fun proceedToCheckout(model: SettingsSubscriptionModel.PaymentItem) {
        // The INN is checked here and again in proceedToCheckoutNoRecurrent, so the no-INN dialog
        // wins over the recurrent dialog.
        if (inn.isEmpty()) {
            viewState.showNoInnDialog()
        } else {
            if (model.recurrent) {
                viewState.showRecurrentDialog()
            } else {
                proceedToCheckoutNoRecurrent(model.option, SubscriptionPaymentType.BuyTariff)
            }
        }
    }

    /**
     * Shared final step for all one-off purchases. The last argument is !isKirgizia. The on*
     * callers already return when isKirgizia is set, so they always pass true; only
     * proceedToCheckout can pass false.
     */
    private fun proceedToCheckoutNoRecurrent(model: SubscriptionPaymentEntity, type: SubscriptionPaymentType) {
        if (inn.isEmpty()) {
            viewState.showNoInnDialog()
        } else {
            viewState.showPaymentDialog(model, inn, type, !buildInfoProvider.isKirgizia)
        }
    }

    fun proceedToPayment(model: SubscriptionPaymentEntity, type: SubscriptionPaymentType) {
        // Chooses the dev or prod public id resource, which is passed to the payment widget.
        val publicIdRes = if (buildInfoProvider.isDebugConfig) {
            R.string.settings_quasaViaPublicId_dev
        } else {
            R.string.settings_quasaViaPublicId_prod
        }

        SigmaAnalytics.settingsSubscriptionGoToPayment(model.id, type.name)

        // The loading indicator shows on subscribe and hides after success or error alike.
        createDepositUseCase.invoke(model.price, model.id, type)
                .subscribeIOAndObserveMain()
                .doOnSubscribe { viewState.showLoadingIndicator(R.string.please_wait_title, R.string.please_wait_text) }
                .doAfterTerminate { viewState.hideLoadingIndicator() }
                .subscribe({
                    // Stored before the widget opens, so the widget's later paid or cancelled
                    // callback finds the deposit and the object.
                    depositId = it.depositId
                    paymentObjId = it.id
                    paymentObjType = type.name
                    paymentObjRealType = type
                    viewState.showPaymentWidget(publicIdRes, it)
                }, {
                    showError(it)
                    timber().e(it)
                }).untilDestroy()
    }

    /**
     * Refreshes tariffs after the widget reports payment; only success finishes the screen. On
     * error the stored payment fields stay as they are.
     */
    fun onMadePayment() {
        updateTariffsUseCase.invoke()
                .subscribeIOAndObserveMain()
                .doOnSubscribe { viewState.showLoadingIndicator(R.string.please_wait_title, R.string.please_wait_text) }
                .doAfterTerminate { viewState.hideLoadingIndicator() }
                .subscribe({
                    // Empty strings stand in when no payment was recorded in this presenter.
                    SigmaAnalytics.settingsSubscriptionSuccessfullyPaid(paymentObjId ?: "", paymentObjType ?: "")
                    // Must run before the fields are cleared, because it reads paymentObjId and
                    // paymentObjRealType.
                    updateSettingsAfterSuccesfulPaymentIfNeeded()
                    paymentObjRealType = null
                    paymentObjType = null
                    paymentObjId = null
                    depositId = null
                    viewState.finish()
                }, {
                    showError(it)
                    timber().e(it)
                }).untilDestroy()
    }

    /**
     * Cancellation failures are only logged, and depositId is kept.
     */
    fun onCancelPayment() {
        depositId?.let {
            cancelDepositUseCase.invoke(it)
                    .subscribeIOAndObserveMain()
                    .subscribe({
                        paymentObjRealType = null
                        paymentObjId = null
                        paymentObjType = null
                        depositId = null
                    }, {
                        timber().e(it)
                    }).untilDestroy()
        }
    }

    private fun updateSettingsAfterSuccesfulPaymentIfNeeded() {
        // Applies only to buying the "MARKING" module, not to prolonging it, and overwrites five
        // repository flags at once.
        if (paymentObjId == "MARKING" && paymentObjRealType == SubscriptionPaymentType.BuyModule) {
            settingsRepository.statusSellState = true
            settingsRepository.markingSellState = false
            settingsRepository.milkDateVerificationState = true
            settingsRepository.milkOwnerVerificationState = false
            settingsRepository.waterOwnerVerificationState = false
        }
    }

    /**
     * An active tariff yields a title, one tariff row and, if any merged modules exist, a modules
     * title plus one row per module. Without an active tariff it yields a title and one payment
     * row per available tariff.
     */
    private fun generateItemsFromTariffInfo(info: SubscriptionInfoModel): List<SettingsSubscriptionModel> {
        val list = arrayListOf<SettingsSubscriptionModel>()
        if (info.isActive) { //has active tariff
            list.add(SettingsSubscriptionModel.Title(R.string.settings_tariff_enabled_title))

            val tariffTitle = getTariffTitle(info.tariffId)
            val isExpired = isExpired(info.expiredAt)
            val expirationOrCancelDate = formatDate(info.expiredAt)
            // Despite the name, this is the available tariff whose id matches tariffId. It is null
            // when none matches, and onProlongTariff then ignores the row.
            val recurrent = info.availableTariffs.firstOrNull { it.id == info.tariffId }
            val autoWithdraw = info.autoWithdraw
            // The tariff row goes out with isModule = false. Module rows below use true.
            list.add(SettingsSubscriptionModel.EnabledItem(tariffTitle, isExpired, expirationOrCancelDate, isModule = false, tariffModel = recurrent, moduleModel = null, recurrent = autoWithdraw))

            if (info.getMergedModules().isNotEmpty()) {
                list.add(SettingsSubscriptionModel.Title(R.string.settings_tariff_enabled_modules_title))
            }

            info.getMergedModules().forEach { module ->
                val moduleTitle = getModuleTitle(module.id)
                val moduleIsExpired = isExpired(module.expiredAt)
                val moduleExpirationOrCancelDate = formatDate(module.expiredAt)
                val moduleAutoWithdraw = info.autoWithdraw
                // Module names are replaced with localized strings. Any id outside the three
                // listed gets an empty name.
                val localizedModule = module.copy(
                        name = when (module.id) {
                            "PVZ" -> resourceProvider.getString(R.string.settings_module_pvz)
                            "INTEGRATION_1C" -> resourceProvider.getString(R.string.settings_module_1c)
                            "MARKING" -> resourceProvider.getString(R.string.settings_module_marking)
                            else -> ""
                        }
                )
                list.add(SettingsSubscriptionModel.EnabledItem(
                        moduleTitle,
                        moduleIsExpired,
                        moduleExpirationOrCancelDate,
                        isModule = true,
                        tariffModel = null,
                        moduleModel = localizedModule,
                        recurrent = moduleAutoWithdraw))
            }
        } else { //no active tariffs
            list.add(SettingsSubscriptionModel.Title(R.string.settings_tariff_choose_title))

            var selectableItem = false
            info.availableTariffs.forEach {
                // Example: with devicesCount = 3, a start tariff with devicesLimit 2 is disabled.
                // So is any tariff other than accountTariffId while accountTariffActive is set.
                // With one device or fewer, nothing is disabled.
                val isDisabled = info.devicesCount > 1
                        && ((it.isStart && info.devicesCount > it.devicesLimit) || (info.accountTariffActive && info.accountTariffId != it.id))
                // Only the first enabled tariff is preselected. For tariffs [disabled, enabled,
                // enabled], just the second is selected.
                val isSelectable = !selectableItem && !isDisabled
                selectableItem = selectableItem || isSelectable
                val autoWithdraw = info.autoWithdraw

                // A text is chosen even for enabled rows. Too-many-devices applies only when the
                // start limit is exceeded; every other row gets the already-active text.
                val tooManyDevicesText = if (it.isStart && info.devicesCount > it.devicesLimit) {
                    R.string.settings_tariff_too_many_devices
                } else {
                    R.string.settings_tariff_already_have_active
                }
                list.add(SettingsSubscriptionModel.PaymentItem(
                        it,
                        selected = isSelectable,
                        enabled = !isDisabled,
                        disabledTextRes = tooManyDevicesText,
                        recurrent = autoWithdraw
                ))
            }
        }

        return list
    }

    private fun updateStatus() {
        getActualTariffStatusUseCase.invoke()
                .subscribeIOAndObserveMain()
                .doOnSubscribe { viewState.showLoadingIndicator(R.string.please_wait_title, R.string.please_wait_text) }
                .doAfterTerminate { viewState.hideLoadingIndicator() }
                .subscribe({ info ->
                    val list = generateItemsFromTariffInfo(info)
                    // The first flag is true when no tariff is active. The third is true only when
                    // there is no active tariff and auto-withdraw is off.
                    viewState.onListUpdated(!info.isActive, list, !info.isActive && !info.autoWithdraw)
                    extraAction?.let {
                        when (it) {
                            SettingsExtraAction.BuyMarkingModule -> {
                                // Reuses the tap path, so the isKirgizia and fiscalization checks
                                // still apply. If no payable MARKING row exists, nothing happens.
                                list.filterIsInstance<SettingsSubscriptionModel.EnabledItem>()
                                        .firstOrNull { it.isModule && it.canModuleBePaid() && it.moduleModel?.id == "MARKING" }
                                        ?.let { item ->
                                            onConnectModule(item)
                                        }
                            }
                            else -> {
                            }
                        }
                        // Cleared only on success, so an error followed by tryAgain still performs
                        // the pending action.
                        extraAction = null
                    }
                }, {
                    showError(it)
                    timber().e(it)
                }).untilDestroy()
    }

    /**
     * HttpException means the server answered, so it shows an error toast. Any other throwable is
     * shown as a lost connection.
     */
    private fun showError(it: Throwable) {
        if (it is HttpException) {
            viewState.showToast(R.string.settings_tariff_error, ToastType.ERROR)
        } else {
            viewState.showNoConnection()
        }
    }

    private fun formatDate(localDate: LocalDateTime): String {
        return DateRuFormatUtil.getShortDate(localDate.toDate())
    }

    /**
     * A date equal to the current device time already counts as expired.
     */
    private fun isExpired(localDate: LocalDateTime): Boolean {
        return localDate <= LocalDateTime.now()
    }

    @StringRes
    private fun getTariffTitle(id: String?): Int {
        // Two ids map to settings_start; a null or unlisted id falls back to settings_base.
        return when (id) {
            "BUSINESS_TRIAL_11_2018" -> R.string.settings_start
            "START_11_2018" -> R.string.settings_start
            "GROWTH_11_2018" -> R.string.settings_growth
            "BUSINESS_11_2018" -> R.string.settings_business
            else -> R.string.settings_base
        }
    }

    @StringRes
    private fun getModuleTitle(id: String?): Int {
        // A null or unlisted module id falls back to settings_base, the same fallback as tariffs.
        return when (id) {
            "PVZ" -> R.string.settings_module_pvz
            "INTEGRATION_1C" -> R.string.settings_module_1c
            "MARKING" -> R.string.settings_module_marking
            else -> R.string.settings_base
        }
    }

    /**
     * Reloads the status after an error and also runs any extraAction that an earlier failure left
     * pending.
     */
    fun tryAgain() {
        timber().i("tryAgain")
        updateStatus()
    }

}
