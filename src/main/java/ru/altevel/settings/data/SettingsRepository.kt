/*
 * Presents the point-of-sale settings as read-write flags backed by SettingsPreferencesHelper, and
 * combines the stored values with configuration overrides, subscriptions, a feature toggle and the
 * build type. Getters recompute on every read, while setters only write the stored preference, so
 * a getter can report something other than the value just set. A transport build forces most sale
 * and order options off, and the combined new CIS switch forces the marking verification flags on.
 * Hardware requests also go out through the authenticated API.
 */
package ru.altevel.settings.data

import io.reactivex.Completable

import javax.inject.Inject

import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.presentation.ui.views.SettingsEmptyView
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.settings.data.network.api.SettingsApi
import ru.altevel.settings.data.network.model.HardwareRequest
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper
import ru.altevel.settings.data.utils.ConfigurationManager

@PerApp
class SettingsRepository @Inject constructor(
    private val sigmaRetrofit: SigmaRetrofit,
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val settingsPreferencesHelper: SettingsPreferencesHelper,
    private val configurationManager: ConfigurationManager,
    private val subscriptionHelper: SubscriptionHelper,
    private val buildInfoProvider: IBuildInfoProvider,
    private val featureHelper: IFeatureHelper
) : IBaseApiRepository<SettingsApi> {

    override fun getApi(): SettingsApi =
        sigmaRetrofit.createAuthApi(SettingsApi::class.java)

    /**
     * This is true only when the NEW_CIS_FORCE_ENABLED toggle and the MARKING_CHECK_DATAMATRIXES
     * subscription are both on, and it then overrides the stored status and verification flags
     * below.
     */
    private val newCisForceEnabled: Boolean
        get() {
            val feature = featureHelper.isFeatureEnable(FeatureToggle.NEW_CIS_FORCE_ENABLED)
            val fnsPull = subscriptionHelper.isEnabled(Subscription.MARKING_CHECK_DATAMATRIXES)
            return feature && fnsPull
        }

    /**
     * A non-null ConfigurationManager value wins over the stored one, and a transport build always
     * reads false.
     */
    var useExpenses: Boolean
        get() = !isTransport &&
                (configurationManager.useExpenses ?: settingsPreferencesHelper.useExpenses)
        set(value) = settingsPreferencesHelper.saveUseExpenses(value)

    /**
     * Пометить чек расходным по умолчанию
     */
    var useExpensesByDefault: Boolean
        get() = !isTransport &&
                (configurationManager.useExpensesByDefault ?: settingsPreferencesHelper.useExpensesByDefault)
        set(value) = settingsPreferencesHelper.saveUseExpensesByDefault(value)

    var roundPriceToZeroCent: Boolean
        get() = !isTransport &&
                (configurationManager.roundPriceToZeroCent ?: settingsPreferencesHelper.getRoundPriceToZeroCent())
        set(value) = settingsPreferencesHelper.setRoundPriceToZeroCent(value)

    /**
     * A non-null configuration value replaces the subscription check but not the stored flag, so
     * configured true with stored false still gives false.
     */
    private val isShowRemainders: Boolean
        get() {
            return (configurationManager.showRemainders ?: subscriptionHelper.isEnabled(Subscription.SHOW_PRODUCT_REMAINDERS)) &&
                    settingsPreferencesHelper.isShowRemainders
        }

    var useFullPaymentObjectList: Boolean
        get() = !isTransport && settingsPreferencesHelper.useFullPaymentObjectList
        set(value) = settingsPreferencesHelper.saveUseFullPaymentObjectList(value)

    var kgCardPaymentWithoutSt: Boolean
        get() = settingsPreferencesHelper.getKgCardPaymentWithoutStState()
        set(value) = settingsPreferencesHelper.saveKgCardPaymentWithoutStState(value)

    var orderDirectionAddOnTop: Boolean
        get() = !isTransport && settingsPreferencesHelper.orderDirectionAddOnTop
        set(value) = settingsPreferencesHelper.saveOrderDirectionAddOnTop(value)

    var encashmentOnCloseShift: Boolean
        get() = settingsPreferencesHelper.encashmentOnCloseShift
        set(value) = settingsPreferencesHelper.saveEncashmentOnCloseShift(value)

    var isLinearMenu: Boolean
        get() = settingsPreferencesHelper.getIsLinearMenu()
        set(value) = settingsPreferencesHelper.saveIsLinearMenu(value)

    var useWeightBarcodes: Boolean
        get() = settingsPreferencesHelper.scanWeightBarcodes
        set(value) = settingsPreferencesHelper.saveScanWeightBarcodes(value)

    var useBelritraLibrary: Boolean
        get() = settingsPreferencesHelper.useBelritraLibrary
        set(value) = settingsPreferencesHelper.saveUseBelritraLibrary(value)

    /**
     * Setting true may still read back false, because the getter also needs the subscription or
     * configuration and a non-transport build.
     */
    var showRemainders: Boolean
        get() = !isTransport && isShowRemainders
        set(value) = settingsPreferencesHelper.saveShowRemainders(value)

    /**
     * This is the stored flag with only the transport check applied, unlike checkRemainders, which
     * also needs remainders shown and the OVERSALE_ALERT subscription.
     */
    val checkRemaindersValue: Boolean
        get() = !isTransport && settingsPreferencesHelper.isCheckRemainders

    /**
     * All four must hold: a non-transport build, remainders shown, OVERSALE_ALERT enabled and the
     * stored flag. Any one that is false yields false.
     */
    var checkRemainders: Boolean
        get() = !isTransport && isShowRemainders &&
                subscriptionHelper.isEnabled(Subscription.OVERSALE_ALERT) &&
                checkRemaindersValue
        set(value) = settingsPreferencesHelper.saveCheckRemainders(value)

    /**
     * SettingsModule's migration step stores true here, so after that step the stored value is on
     * unless configuration overrides it.
     */
    var showCreateProductByBarcodeScan: Boolean
        get() = !isTransport &&
                (configurationManager.showCreateProductByBarcodeScan ?: settingsPreferencesHelper.getCreateProductByBarcodeScan())
        set(value) = settingsPreferencesHelper.saveCreateProductByBarcodeScan(value)

    /**
     * Read from the build info provider on each access, and it gates most of the getters here.
     */
    private val isTransport: Boolean
        get() = buildInfoProvider.isTransport

    /**
     * Reads true whenever newCisForceEnabled holds, whatever was saved; the milk and water
     * verification flags follow the same rule.
     */
    var statusSellState: Boolean
        get() = newCisForceEnabled || settingsPreferencesHelper.getStatusSellState()
        set(value) = settingsPreferencesHelper.saveStatusSellState(value)

    /**
     * Unlike the status flag, this one is not forced by newCisForceEnabled.
     */
    var markingSellState: Boolean
        get() = settingsPreferencesHelper.getMarkingSellState()
        set(value) = settingsPreferencesHelper.saveMarkingSellState(value)

    var milkDateVerificationState: Boolean
        get() = newCisForceEnabled || settingsPreferencesHelper.getMilkDateVerificationState()
        set(value) = settingsPreferencesHelper.saveMilkDateVerificationState(value)

    var milkOwnerVerificationState: Boolean
        get() = newCisForceEnabled || settingsPreferencesHelper.getMilkOwnerVerificationState()
        set(value) = settingsPreferencesHelper.saveMilkOwnerVerificationState(value)

    var waterOwnerVerificationState: Boolean
        get() = newCisForceEnabled || settingsPreferencesHelper.getWaterOwnerVerificationState()
        set(value) = settingsPreferencesHelper.saveWaterOwnerVerificationState(value)

    var ffd12SellDMWithoutRequest: Boolean
        get() = settingsPreferencesHelper.getFfd12SellDMWithoutRequestState()
        set(value) = settingsPreferencesHelper.saveFfd12SellDMWithoutRequestState(value)

    var ffd12SellDMWithError: Boolean
        get() = settingsPreferencesHelper.getFfd12SellDMWithErrorState()
        set(value) = settingsPreferencesHelper.saveFfd12SellDMWithErrorState(value)

    var ffd12SendDMWithoutResponse: Boolean
        get() = settingsPreferencesHelper.getFfd12SendDMWithoutResponseState()
        set(value) = settingsPreferencesHelper.saveFfd12SendDMWithoutResponseState(value)

    /**
     * Sends the account token and company id from account prefs along with the contact data.
     * HardwareRequest takes email before phone, the reverse of this method's parameter order, and
     * the mode is sent as its device string.
     */
    fun requestHardware(mode: SettingsEmptyView.Mode, name: String, phone: String, email: String, city: String): Completable =
        getApi().requestHardware(
            accountInfoPrefs.tokenAccount,
            accountInfoPrefs.companyId,
            HardwareRequest(name, email, phone, city, mode.deviceString)
        )
}
