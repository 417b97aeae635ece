/*
 * Builds the navigation drawer contents for a Moxy view. On first attach it listens to user
 * updates from the credentials manager. For each update it builds a header item from the current
 * user, build flags and stored preferences on the IO scheduler. On the main thread it then turns
 * that header into a menu list filtered by build type, tariff, subscriptions, feature toggle and
 * user roles. Every view attach also requests the sidebar banner and button, and clicks are
 * reported to analytics before being forwarded to the view.
 */
package ru.altevel.account.presentation.presenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import ru.altevel.account.R
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.account.presentation.contract.DrawerMenuView
import ru.altevel.account.presentation.model.DrawerHeaderItem
import ru.altevel.account.presentation.model.DrawerMenuType
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.domain.helpers.FeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.domain.model.ListItem
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.autotests.UPD_AUTOTEST_MOCK
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.marketing.domain.model.BannerType
import ru.altevel.marketing.domain.usecase.GetBannerUseCase

@InjectViewState
class DrawerMenuPresenter @Inject constructor(
    private val credentialsManager: ICredentialsManager,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val subscriptionHelper: SubscriptionHelper,
    private val featureHelper: FeatureHelper,
    private val buildInfoProvider: IBuildInfoProvider,
    private val tariffsPreferences: TariffsPreferencesHelper,
    private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    private val getBannerUseCase: GetBannerUseCase
) : BasePresenter<DrawerMenuView>() {

    override fun onFirstViewAttach() {
        // Each emission from the user update subject rebuilds the header and the whole item list;
        // this subscription lasts until the presenter is destroyed, not merely detached.
        credentialsManager.userUpdateSubject
            .flatMapSingle {
                Single.fromCallable {
                    DrawerHeaderItem(
                        name = credentialsManager.getCurrentUser().fullReadableName,
                        businessType = when {
                            buildInfoProvider.isRestaurant -> R.string.business_name_cafe
                            buildInfoProvider.isRetail -> R.string.business_name_retail
                            buildInfoProvider.isService -> R.string.business_name_service
                            else -> R.string.business_name_retail
                        },
                        cashRegisterId = deviceInfoPrefs.getDeviceUid(),
                        email = accountInfoPreferencesHelper.getEmail(),
                        phone = accountInfoPreferencesHelper.getPhone()
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { fillAccordingAuthorities(it) },
                { timber().e(it) }
            ).untilDestroy()
    }

    /**
     * Banners are requested again on every attach and tied to that attachment, while the menu list
     * comes only from the first-attach subscription.
     */
    override fun attachView(view: DrawerMenuView?) {
        super.attachView(view)

        // Banner loading errors are ignored
        getBannerUseCase.invoke(BannerType.SidebarBanner)
            .subscribeIOAndObserveMain()
            .subscribe({ it.ifPresent { banner -> viewState.showSidebarBanner(banner) } }, { })
            .untilDetach()

        getBannerUseCase.invoke(BannerType.SidebarButton)
            .subscribeIOAndObserveMain()
            .subscribe({ it.ifPresent { button -> viewState.showSidebarBannerButton(button) } }, { })
            .untilDetach()
    }

    /**
     * Builds the list in display order: the header first, then PVZ, PAYMENT_HISTORY,
     * RECEIPTS_OPERATIONS, CLIENTS, CATALOG, UPD_DOCUMENTS and SETTINGS, each added only when its
     * condition holds. States are written on the shared enum constants before they are added, so
     * the view sees the state from this rebuild.
     */
    private fun fillAccordingAuthorities(data: DrawerHeaderItem) {
        val items = mutableListOf<ListItem>()

        items += data

        // PVZ is listed only for service or retail builds with the module enabled; with the module
        // on but the tariff off, it is still listed, in a blocked state.
        if (buildInfoProvider.isService || buildInfoProvider.isRetail) {
            if (tariffsPreferences.isPvzModuleEnabled) {
                DrawerMenuType.PVZ.state = if (tariffsPreferences.isTariffEnabled) SubscriptionStateModel.Enabled
                else SubscriptionHandler.handle(Subscription.INTEGRATION_PVZ, SubscriptionsState.BLOCKED)
                items += DrawerMenuType.PVZ
            }
        }
        // Payment history is the one entry added without any condition.
        items.add(DrawerMenuType.PAYMENT_HISTORY)
        if (credentialsManager.isCurrentUserHasRole("ROLE_PERFORM_CASHBOX_OPERATIONS")) {
            items.add(DrawerMenuType.RECEIPTS_OPERATIONS)
        }

        // Transport builds skip clients, catalog and UPD documents, leaving those constants'
        // states as an earlier rebuild or the Enabled default set them.
        if (!buildInfoProvider.isTransport) {
            // A disabled CLIENTS subscription still lists the entry, with the state
            // SubscriptionHandler derives from the current subscription state.
            DrawerMenuType.CLIENTS.state =
                if (!subscriptionHelper.isEnabled(Subscription.CLIENTS)) {
                    SubscriptionHandler.handle(
                        Subscription.CLIENTS,
                        subscriptionHelper.getSubscriptionState(Subscription.CLIENTS)
                    )
                } else {
                    SubscriptionStateModel.Enabled
                }

            items.add(DrawerMenuType.CLIENTS)

            if (credentialsManager.isCurrentUserHasRole("ROLE_POS_EDIT_PRODUCTS_PRICE"))
                items.add(DrawerMenuType.CATALOG)

            // Example: with the toggle or autotest flag on outside Kirgizia, a DISABLED
            // subscription yields the disabled state whatever the tariff. Otherwise, an enabled
            // tariff yields Enabled, and anything else yields blocked.
            if ((featureHelper.isFeatureEnable(FeatureToggle.UPD) || UPD_AUTOTEST_MOCK) && !buildInfoProvider.isKirgizia) {
                DrawerMenuType.UPD_DOCUMENTS.state = when {
                    subscriptionHelper.getSubscriptionState(Subscription.UPD_ACCEPTANCE) == SubscriptionsState.DISABLED -> {
                        SubscriptionHandler.handle(Subscription.UPD_ACCEPTANCE, SubscriptionsState.DISABLED)
                    }
                    tariffsPreferences.isTariffEnabled -> SubscriptionStateModel.Enabled
                    else -> {
                        SubscriptionHandler.handle(Subscription.UPD_ACCEPTANCE, SubscriptionsState.BLOCKED)
                    }
                }
                items += DrawerMenuType.UPD_DOCUMENTS
            }
        }

        if (credentialsManager.isCurrentUserHasRole("ROLE_UPDATE_SETTINGS"))
            items.add(DrawerMenuType.SETTINGS)

        showDrawerMenuItems(items)
    }

    private fun showDrawerMenuItems(items: List<ListItem>) {
        viewState.showItems(items)
    }

    /**
     * The header click acts as logout: the stored tariff event is cleared first, then the event is
     * reported and the view performs the logout.
     */
    fun handleHeaderClick() {
        resetTariffEvents()
        SigmaAnalytics.sidebarLogOut()
        viewState.logOut()
    }

    private fun resetTariffEvents() {
        tariffsPreferences.clearTariffEvent()
    }

    /**
     * The enum constant name is the analytics item id, so renaming a constant changes the reported
     * events.
     */
    fun handleMenuClick(type: DrawerMenuType) {
        SigmaAnalytics.sidebarSelectItem(type.name)
        viewState.startActivity(type)
    }
}
