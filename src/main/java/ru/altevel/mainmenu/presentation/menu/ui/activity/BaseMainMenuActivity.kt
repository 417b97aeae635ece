/*
 * Runs the main menu screen: a drawer, a toolbar with a tab strip, a menu container whose fragment
 * is swapped per tab, and an order panel. onCreate injects dependencies and places the main-menu
 * layout inside the drawer layout. onBaseCreateFinish then builds the tab list from build flags,
 * subscription state and sell-point prefs, and commits the first fragment. The presenter drives
 * the screen through the view callbacks (renderTabs, warning planks, tariff and banner dialogs,
 * order totals). Tab clicks go through selectTab into replaceFragment, and currentFragmentType and
 * currentHierarchyState are the state that titles, tab rendering and back handling read.
 */
package ru.altevel.mainmenu.presentation.menu.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.account.databinding.ActivityWithDrawerBinding
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.TrialTariffDialogState
import ru.altevel.account.domain.model.UsualTariffDialogModel
import ru.altevel.account.presentation.model.DrawerMenuType
import ru.altevel.account.presentation.ui.activity.BaseActivity
import ru.altevel.account.presentation.ui.activity.IDrawerActivity
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment
import ru.altevel.account.presentation.ui.dialog.UsualTariffDialog
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.QaslAlertClickListener
import ru.altevel.base.domain.usecase.IUsualTariffSubjectProvider
import ru.altevel.base.domain.usecase.SingleAppMigrator
import ru.altevel.base.domain.usecase.Updater
import ru.altevel.base.presentation.ui.activities.IScanCameraActivity
import ru.altevel.base.presentation.ui.dialogs.AppUpdateListener
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.dialogs.ScanBarcodeDialog
import ru.altevel.base.presentation.ui.dialogs.SubscriptionLockInfoDialog
import ru.altevel.base.presentation.ui.extensions.getVisible
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.views.WarningCaseType
import ru.altevel.base.presentation.ui.views.WarningPlank
import ru.altevel.base.presentation.utils.DrawerListenerHelper
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.PluralValues
import ru.altevel.base.utils.ViewUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.ActivityMainMenuBinding
import ru.altevel.mainmenu.di.MainMenuDependencyProvider
import ru.altevel.mainmenu.domain.model.CategoryInfo
import ru.altevel.mainmenu.presentation.freePrice.ui.fragment.FreePriceFragment
import ru.altevel.mainmenu.presentation.menu.contract.IMainMenuOrderFragment
import ru.altevel.mainmenu.presentation.menu.contract.IMenuActivityView
import ru.altevel.mainmenu.presentation.menu.model.MenuTabsPM
import ru.altevel.mainmenu.presentation.menu.presenter.MainMenuPresenter
import ru.altevel.mainmenu.presentation.menu.ui.ChangeMenuListener
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType.APPOINTMENTS
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType.CATALOG
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType.FREE_PRICE
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType.MENU_PRODUCTS
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType.MENU_SERVICES
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType.SEARCH
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType.TAPS
import ru.altevel.mainmenu.presentation.menu.ui.MultipleSnoConfirmListener
import ru.altevel.mainmenu.presentation.menu.ui.TabLayoutUtil
import ru.altevel.mainmenu.presentation.menu.ui.dialog.PromoDialog
import ru.altevel.mainmenu.presentation.menu.ui.dialog.ScannerQaslDialog
import ru.altevel.mainmenu.presentation.menu.ui.fragment.BaseMenuFragment
import ru.altevel.mainmenu.presentation.menu.ui.fragment.CatalogFragment
import ru.altevel.mainmenu.presentation.menu.ui.fragment.NewMenuFragment
import ru.altevel.mainmenu.presentation.menu.ui.fragment.SearchMenuFragment
import ru.altevel.mainmenu.presentation.menu.ui.view.IMainMenuActivity
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams
import ru.altevel.marketing.domain.model.BannerModel
import ru.altevel.marketing.domain.model.BannerType
import ru.altevel.marketing.presentation.dialog.BannerDialog
import ru.altevel.marketing.presentation.dialog.FullScreenBannerDialog
import ru.altevel.settings.data.SettingsRepository

/**
 * Implements several callback contracts so the presenter, child fragments, the drawer fragment and
 * the scanner code can all call back into this one activity.
 */
class BaseMainMenuActivity : BaseActivity(), IMenuActivityView, ChangeMenuListener, MultipleSnoConfirmListener,
        IScanCameraActivity, IMainMenuActivity, IDrawerActivity {

    /**
     * Dagger and Moxy both handle this field: Dagger fills it in onCreate and providePresenter
     * hands that same instance to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var mainMenuPresenter: MainMenuPresenter

    /**
     * isSubscriptionExpired shapes startup. Outside Kirgizia builds it cuts the tab list to
     * MENU_PRODUCTS and opens the free-price fragment first.
     */
    @Inject lateinit var subscriptionHelper: SubscriptionHelper

    /**
     * Emits the events that trigger the usual-tariff flow; subscribed once in onCreate.
     */
    @Inject lateinit var usualTariffSubjectProvider: IUsualTariffSubjectProvider

    /**
     * Receives hardware key events from non-built-in devices in dispatchKeyEvent and camera
     * barcodes from the scan dialog.
     */
    @Inject lateinit var scannersManager: IScannersManager

    @Inject lateinit var singleAppMigrator: SingleAppMigrator

    /**
     * Handed to AppUpdateListener when the update plank is built.
     */
    @Inject lateinit var updater: Updater

    /**
     * isLinearMenu picks which grid icon the products tab shows.
     */
    @Inject lateinit var settingsRepository: SettingsRepository

    /**
     * isTapsSupported decides whether TAPS heads the tab list in non-Kirgizia builds with an
     * active subscription.
     */
    @Inject
    lateinit var sellPointPrefs: SellPointPreferencesHelper

    /**
     * Bound to the main-menu layout that is inflated into the drawer layout's content container,
     * not to the activity root.
     */
    private lateinit var activityMainBinding: ActivityMainMenuBinding
    /**
     * Root of the content view; owns the drawer layout that toggleDrawer opens and closes.
     */
    private lateinit var activityDrawerBinding: ActivityWithDrawerBinding

    /**
     * Lives inside the toolbar; renderTabs clears and rebuilds its tabs and listener each time.
     */
    private lateinit var tabLayout: TabLayout
    /**
     * The one plank reference kept. An UPDATE plank here blocks the repeated-trial and
     * usual-tariff planks, and hideMenuRefreshWarning clears it.
     */
    private var warningPlank: WarningPlank? = null
    /**
     * Kept so the plank click and onDestroy can dismiss an open tariff dialog.
     */
    private var usualTariffDialog: BaseQaslDialog? = null

    /**
     * Non-null means the usual-tariff stream is already subscribed; onCreate checks it to avoid a
     * second subscription.
     */
    private var usualTariffSubjectDisposable: Disposable? = null

    /**
     * Type whose fragment sits in menu_container. It changes only after a tab passes its lock
     * check, and renderTabs uses it to pick the tab to select.
     */
    private var currentFragmentType: CurrentFragmentType? = null
    /**
     * MAIN at the menu root, CATEGORY inside a category; decides what the toolbar's left button
     * and back press do.
     */
    private var currentHierarchyState: HierarchyState? = null

    private var migrationLoadingDialog: QaslProgressDialog? = null
    private var scanBarcodeDialog: ScanBarcodeDialog? = null

    /**
     * Ordered tab types for this launch; getTab maps a type to a tab position by its index here.
     */
    private var tabs: List<CurrentFragmentType>? = null

    /**
     * Layout inflated into the drawer layout's content container in onCreate.
     */
    private val layoutContent = R.layout.activity_main_menu

    /**
     * Open data-matrix delete dialog, dropped again by hideDeleteDataMatrixDialog.
     */
    internal var deleteDataMatrixDialog: ScannerQaslDialog? = null

    /**
     * Toolbar elevation saved right after the layout is set up, so setToolbarElevation can restore
     * it after flattening it to zero.
     */
    private var toolbarElevation: Float = 0F

    /**
     * Moxy calls this to get the presenter, so the instance it keeps is the one Dagger built.
     */
    @ProvidePresenter
    fun providePresenter() : MainMenuPresenter {
        // The field was injected in onCreate, before Moxy asks for the presenter.
        return mainMenuPresenter
    }

    /**
     * Injection must come before super.onCreate so every lateinit field is set before base-class
     * code and Moxy touch the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected here rather than in providePresenter, which a retained presenter skips.
        (applicationContext as IDependencyProvider).getDependencyProvider().let {
            // Class.cast throws ClassCastException if the application's provider is not a
            // MainMenuDependencyProvider.
            MainMenuDependencyProvider::class.java.cast(it)
                    .getMainMenuComponent()
                    .inject(this)
        }
        super.onCreate(savedInstanceState)

        // The drawer layout becomes the content view; the menu layout is nested into it next.
        activityDrawerBinding = ActivityWithDrawerBinding.inflate(layoutInflater)
        setContentView(activityDrawerBinding.root)

        // With a root and no attach flag, inflate attaches the menu layout to the container and
        // returns the container itself. getChildAt(0) therefore reaches the just-inflated menu
        // root, assuming the container held nothing before.
        activityMainBinding = ActivityMainMenuBinding.bind((layoutInflater.inflate(
            layoutContent,
            findViewById<ViewGroup>(ru.altevel.account.R.id.activity_layout_container)
        ) as FrameLayout).getChildAt(0))

        // The tab strip is looked up inside the toolbar view rather than taken from the binding.
        tabLayout = activityMainBinding.toolbar.findViewById(R.id.tabLayout)

        // The drawer menu fragment is placed before the tabs and the first menu fragment are set
        // up.
        prepareMenu()

        onBaseCreateFinish()

        activityDrawerBinding.drawerLayout.addDrawerListener(
            DrawerListenerHelper().apply {
                onDrawerOpened { }
                onDrawerClosed { }
            })

        // Passes the current hardware orientation to the presenter.
        mainMenuPresenter.setOrientation(resources.configuration.orientation)

        // Показываем диалог обычного тарифа, пока он не был завершён
        if (usualTariffSubjectDisposable == null && ::usualTariffSubjectProvider.isInitialized) {
            // The filter drops events once the presenter reports the dialog finished. The work
            // runs on IO and results arrive on the main thread. Each remaining event calls
            // onUsualTariffEvent(true), and stream errors are only logged.
            usualTariffSubjectDisposable = usualTariffSubjectProvider.onUsualTariffSubject()
                .filter {
                    !mainMenuPresenter.isUsualTariffDialogFinished()
                }
                .subscribeIOAndObserveMain()
                .subscribe({
                    mainMenuPresenter.onUsualTariffEvent(true)
                },{
                    timber().e(it)
                })
        }

        // Requests a visible scanner button; changeScannerButtonVisibility still hides it unless
        // the build is portrait Sigma5.
        changeScannerButtonVisibility(true)

        // scannerFab is nullable in the binding, so only layouts that contain it get a click
        // handler, and only in portrait.
        if (verticalOrientation) {
            activityMainBinding.scannerFab?.setOnClickListener {
                hideScannerDialog() // Скрываем уже открытый диалог скана перед показом нового
                showScannerDialog()
            }
        }
    }

    /**
     * Clears screen state and stops the tariff stream, so presenter callbacks after this point
     * find no dialogs or planks to touch.
     */
    override fun onDestroy() {
        // Освобождаем ссылки на объекты экрана
        tabs = null
        usualTariffDialog = null
        warningPlank = null
        currentFragmentType = null
        currentHierarchyState = null
        migrationLoadingDialog = null
        scanBarcodeDialog = null
        hideScannerDialog()
        // Disposing stops further onUsualTariffEvent calls once the activity is gone.
        usualTariffSubjectDisposable?.dispose()
        usualTariffSubjectDisposable = null
        hideUsualTariffDialog()
        // Lets the presenter drop whatever it holds for the usual-tariff event.
        mainMenuPresenter.releaseUsualTariffEvent()
        super.onDestroy()
    }

    /**
     * Picks the tab list, commits the initial fragments and sets up the toolbar. Kirgizia builds
     * are checked before subscription expiry, so an expired Kirgizia build still gets its full
     * list. Example: non-Kirgizia, active subscription, service build, taps unsupported gives
     * [null, MENU_SERVICES, MENU_PRODUCTS, APPOINTMENTS, FREE_PRICE, SEARCH]. filterNotNull drops
     * the null, so the first type is MENU_SERVICES.
     */
    private fun onBaseCreateFinish() {
        tabs = when {
            buildInfoProvider.isKirgizia -> if (buildInfoProvider.isService) {
                listOf(CATALOG, MENU_PRODUCTS, MENU_SERVICES, APPOINTMENTS, SEARCH)
            } else {
                listOf(CATALOG, MENU_PRODUCTS, MENU_SERVICES, SEARCH)
            }
            subscriptionHelper.isSubscriptionExpired() -> listOf(MENU_PRODUCTS)
            else -> {
                val tapsType = if (sellPointPrefs.isTapsSupported()) TAPS else null
                if (buildInfoProvider.isService)
                    listOf(tapsType, MENU_SERVICES, MENU_PRODUCTS, APPOINTMENTS, FREE_PRICE, SEARCH)
                else
                    listOf(tapsType, MENU_PRODUCTS, MENU_SERVICES, FREE_PRICE, SEARCH)}}.filterNotNull()

        // In testing the list is forced to FREE_PRICE alone.
        if (IBuildInfoProvider.isInTesting()) {
            tabs = listOf(FREE_PRICE)
        }

        // Every branch above yields at least one non-null type, so getFirstType's first() has an
        // element to return.
        var first = getFirstType()

        timber().i("available tabs = $tabs, first = $first")

        // With an expired subscription outside Kirgizia, first is overridden to FREE_PRICE.
        // currentFragmentType and the toolbar title then follow the free-price fragment, not the
        // first entry of tabs.
        val fragment: BaseMenuFragment<*, *> = if (subscriptionHelper.isSubscriptionExpired() && !buildInfoProvider.isKirgizia) {
            first = FREE_PRICE
            timber().d("initFragment with FreePriceFragment, set first = FREE_PRICE")
            FreePriceFragment.newInstance()
        } else {
            timber().d("initFragment with NewMenuFragment")
            // Otherwise the initial fragment is the services or products menu, chosen by build
            // type rather than by first.
            NewMenuFragment.newInstance(if(buildInfoProvider.isService) {
                MENU_SERVICES
            } else {
                MENU_PRODUCTS
            })
        }

        // In portrait only the menu is placed, and the order opens on demand from the bottom bar.
        // In landscape the order fragment goes into order_container under the "OrderFragment" tag
        // that getOrderFragment looks up.
        if (verticalOrientation) {// положение меню в зависимости от аппаратной ориентации
            supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.menu_container,
                        fragment,
                        fragment.javaClass.canonicalName
                    )
                    .commit()

            with(activityMainBinding) {
                orderBottomView.setOnClickListener {
                    mainMenuPresenter.onOrderClick()
                }
            }
        } else {
            supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.order_container,
                        uiProvider.getOrderFragment(),
                        "OrderFragment"
                    )
                    .replace(
                        R.id.menu_container,
                        fragment,
                        fragment.javaClass.canonicalName
                    )
                    .commit()
        }

        // Queues a second replacement of menu_container with a fresh fragment for first.
        // Transactions run in commit order, so this one's fragment is what ends up shown.
        replaceFragment(first)
        currentFragmentType = first
        currentHierarchyState = HierarchyState.MAIN

        with(activityMainBinding) {
            // The toolbar's left button goes through onNavigationClick, which can open the drawer
            // or go back depending on hierarchy state and boards.
            toolbar.setLeftButtonClickListener { onNavigationClick() }

            toolbarElevation = toolbar.elevation

            // Runs after currentFragmentType is set, because the title is chosen from it.
            setupMainToolbar()
        }
    }

    /**
     * Rebuilds the strip from scratch; transport builds end up with no tabs at all. Each type in
     * tabs gets a tab only if its menuTabsPM flag allows it, and the type is stored as the tab's
     * tag for the listeners. The tab for currentFragmentType is selected before the listener is
     * attached, so rebuilding never calls selectTab or swaps the fragment.
     */
    override fun renderTabs(menuTabsPM: MenuTabsPM) {
        if (buildInfoProvider.isTransport) {
            tabLayout.removeAllTabs()
            tabLayout.clearOnTabSelectedListeners()
        } else {
            tabLayout.removeAllTabs()
            tabLayout.clearOnTabSelectedListeners()
            tabs?.forEach { type ->
                when (type) {
                    // The free-price tab appears only when isFreePriceShown, and its icon carries
                    // the lock state.
                    FREE_PRICE -> if (menuTabsPM.isFreePriceShown) {
                        tabLayout.newTab()
                                .setTag(FREE_PRICE)
                                .setCustomView(TabLayoutUtil.getTabImageView(this, R.drawable.ic_freeprice, currentFragmentType == FREE_PRICE, menuTabsPM.isFreePriceLocked))
                                .let {
                                    tabLayout.addTab(it)
                                    if (currentFragmentType == FREE_PRICE) {
                                        it.select()
                                    }
                                }
                    }
                    // Services and products share one availability flag, isMenuTabAvailable.
                    MENU_SERVICES -> if (menuTabsPM.isMenuTabAvailable) {
                        tabLayout.newTab()
                            .setTag(MENU_SERVICES)
                            .setCustomView(TabLayoutUtil.getTabImageView(this, R.drawable.ic_main_services, currentFragmentType == MENU_SERVICES, false))
                            .let {
                                tabLayout.addTab(it)
                                if (currentFragmentType == MENU_SERVICES) {
                                    it.select()
                                }
                            }
                    }
                    MENU_PRODUCTS -> if (menuTabsPM.isMenuTabAvailable) {
                        // The icon depends on the linear-menu setting, and the lock flag only
                        // changes how it is drawn.
                        tabLayout.newTab()
                            .setTag(MENU_PRODUCTS)
                            .setCustomView(TabLayoutUtil.getTabImageView(
                                this,
                                getGridIcon(),
                                currentFragmentType == MENU_PRODUCTS,
                                menuTabsPM.isMenuProductTabLocked
                            ))
                            .let {
                                tabLayout.addTab(it)
                                if (currentFragmentType == MENU_PRODUCTS) {
                                    it.select()
                                }
                            }
                    }
                    SEARCH -> if (menuTabsPM.isSearchAvailable) {
                        tabLayout.newTab()
                            .setTag(SEARCH)
                            .setCustomView(
                                TabLayoutUtil.getTabImageView(
                                    this,
                                    R.drawable.ic_main_search,
                                    currentFragmentType == SEARCH,
                                    false
                                )
                            )
                            .let {
                                tabLayout.addTab(it)
                                if (currentFragmentType == SEARCH) {
                                    it.select()
                                }
                            }
                    }
                    // Catalog, appointments and taps tabs are added without an availability check;
                    // only appointments can be drawn locked.
                    CATALOG -> {
                        tabLayout.newTab()
                            .setTag(CATALOG)
                            .setCustomView(
                                TabLayoutUtil.getTabImageView(
                                    this,
                                    R.drawable.ic_freeprice,
                                    currentFragmentType == CATALOG,
                                    false
                                )
                            )
                            .let {
                                tabLayout.addTab(it)
                                if (currentFragmentType == CATALOG) {
                                    it.select()
                                }
                            }
                    }
                    APPOINTMENTS -> {
                        tabLayout.newTab()
                            .setTag(APPOINTMENTS)
                            .setCustomView(
                                TabLayoutUtil.getTabImageView(
                                    this,
                                    R.drawable.ic_calendar_check,
                                    currentFragmentType == APPOINTMENTS,
                                    menuTabsPM.isAppointmentLocked
                                )
                            )
                            .let {
                                tabLayout.addTab(it)
                                if (currentFragmentType == APPOINTMENTS) {
                                    it.select()
                                }
                            }
                    }
                    TAPS -> {
                        tabLayout.newTab()
                            .setTag(TAPS)
                            .setCustomView(
                                TabLayoutUtil.getTabImageView(
                                    this,
                                    R.drawable.ic_tab_beer_tap,
                                    currentFragmentType == TAPS,
                                    false
                                )
                            )
                            .let {
                                tabLayout.addTab(it)
                                if (currentFragmentType == TAPS) {
                                    it.select()
                                }
                            }
                    }
                }
            }
            // Attached last and bound to this menuTabsPM, so later clicks use the flags of the
            // latest render.
            tabLayout.addOnTabSelectedListener(createTabListener(menuTabsPM))
        }
    }

    /**
     * onTabSelected starts the DURATION_CHANGE_TAB timing event that replaceFragment ends.
     */
    private fun createTabListener(menuTabsPM: MenuTabsPM): TabLayout.OnTabSelectedListener {
        return object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                SigmaAnalytics.logEventStart("DURATION_CHANGE_TAB")
                selectTab(menuTabsPM, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                deselectTab(menuTabsPM, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                reselectTab(menuTabsPM, tab)
            }
        }

    }

    /**
     * For locked free-price, products or appointments tabs, it shows the lock dialog and returns
     * early. In that case currentFragmentType, the menu fragment and analytics stay unchanged.
     * Otherwise it sets the title, the selected icon and the scanner button, then records the type
     * and swaps the fragment.
     */
    private fun selectTab(menuTabsPM: MenuTabsPM, tab: TabLayout.Tab) {
        ViewUtil.hideSoftKeyboard(tabLayout)
        val selectedFragmentType = (tab.tag as? CurrentFragmentType)

        when (selectedFragmentType) {
            null -> timber().e("currentFragmentType == null")
            FREE_PRICE -> {
                // The scanner button is hidden for free price, catalog and appointments, and shown
                // for the other tabs.
                if (!menuTabsPM.isFreePriceLocked) {
                    updateTitle(getString(R.string.free_price_title))
                    TabLayoutUtil.updateTabImageView(tab, R.drawable.ic_freeprice, true, menuTabsPM.isFreePriceLocked)
                    changeScannerButtonVisibility(false)
                } else {
                    showFreePriceLockedDialog(menuTabsPM)
                    return
                }
            }
            MENU_PRODUCTS -> {
                if (!menuTabsPM.isMenuProductTabLocked) {
                    updateTitle(getString(R.string.main_menu_toolbar_default_title))
                    TabLayoutUtil.updateTabImageView(tab, getGridIcon(), true, false)
                    changeScannerButtonVisibility(true)
                } else {
                    showMenuProductLockedDialog(menuTabsPM)
                    return
                }
            }
            MENU_SERVICES -> {
                updateTitle(getString(R.string.main_menu_toolbar_services_title))
                TabLayoutUtil.updateTabImageView(tab, R.drawable.ic_main_services, true, false)
                changeScannerButtonVisibility(true)
            }
            SEARCH -> {
                updateTitle(getString(R.string.search_title))
                TabLayoutUtil.updateTabImageView(tab, R.drawable.ic_main_search, true, false)
                changeScannerButtonVisibility(true)
            }
            CATALOG -> {
                updateTitle(getString(R.string.catalog_title))
                TabLayoutUtil.updateTabImageView(tab, R.drawable.ic_freeprice, true, false)
                changeScannerButtonVisibility(false)
            }
            APPOINTMENTS -> if (!menuTabsPM.isAppointmentLocked) {
                updateTitle(getString(R.string.appointments_title))
                TabLayoutUtil.updateTabImageView(
                    tab,
                    R.drawable.ic_calendar_check,
                    true,
                    menuTabsPM.isAppointmentLocked
                )
                changeScannerButtonVisibility(false)
            } else {
                showAppointmentsLockedDialog(menuTabsPM)
                return
            }
            TAPS -> {
                updateTitle(getString(R.string.taps_tab_title))
                TabLayoutUtil.updateTabImageView(
                    tab,
                    R.drawable.ic_tab_beer_tap,
                    true,
                    false
                )
                changeScannerButtonVisibility(true)
            }
        }
        // Stored before replaceFragment so the toolbar state and the swapped fragment refer to the
        // same type.
        currentFragmentType = selectedFragmentType
        setNavigationIcon()
        replaceFragment(currentFragmentType)
        SigmaAnalytics.mainMenuSelectTab(currentFragmentType!!.name)
    }

    /**
     * Repaints the products tab with the current grid icon, drawn as selected only when products
     * is the current type.
     */
    override fun updateToolbarMenuIcon() {
        getTab(MENU_PRODUCTS)?.let {
            TabLayoutUtil.updateTabImageView(
                    it,
                    getGridIcon(),
                    currentFragmentType == MENU_PRODUCTS,
                    false
            )
        }
    }

    /**
     * TabLayout reports a tap on the already-selected tab here instead of as a selection. A locked
     * tab then shows its lock dialog again; unlocked tabs do nothing.
     */
    private fun reselectTab(menuTabsPM: MenuTabsPM, tab: TabLayout.Tab) {
        ViewUtil.hideSoftKeyboard(tabLayout)

        when (tab.tag as? CurrentFragmentType) {
            FREE_PRICE -> if (menuTabsPM.isFreePriceLocked) {
                showFreePriceLockedDialog(menuTabsPM)
            }
            MENU_PRODUCTS -> if (menuTabsPM.isMenuProductTabLocked) {
                showMenuProductLockedDialog(menuTabsPM)
            } else {
                 return
            }
            APPOINTMENTS -> if (menuTabsPM.isAppointmentLocked) {
                showAppointmentsLockedDialog(menuTabsPM)
            } else {
                return
            }
            else -> {}
        }
    }

    /**
     * Redraws the tab that lost selection as unselected; free price, products and appointments
     * keep their lock marks.
     */
    private fun deselectTab(menuTabsPM: MenuTabsPM, tab: TabLayout.Tab) {
        when (tab.tag as? CurrentFragmentType) {
            null -> timber().e("tab.tag as? CurrentFragmentType == null")
            FREE_PRICE -> TabLayoutUtil.updateTabImageView(tab, R.drawable.ic_freeprice, false, menuTabsPM.isFreePriceLocked)
            MENU_PRODUCTS -> TabLayoutUtil.updateTabImageView(tab, getGridIcon(), false, menuTabsPM.isMenuProductTabLocked)
            MENU_SERVICES -> TabLayoutUtil.updateTabImageView(tab, R.drawable.ic_main_services, false, false)
            SEARCH -> TabLayoutUtil.updateTabImageView(tab, R.drawable.ic_main_search, false, false)
            CATALOG -> TabLayoutUtil.updateTabImageView(tab, R.drawable.ic_freeprice, false, false)
            APPOINTMENTS -> TabLayoutUtil.updateTabImageView(
                tab,
                R.drawable.ic_calendar_check,
                false,
                menuTabsPM.isAppointmentLocked
            )
            TAPS -> TabLayoutUtil.updateTabImageView(
                tab,
                R.drawable.ic_tab_beer_tap,
                false,
                false
            )
        }
    }

    /**
     * Each lock-dialog helper re-checks its own flag. It shows SubscriptionLockInfoDialog with the
     * matching model, then redraws the current type's tab as selected.
     */
    private fun showFreePriceLockedDialog(menuTabsPM: MenuTabsPM) {
        if (menuTabsPM.isFreePriceLocked) {
            timber().i("Clicked on free price but it is locked by subscription")
            SubscriptionLockInfoDialog(this, menuTabsPM.freePriceSubscriptionDisabledModel).show()
            updateTabByFragmentType(menuTabsPM)
        }
    }

    private fun showMenuProductLockedDialog(menuTabsPM: MenuTabsPM) {
        if (menuTabsPM.isMenuProductTabLocked) {
            timber().i("Clicked on menu products but it is locked by subscription")
            SubscriptionLockInfoDialog(this, menuTabsPM.menuProductDisabledModel).show()
            updateTabByFragmentType(menuTabsPM)
        }
    }

    private fun showAppointmentsLockedDialog(menuTabsPM: MenuTabsPM) {
        if (menuTabsPM.isAppointmentLocked) {
            timber().i("Clicked on appointment tab but it is locked by subscription")
            SubscriptionLockInfoDialog(this, menuTabsPM.appointmentDisabledModel).show()
            updateTabByFragmentType(menuTabsPM)
        }
    }

    /**
     * Only products, services and search tabs are repainted; any other current type leaves the
     * strip as it is.
     */
    private fun updateTabByFragmentType(menuTabsPM: MenuTabsPM) {
        when (currentFragmentType) {
            MENU_PRODUCTS -> TabLayoutUtil.updateTabImageView(
                    getTab(MENU_PRODUCTS),
                    getGridIcon(),
                    true,
                    menuTabsPM.isMenuProductTabLocked
            )
            MENU_SERVICES -> TabLayoutUtil.updateTabImageView(getTab(MENU_SERVICES), R.drawable.ic_main_services, true, false)
            SEARCH -> TabLayoutUtil.updateTabImageView(getTab(SEARCH), R.drawable.ic_main_search, true, false)
            else -> {}
        }
    }

    /**
     * Example: tabs = [TAPS, MENU_SERVICES, ...] gives getTab(MENU_SERVICES) = getTabAt(1). A type
     * not in the list, or a null list, yields index -1 and so null. getTabAt also returns null for
     * a position past the last tab.
     */
    private fun getTab(type: CurrentFragmentType): TabLayout.Tab? = (tabs?.indexOf(type) ?: -1).takeIf { it >= 0 }?.let {
        tabLayout.getTabAt(it)
    }

    /**
     * Clearing warningPlank also lifts the UPDATE block, so the next repeated-trial or
     * usual-tariff plank can be built.
     */
    override fun hideMenuRefreshWarning() {
        activityMainBinding.warningContainer.root.viewGone()
        warningPlank?.hide()
        warningPlank = null
    }

    /**
     * Titles come from currentFragmentType; TAPS and null leave the title unchanged. The
     * navigation icon is refreshed in every case.
     */
    private fun setupMainToolbar() = when {
        currentFragmentType == MENU_PRODUCTS -> updateTitle(getString(R.string.main_menu_toolbar_default_title))
        currentFragmentType == MENU_SERVICES -> updateTitle(getString(R.string.main_menu_toolbar_services_title))
        currentFragmentType == SEARCH -> updateTitle(getString(R.string.search_title))
        currentFragmentType == CATALOG -> updateTitle(getString(R.string.catalog_title))
        currentFragmentType == APPOINTMENTS -> updateTitle(getString(R.string.appointments_title))
        currentFragmentType == FREE_PRICE -> updateTitle(getString(R.string.free_price_title))
        else -> {}
    }.also {
        setNavigationIcon()
    }

    /**
     * The icon matches what onNavigationClick does at the root: a back arrow when boards are
     * enabled, a burger when the button opens the drawer.
     */
    private fun setNavigationIcon() {
        if (mainMenuPresenter.isBoardsEnabled()) {
            activityMainBinding.toolbar.setBackButtonIcon(R.drawable.ic_back_56dp)
        } else {
            activityMainBinding.toolbar.setBackButtonIcon(R.drawable.ic_burger)
        }
    }

    /**
     * Builds a new fragment on each call, and a null type falls back to the products menu. The
     * order panel is hidden first. The fragment's canonical class name is its tag, so the product
     * and service menus share one tag and getMainMenuFragment finds either.
     */
    private fun replaceFragment(tag: CurrentFragmentType?) {
        val menuFragment: MvpAppCompatDialogFragment = when (tag) {
            null -> NewMenuFragment.newInstance(MENU_PRODUCTS)
            FREE_PRICE -> FreePriceFragment.newInstance()
            MENU_PRODUCTS -> NewMenuFragment.newInstance(MENU_PRODUCTS)
            MENU_SERVICES -> NewMenuFragment.newInstance(MENU_SERVICES)
            SEARCH -> SearchMenuFragment.newInstance()
            CATALOG -> CatalogFragment.newInstance()
            APPOINTMENTS -> uiProvider.getAppointmentsFragment()
            TAPS -> uiProvider.getBeerTapsTabFragment()
        }

        SigmaAnalytics.logEventEnd("DURATION_CHANGE_TAB")

        hideOrder()

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.menu_container,
                menuFragment,
                menuFragment.javaClass.canonicalName
            )
            .commit()
    }

    /**
     * At MAIN, boards enabled means going back and otherwise the drawer toggles. CATEGORY or a
     * null state always goes back, which onBackPressed passes to the menu fragment.
     */
    private fun onNavigationClick() = when (currentHierarchyState) {
        HierarchyState.MAIN -> {
            if (mainMenuPresenter.isBoardsEnabled()) {
                onBackPressed()
            } else {
                toggleDrawer()
            }
        }
        else -> onBackPressed()
    }

    /**
     * Portrait only. It hides the order and selects the current type's tab; if that tab is already
     * selected, TabLayout reports a reselect, so the fragment is not swapped.
     */
    override fun navigateToMenu() {
        if (verticalOrientation) {
            hideOrder()
            currentFragmentType?.let { getTab(it)?.select() }
        }
    }

    /**
     * Only hides the order panel in portrait; the menu fragment is left in place.
     */
    override fun changeFragmentToFirst() {
        if (verticalOrientation) hideOrder()
    }

    /**
     * A null id means the menu went back to its root. The title is restored per type, and products
     * prefer transportRoute when one is given. Otherwise the category's name becomes the title and
     * must be non-null, and the back arrow is shown whatever the boards setting.
     */
    override fun onParentCategoryChange(categoryInfo: CategoryInfo, transportRoute: String?) {
        if (categoryInfo.id == null) {
            currentHierarchyState = HierarchyState.MAIN
            when {
                currentFragmentType == MENU_PRODUCTS -> transportRoute?.let { updateTitle(transportRoute) }
                    ?: updateTitle(getString(R.string.main_menu_toolbar_default_title))
                currentFragmentType == SEARCH -> updateTitle(getString(R.string.search_title))
                currentFragmentType == CATALOG -> updateTitle(getString(R.string.catalog_title))
                currentFragmentType == MENU_SERVICES -> updateTitle(getString(R.string.main_menu_toolbar_services_title))
                currentFragmentType == APPOINTMENTS -> updateTitle(getString(R.string.appointments_title))
                currentFragmentType == TAPS -> updateTitle(getString(R.string.taps_tab_title))
                else -> {}
            }
            setNavigationIcon()
        } else {
            currentHierarchyState = HierarchyState.CATEGORY
            updateTitle(categoryInfo.name!!)
            activityMainBinding.toolbar.setBackButtonIcon(R.drawable.ic_back_56dp)
        }
    }

    override fun updateTitle(title: String) {
        activityMainBinding.toolbar.setToolbarTitle(title)
    }

    /**
     * Nothing happens for zero or negative days. Otherwise the plank text embeds days with the
     * word form PluralValues picks from the three forms given.
     */
    override fun setSubscriptionWarning(days: Int) {
        if (days >= 1) {
            WarningPlank.builder(this, WarningCaseType.SUBSCRIPTION)
                .text(
                    getString(
                        R.string.notification_subscription,
                        PluralValues.getPlural(days.toLong(), "день", "дня", "дней")
                    )
                )
                .build()
        }
    }

    override fun showOrderCountAndTotal(count: Int, total: BigDecimal) {
        activityMainBinding.orderBottomView.setCount(count, total)
    }

    /**
     * Portrait only; in landscape the order fragment has been in order_container since startup. A
     * fresh order fragment replaces any previous one, and the container becomes visible 100 ms
     * later. The search keyboard is hidden first.
     */
    override fun showOrder() {
        if (verticalOrientation) {
            getSearchFragment()?.hideKeyboard()

            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.order_container,
                    uiProvider.getOrderFragment(),
                    "OrderFragment"
                )
                .commit()

            // TODO: избавиться от таймера
            with(activityMainBinding) {
                orderContainer.postDelayed({
                    orderContainer.viewVisible()
                }, 100)
            }
        }
    }

    /**
     * Each of these info dialogs has a single dismiss button; this one shows string resources, the
     * next one plain text.
     */
    override fun showError(@StringRes title: Int, @StringRes text: Int) {
        QaslInfoDialog.Builder(this)
                .title(title)
                .text(text)
                .cancelButtonText(R.string.understand)
                .build()
                .show()
    }

    override fun showMarkingModuleMessage(title: String, text: String) {
        QaslInfoDialog.Builder(this)
                .title(title)
                .text(text)
                .cancelButtonText(R.string.close)
                .build()
                .show()
    }

    /**
     * Reads the container's visibility, so it stays false during the 100 ms delay after showOrder.
     */
    private val isOrderShown: Boolean
        get() = activityMainBinding.orderContainer.getVisible()

    /**
     * In portrait this hides the container and removes the tagged order fragment; in landscape the
     * order stays. It runs on every tab swap through replaceFragment.
     */
    private fun hideOrder() {
        if (verticalOrientation) {
            activityMainBinding.orderContainer.viewGone()

            getOrderFragment()?.let {
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
        }
    }

    /**
     * An open portrait order closes first. At MAIN the default back behaviour runs. In CATEGORY,
     * or with no state, the menu fragment handles back if it is the current fragment.
     */
    override fun onBackPressed() {
        if (verticalOrientation && isOrderShown) {
            changeFragmentToFirst()
        } else if (currentHierarchyState == HierarchyState.MAIN) {
            super.onBackPressed()
        } else {
            getMainMenuFragment()?.onBackClick()
        }
    }

    /**
     * Replaces whatever plank reference was held. Because this one has the UPDATE type, later
     * trial and tariff planks are skipped while it is kept.
     */
    override fun buildPlankAppUpdate(version: String, url: String) {
        warningPlank = WarningPlank.builder(this, WarningCaseType.UPDATE)
            .title(String.format(getString(R.string.update_subscription), version))
            .text(getString(R.string.update_subscription_button))
            .listener(AppUpdateListener(this, url, uiProvider, updater))
            .build()
            .also {
                timber().i("Will buildPlankAppUpdate")
            }
    }

    /**
     * The details text depends on orientation. A click on the plank opens the trial info dialog
     * through showTrialTariffDialogInfo.
     */
    override fun buildPlankRepeatedTrial() {
        val repeatedTrialDetails = if (verticalOrientation) {
            "?"
        } else {
            getString(R.string.repeated_trial_details)
        }

        if (warningPlank?.warningCaseType == WarningCaseType.UPDATE) {
            timber().i("Will not buildPlankRepeatedTrial because of update")
            return
        }

        warningPlank = WarningPlank
            .builder(this, WarningCaseType.REPEATED_TRIAL)
            .title(getString(R.string.repeated_trial_text))
            .text(repeatedTrialDetails)
            .listener(object : QaslAlertClickListener() {
                // The dialog-style click is ignored; only the view click does anything.
                override fun onClick(dialog: DialogInterface?, which: Int) = Unit
                override fun onClick(v: View?) {
                    showTrialTariffDialogInfo()
                }
                }
            )
            .build()
            .also {
                timber().i("Will buildPlankRepeatedTrial")
            }
    }

    /**
     * Clicking the plank closes any open tariff dialog, then calls the presenter with false.
     */
    override fun buildPlankUsualTariff(plankTitle: String) {
        if (warningPlank?.warningCaseType == WarningCaseType.UPDATE) {
            timber().i("Will not buildPlankUsualTariff because of update")
            return
        }

        warningPlank = WarningPlank.builder(this, WarningCaseType.SUBSCRIPTION)
            .title(plankTitle)
            .text("?")
            .icon(R.drawable.ic_triangle_error)
            .listener(object : QaslAlertClickListener() {
                override fun onClick(dialog: DialogInterface?, which: Int) = Unit
                override fun onClick(v: View?) {
                    hideUsualTariffDialog()
                    mainMenuPresenter.onUsualTariffEvent(false)
                }
            })
            .build()
            .also {
                timber().i("Will buildPlankUsualTariff")
            }
    }

    /**
     * Dismisses only a dialog that is still showing, but drops the reference in either case.
     */
    private fun hideUsualTariffDialog() {
        usualTariffDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            usualTariffDialog = null
        }
    }

    override fun showUsualTariffDialog(
        model: UsualTariffDialogModel,
        source: String,
        showPayButton: Boolean
    ) {
        // The pay action reports the caller's source string back to the presenter.
        usualTariffDialog = UsualTariffDialog(
            this,
            model,
            showPayButton,
        ) {
            mainMenuPresenter.onPayTariff(source)
        }

        usualTariffDialog?.show()
    }

    /**
     * Volume keys and events with deviceId zero or below go through normal dispatch. Keys from any
     * other device go to scannersManager, whose result is returned, so they skip the activity's
     * normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || event.keyCode == KeyEvent.KEYCODE_VOLUME_UP)
            super.dispatchKeyEvent(event)
        else
            if (event.deviceId <= 0) super.dispatchKeyEvent(event) else scannersManager.onKeyEvent(event)
    }

    override fun finishSelf() {
        finish()
    }

    /**
     * A null id is ignored, as is the case when the products or services menu is not the current
     * fragment.
     */
    override fun showAddUpdateAnimation(itemId: UUID?) {
        itemId?.let { getMainMenuFragment()?.showAddedAnimation(itemId) }
    }

    fun onRequestShowFade() {
        showFadeInAnimation()
    }

    fun onRequestHideFade() {
        showFadeOutAnimation()
    }

    /**
     * beginDelayedTransition animates the next visibility change on contentLayout, so the fade
     * must start before fadeView's visibility is set. The duration is the platform's short
     * animation time.
     */
    private fun showFadeInAnimation() {
        val transition: Transition = Fade(Fade.IN)
        transition.duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        TransitionManager.beginDelayedTransition(activityMainBinding.contentLayout, transition)
        activityMainBinding.fadeView.visibility = View.VISIBLE
    }

    private fun showFadeOutAnimation() {
        val transition: Transition = Fade(Fade.OUT)
        transition.duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        TransitionManager.beginDelayedTransition(activityMainBinding.contentLayout, transition)
        activityMainBinding.fadeView.visibility = View.GONE
    }

    /**
     * Forwards the SNO confirmation only if the order fragment is present and implements
     * IMainMenuOrderFragment.
     */
    override fun snoContinueButtonClicked() {
        (getOrderFragment() as? IMainMenuOrderFragment)?.snoConfirmClicked()
    }

    private fun showTrialTariffDialogInfo() {
        val tag = "TrialTariffInfoFeaturesDialogFragment"

        // The tag check keeps repeated plank clicks from stacking several info dialogs.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            TrialTariffInfoFeaturesDialogFragment.newInstance(TrialTariffDialogState.INFO)
                .show(supportFragmentManager, tag)
        }
    }

    private fun getFirstType(): CurrentFragmentType {
        return tabs!!.first()
    }

    private fun getGridIcon() =
        if (settingsRepository.isLinearMenu) R.drawable.ic_linear_gridicon
        else R.drawable.ic_gridricon

    /**
     * Portrait ignores the request. In landscape, true restores the elevation saved at startup and
     * false flattens the toolbar to 0.
     */
    fun setToolbarElevation(normal: Boolean) {
        if (verticalOrientation) {
            return
        }

        if (normal) {
            activityMainBinding.toolbar.elevation = toolbarElevation
        } else {
            activityMainBinding.toolbar.elevation = 0F
        }
    }

    /**
     * Show creates the dialog lazily, makes it non-cancelable and shows it only if it is not
     * already showing. Hide dismisses it and drops it, so the next show builds a new one.
     */
    override fun showMigrationLoadingDialog(show: Boolean) {
        if (show) {
            if (migrationLoadingDialog == null) {
                migrationLoadingDialog = QaslProgressDialog(
                    this,
                    R.string.migration_dialog_title,
                    R.string.migration_dialog_text
                )
            }

            migrationLoadingDialog?.setCancelable(false)

            if (migrationLoadingDialog?.isShowing != true) {
                migrationLoadingDialog?.show()
            }
        } else {
            migrationLoadingDialog?.dismiss()
            migrationLoadingDialog = null
        }
    }

    /**
     * Only portrait Sigma5 builds honour visible. Elsewhere the button is gone even when visible
     * is true, e.g. in landscape.
     */
    override fun changeScannerButtonVisibility(visible: Boolean) {
        activityMainBinding.scannerFab.also {
            if (verticalOrientation && buildInfoProvider.isSigma5) {
                it?.setVisible(visible)
            } else {
                it?.viewGone()
            }
        }
    }

    override fun showScannerDialog() {
        // Camera results go straight to scannersManager. The scanner button's click handler hides
        // any previous dialog before calling this.
        scanBarcodeDialog = ScanBarcodeDialog(this, scannersManager::onBarcodeFromCamera)
        scanBarcodeDialog?.show()
    }

    override fun hideScannerDialog() {
        scanBarcodeDialog?.dismiss()
        scanBarcodeDialog = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the outcome to the camera-permission handling, which ends in
        // onCameraPermissionGranted when access is given.
        onRequestCameraPermissionResult(this, requestCode, permissions, grantResults)
    }

    /**
     * Notifies the first loyalty-cards dialog fragment found, if any, and the open scan dialog, so
     * both can start using the camera.
     */
    override fun onCameraPermissionGranted() {
        supportFragmentManager.fragments?.let {
            it.mapNotNull { it as? LoyaltyCardsDialogFragment }?.firstOrNull()?.onCameraPermissionGranted()
        }
        scanBarcodeDialog?.onCameraPermissionGranted()
    }

    override fun showDataMatrixDeleteDialog(
        paramsDataMatrix: DeleteDataMatrixDialogParams,
        scanAction: (dataMatrix: String) -> Unit,
        cancelAction: () -> Unit,
    ) {
        // A scan result goes to scanAction; cancel runs cancelAction and then closes the dialog.
        // The cast throws if the builder returns a different dialog type.
        deleteDataMatrixDialog = ScannerQaslDialog.Builder(this)
            .imgSrc(paramsDataMatrix.productType?.scanDataMatrixIconRes)
            .scannerResultListener { scanAction(it) }
            .title(R.string.data_matrix_delete_dialog_title)
            .text(R.string.data_matrix_delete_dialog_text)
            .cancelButtonText(R.string.data_matrix_delete_dialog_cancel)
            .cancelButtonClick {
                cancelAction()
                hideDeleteDataMatrixDialog()
            }
            .build() as ScannerQaslDialog

        deleteDataMatrixDialog?.show()
    }

    override fun hideDeleteDataMatrixDialog() {
        deleteDataMatrixDialog?.let {
            it.dismiss()
            deleteDataMatrixDialog = null
        }
    }

    override fun showBannerDialog(
        bannerModel: BannerModel,
        onBannerWasShown: (bannerType: BannerModel) -> Unit
    ) {
        // The full-screen type wires both of its callbacks to onBannerWasShown; other banners get
        // it once.
        if (bannerModel.type == BannerType.FullScreenMainMenuDialog) {
            FullScreenBannerDialog(
                this,
                bannerModel,
                { onBannerWasShown(it) },
                { onBannerWasShown(it) }
            ).show()
        } else {
            BannerDialog(
                this,
                bannerModel,
                onBannerWasShown
            ).show()
        }
    }

    override fun showNotification(
        title: String?,
        message: String?,
        description: String?,
        type: String,
        okAction: () -> Unit
    ) {
        PromoDialog(this, title, message, description, type, okAction).show()
    }

    /**
     * The tag must match the "OrderFragment" tag used when committing the order fragment.
     */
    private fun getOrderFragment(): Fragment? =
            supportFragmentManager.findFragmentByTag("OrderFragment")

    /**
     * Closing is delayed by 200 ms, while opening happens at once.
     */
    override fun toggleDrawer() {
        activityDrawerBinding.drawerLayout.apply {
            if (isDrawerOpen(Gravity.START)) {
                postDelayed({
                    closeDrawer(Gravity.START)
                }, 200L)
            } else {
                openDrawer(Gravity.START)
            }
        }
    }

    private fun prepareMenu() {
        val fragmentManger = supportFragmentManager
        // After recreation the fragment manager restores the drawer fragment, so it is reused; a
        // new one is made only when none is found.
        val fragment = fragmentManger.findFragmentById(ru.altevel.account.R.id.navigationContainer) as DrawerMenuFragment?
            ?: DrawerMenuFragment.newInstance()

        // commitAllowingStateLoss lets this commit go through even if the activity state was
        // already saved.
        supportFragmentManager.beginTransaction()
            .replace(
                ru.altevel.account.R.id.navigationContainer,
                fragment
            ).commitAllowingStateLoss()
    }

    override fun navigateToSubscriptions() {
        // Casts uiProvider to IBaseUIProvider, which throws if it is not one, and opens settings
        // with the "SUBSCRIPTION" key.
        startActivity(IBaseUIProvider::class.java.cast(uiProvider).getSettingsActivity("SUBSCRIPTION"))
    }

    /**
     * Every drawer item may be opened from this screen.
     */
    override fun canItemBeOpened(type: DrawerMenuType): Boolean {
        return true
    }

    /**
     * Finds the products or services menu by its canonical-name tag. Returns null when another
     * fragment class is the current menu fragment.
     */
    private fun getMainMenuFragment(): NewMenuFragment? =
            supportFragmentManager.findFragmentByTag(NewMenuFragment::class.java.canonicalName!!) as? NewMenuFragment

    private fun getSearchFragment(): SearchMenuFragment? =
            supportFragmentManager.findFragmentByTag(SearchMenuFragment::class.java.canonicalName!!) as? SearchMenuFragment

    /**
     * MAIN marks the menu root and CATEGORY any level inside a category, as set by
     * onParentCategoryChange.
     */
    enum class HierarchyState {
        MAIN, CATEGORY
    }
}
