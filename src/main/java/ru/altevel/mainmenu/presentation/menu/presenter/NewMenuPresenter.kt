/*
 * Drives the main menu screen: it loads products one MENU_LIMIT page at a time, or services in one
 * piece, for the open category. It keeps the displayed list in sync with menu change events.
 * Navigation lives in categoriesStack, whose top entry pairs a category (null for the root) with
 * the page goPage last stored for it. clickOnCategory, onBackClick, updateViewContentType and the
 * service/expertise events all go through showCategory, updateCategory and goPage. goPage records
 * the page, queries the use case, fills currentItems and redraws the view. Static subjects on
 * IMenuInteractor report created, deleted or updated items; subscriptions made in
 * onFirstViewAttach reload or patch the visible page.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import android.annotation.SuppressLint
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.EmptyStackException
import java.util.Stack
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.prefs.ExternalStorageHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.usecase.ISynchronizationUseCase
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.monitoring.SigmaMonitoring
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.mainmenu.contract.IMainMenuProductUseCase
import ru.altevel.mainmenu.contract.IMainMenuScannerUseCase
import ru.altevel.mainmenu.contract.IMainMenuServiceUseCase
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper
import ru.altevel.mainmenu.data.repository.CreateProductRepository
import ru.altevel.mainmenu.domain.IMenuInteractor
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor
import ru.altevel.mainmenu.domain.exceptions.TooManyBarcodesFoundException
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper
import ru.altevel.mainmenu.domain.model.CategoryInfo
import ru.altevel.mainmenu.domain.model.IMainMenuItem
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.MenuExpertiseModel
import ru.altevel.mainmenu.domain.model.PageCountMenuItem
import ru.altevel.mainmenu.domain.model.ParentMenuItemModel
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase
import ru.altevel.mainmenu.presentation.menu.contract.NewMenuView
import ru.altevel.mainmenu.presentation.menu.model.MenuPresentationType
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType
import ru.altevel.mainmenu.presentation.menu.ui.dialog.PickerSelectedValueCallBack
import ru.altevel.marketing.domain.model.StoriesPageModel
import ru.altevel.marketing.domain.model.StoryModel
import ru.altevel.marketing.domain.usecase.GetStoriesUseCase
import ru.altevel.marketing.domain.usecase.SetStoryWasShownUseCase
import ru.altevel.notification.domain.UserNotificationInteractor
import ru.altevel.settings.data.SettingsRepository
import timber.log.Timber

@InjectViewState
class NewMenuPresenter @Inject constructor(
    menuUseCase: INewMenuUseCase,
    scannerManager: IScannersManager,
    alcoProvider: AlcoInteractorProvider,
    val menuInteractor: IMenuInteractor,
    dataMatrixInteractor: DataMatrixInteractor,
    tariffsPreferencesHelper: TariffsPreferencesHelper,
    buildInfoProvider: IBuildInfoProvider,
    createProductRepository: CreateProductRepository,
    featureHelper: IFeatureHelper,
    settingsRepository: SettingsRepository,
    productMenuItemModelMapper: ProductMenuItemModelMapper,
    mainMenuProductUseCase: IMainMenuProductUseCase,
    mainMenuServiceUseCase: IMainMenuServiceUseCase,
    subscriptionHelper: SubscriptionHelper,
    scanProductUseCase: IMainMenuScannerUseCase,
    val credentialsManager: ICredentialsManager,
    val userNotificationInteractor: UserNotificationInteractor,
    val sellPointPrefs: SellPointPreferencesHelper,
    private val externalStorageHelper: ExternalStorageHelper,
    private val syncUseCase: ISynchronizationUseCase,
    mainMenuPreferencesHelper: MainMenuPreferencesHelper,
    private val getStoriesUseCase: GetStoriesUseCase,
    private val setStoryWasShownUseCase: SetStoryWasShownUseCase
) : BaseMenuPresenter<NewMenuView>(
    menuUseCase = menuUseCase,
    scannerManager = scannerManager,
    alcoInteractorProvider = alcoProvider,
    dataMatrixInteractor = dataMatrixInteractor,
    tariffsPreferencesHelper = tariffsPreferencesHelper,
    buildInfoProvider = buildInfoProvider,
    createProductRepository = createProductRepository,
    featureHelper = featureHelper,
    settingsRepository = settingsRepository,
    productMenuItemModelMapper = productMenuItemModelMapper,
    mainMenuProductUseCase = mainMenuProductUseCase,
    mainMenuServiceUseCase = mainMenuServiceUseCase,
    subscriptionHelper = subscriptionHelper,
    scanProductUseCase = scanProductUseCase,
    mainMenuPreferencesHelper = mainMenuPreferencesHelper
) {

    // Selects between the paged product query and the unpaged expertise query in goPage; change
    // events aimed at the other mode are ignored.
    var type: CurrentFragmentType = CurrentFragmentType.MENU_PRODUCTS
    // Zero-based page index; the picker shows it plus one.
    private var currentPageNumber = FIRST_PAGE
    // Items bound to the adapter: the loaded page plus, for multi-page product lists, a trailing
    // PageCountMenuItem.
    val currentItems: MutableList<IMenuItem> = mutableListOf()
    // Index of the last product page, not a count: 0 means a single page. It is set only when a
    // non-empty product page loads.
    private var maxPageCount = 0L
    // History of (category, page) pairs, where null means the root level; goPage replaces the top
    // entry's page on each load.
    private var categoriesStack = Stack<Pair<ParentMenuItemModel?, Long>>()

    // Held apart from the base presenter's disposables so the migration subscription can be
    // cleared on its own.
    private val migrationDialogDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Remainder display and tile style are set here; attachView later refreshes only the
        // style.
        viewState.initAdapter(
            showRemainders = settingsRepository.showRemainders,
            menuPresentationType = getAdapterType()
        )
        initMenuChangesSubs()
        // Opens the root level, which pushes (null, 0) onto the empty stack and loads its first
        // page.
        clickOnCategory(null)
        syncUseCase.appMigrationSubject
            .subscribeIOAndObserveMain()
            .subscribe({ migrationDone: Boolean ->
                if (migrationDone) {
                    // The hint waits for migration to finish and appears only with the linear menu
                    // subscription active and no earlier answer; onTryNowLinearMenu and
                    // onTryLaterLinearMenu record that answer.
                    if (subscriptionHelper.isEnabled(Subscription.LINEAR_MENU) && !externalStorageHelper.getLinearMenuWasShown()) {
                        viewState.showLinearMenuHint()
                    }
                    // Clearing disposes this subscription, so only the first true value is
                    // handled; false values keep it listening.
                    migrationDialogDisposable.clear()
                }
            }, {
                timber().e(it)
            })
            .addTo(migrationDialogDisposable)
    }

    override fun attachView(view: NewMenuView) {
        super.attachView(view)
        // Main menu scanning is re-enabled on every attach; the second argument tags the caller
        // with the class name and a number.
        scannerManager.setScannerProcessingMainMenuDisabled(false, this.javaClass.simpleName + ":" + 132)
        timber().i("Getting last unread notification")
        viewState.updateAdapterType(getAdapterType())
        // Reloads the recorded page of the current category, so data changed while detached shows
        // on return.
        goPage()
        updateStories()
    }

    private fun getAdapterType(): MenuPresentationType {
        return when {
            // Transport builds always get their own style, whatever the subscription or setting.
            buildInfoProvider.isTransport -> MenuPresentationType.TRANSPORT
            subscriptionHelper.isEnabled(Subscription.LINEAR_MENU) -> {
                if (settingsRepository.isLinearMenu) {
                    MenuPresentationType.LIST
                } else {
                    MenuPresentationType.SQUARES
                }
            }
            else -> {
                // Without the subscription the stored preference is reset, so a later re-enabled
                // subscription starts with squares.
                settingsRepository.isLinearMenu = false
                MenuPresentationType.SQUARES
            }
        }
    }

    fun onCreateItemClicked() {
        // True asks the create screen for a product, false for a service.
        viewState.showCreateItemActivity(type == CurrentFragmentType.MENU_PRODUCTS)
    }

    fun clickOnItem(item: IMainMenuItem) {
        // Forwarded to the base presenter's click stream; analytics are tagged by the current
        // mode.
        onItemClickSubject.onNext(item)
        if (type == CurrentFragmentType.MENU_PRODUCTS)
            SigmaAnalytics.mainMenuProductsAddToOrder()
        else
            SigmaAnalytics.mainMenuServicesAddToOrder()
    }

    fun clickOnCategory(item: ParentMenuItemModel?) {
        // Pair equality uses the category's equals, so reopening a category already in the history
        // pushes nothing and leaves the top entry as it is; a copy is stored rather than the
        // caller's instance.
        val pairExists = categoriesStack.any { it.first == item }
        if (!pairExists) {
            categoriesStack.push(item?.copy() to 0L)
        }
        // The list is emptied and redrawn before loading so the shimmer replaces the old
        // category's items.
        viewState.showShimmer()
        currentItems.clear()
        viewState.updateDataSet()
        showCategory(item)
    }

    fun onBackClick() {
        // Popping drops the category being left; the new top, or the root when none remain, is
        // reopened.
        if (!categoriesStack.isEmpty()) {
            categoriesStack.pop()
        }
        try {
            categoriesStack.peek()
        } catch (e: EmptyStackException) {
            // An empty history falls back to the root level on page 0.
            null to 0L
        }.let { (item, pageNum) ->
            currentPageNumber = pageNum
            viewState.showShimmer()
            currentItems.clear()
            viewState.updateDataSet()
            // showCategory resets the page to 0 through updateCategory before loading.
            showCategory(item)
        }
    }

    fun goToPreviousPage() {
        // Page 0 is the first page; nothing is loaded below it.
        if (currentPageNumber == 0L) {
            return
        }
        currentPageNumber--
        goPage()
    }

    fun goToNextPage() {
        // maxPageCount is the last index, so with 48 products (maxPageCount 1) paging stops at
        // page 1.
        if (currentPageNumber == maxPageCount) {
            return
        }
        currentPageNumber++
        goPage()
    }

    val paginationIndex: Int get() {
        // Adapter position of the pagination item, or -1 when the list has none (single page,
        // services or empty list).
        return currentItems.indexOfFirst { it is PageCountMenuItem }
    }

    fun openPickerDialog() {
        // The picker works in 1-based numbers: page 0 with maxPageCount 2 shows as 1 of 3.
        viewState.openPickerDialog(currentPageNumber + 1, 1 + maxPageCount, object : PickerSelectedValueCallBack {
            override fun value(page: String) {
                // Converted back to a zero-based index: choosing "3" loads page 2.
                currentPageNumber = page.toLong() - 1
                goPage()
            }
        })
    }

    override fun onDestroy() {
        // History is dropped before the base presenter releases its subscriptions.
        categoriesStack.clear()
        super.onDestroy()
    }

    override fun handleTooManyBarcodesFoundExceptions(error: TooManyBarcodesFoundException) {
        // The view receives every matching product together with the weight barcode data and the
        // raw scanned string.
        viewState.showProductDialog(
            error.products.map { it.toProductModel() }.toList(),
            error.weightBarcodeModel,
            error.initialScannedString
        )
    }

    private fun initMenuChangesSubs() {
        // Each subscription lives until destroy and sets itself up again after an error.
        initCreateMenuItemSubs()
        initDeleteMenuItemSubs()
        initUpdateProductSubs()
        initUpdateCategorySubs()
        initUpdateServiceSubs()
        initUpdateExpertiseSubs()
    }

    private fun showCategory(item: ParentMenuItemModel?) {
        // A null id marks the root level; the same id goes to the menu interactor.
        currentCategoryId = item?.itemId
        menuInteractor.setCurrentParentCategory(currentCategoryId)
        updateTitle(item)
        // A category is always opened at page 0.
        updateCategory()
    }

    private fun updateTitle(item: ParentMenuItemModel?) {
        // The root level gets a default CategoryInfo; expertise models are flagged.
        val categoryInfo = item?.let {
            CategoryInfo(
                id = it.itemId,
                name = it.name,
                isExpertise = item is MenuExpertiseModel
            )
        } ?: CategoryInfo()
        // The sell point name is passed only on transport builds, null otherwise.
        viewState.showCategory(
            categoryInfo,
            if (buildInfoProvider.isTransport) sellPointPrefs.sellPointName else null
        )
    }

    private fun updateCategory() {
        currentPageNumber = 0
        goPage()
    }

    private fun goPage() {
        // Remember the current page for the category on top of the stack
        val (currentItem, _) = try {
            categoriesStack.pop()
        } catch (e: Exception) {
            // Popping an empty stack throws, so the catch yields a null category and a root entry
            // is pushed with the current page.
            null to 0L
        }
        categoriesStack.push(currentItem to currentPageNumber)

        timber().i("getMenuItemsByCategoryId $currentCategoryId, page $currentPageNumber")
        // Products come from offset page * MENU_LIMIT, at most MENU_LIMIT items; services come
        // from the expertise query with no offset or limit.
        val itemObservable = if (type == CurrentFragmentType.MENU_PRODUCTS) {
            menuUseCase.getMenuItemsByCategoryId(
                categoryId = currentCategoryId,
                offset = calcOffset(currentPageNumber),
                limit = MENU_LIMIT
            )
        } else {
            menuUseCase.getMenuItemsByExpertiseId(
                categoryId = currentCategoryId
            )
        }
        // The shimmer is hidden on success and error alike; untilDetach ends the request if the
        // view detaches first.
        itemObservable.subscribeIOAndObserveMain()
            .doAfterTerminate { viewState.hideShimmer() }
            .subscribe({ pageResult ->
                currentItems.clear()
                // second holds the page's items; first is the total item count fed to
                // calcPageCount.
                currentItems.addAll(pageResult.second)
                if (currentItems.isEmpty()) {
                    SigmaMonitoring.logEmptyMenu()
                }

                // Paging data is refreshed only for a non-empty product page, so maxPageCount
                // keeps its earlier value after an empty result or in services mode.
                if (currentItems.isNotEmpty() && type == CurrentFragmentType.MENU_PRODUCTS) {
                    maxPageCount = calcPageCount(pageResult.first)
                    // maxPageCount 0 means one page, so no pagination item is appended.
                    if (maxPageCount >= 1) {
                        currentItems.add(PageCountMenuItem(currentPageNumber, maxPageCount))
                    }
                }

                if (pageResult.second.isNotEmpty()) {
                    viewState.updateDataSet()
                } else if (currentPageNumber != 0L) {
                    // An empty page past the first, such as after its last item was deleted, steps
                    // back one page and reloads through goPage.
                    goToPreviousPage()
                } else {
                    timber().i("Show splash, no items")
                    // For an empty first page the add button follows the on-device creation
                    // subscription of the current mode; any other type always shows it.
                    val showAddButton = when (type) {
                        CurrentFragmentType.MENU_SERVICES ->
                            subscriptionHelper.isEnabled(Subscription.SERVICES_CREATION_ON_DEVICE)
                        CurrentFragmentType.MENU_PRODUCTS ->
                            subscriptionHelper.isEnabled(Subscription.PRODUCTS_CREATION_ON_DEVICE)
                        else -> true
                    }
                    viewState.showMainCategorySplash(buildInfoProvider.isTransport, type, showAddButton)
                }
            }, {
                Timber.tag(javaClass.simpleName).e(it)
            })
            .untilDetach()
    }

    fun updateViewContentType(type: CurrentFragmentType) {
        this.type = type
        currentPageNumber = 0
        // History is reset so the new mode starts at its root; clickOnCategory then pushes (null,
        // 0) and loads page 0.
        categoriesStack.clear()
        currentCategoryId = null
        clickOnCategory(null)
    }

    fun onTryNowLinearMenu() {
        SigmaAnalytics.onTryNowLinearMenu()
        // Records the answer so onFirstViewAttach does not show the hint again.
        externalStorageHelper.setLinearMenuWasShown()
        settingsRepository.isLinearMenu = true
        viewState.updateAdapterType(MenuPresentationType.LIST)
    }

    fun onTryLaterLinearMenu() {
        SigmaAnalytics.onTryLaterLinearMenu()
        // Only the answer is recorded; the menu style stays as it is.
        externalStorageHelper.setLinearMenuWasShown()
    }

    fun onReadStoryPage(storyModel: StoryModel, pageModel: StoriesPageModel) {
        // Only pages linked to a notification change state; the stories are reloaded afterwards.
        pageModel.notification?.let {
            userNotificationInteractor.setNotificationStatusRead(it)
            updateStories()
        }

    }

    fun onReadStory(storyModel: StoryModel) {
        SigmaAnalytics.onReadStory(storyModel.campaign.orEmpty())
    }

    fun onStoryActionClick(storyModel: StoryModel) {
        // Action clicks are reported with the same read event as onReadStory.
        SigmaAnalytics.onReadStory(storyModel.campaign.orEmpty())
    }

    fun onStoryClick(storyModel: StoryModel) {
        SigmaAnalytics.onOpenStory(storyModel.campaign.orEmpty())
        viewState.showStory(storyModel)
        // Marked as shown before the stories are reloaded.
        setStoryWasShownUseCase(storyModel)
        updateStories()
    }

    @SuppressLint("CheckResult")
    private fun initCreateMenuItemSubs() {
        IMenuInteractor.menuItemCreateSubject
            .map {
                // Items without a parent map to NIL_UUID, which updatePageIfItIsCurrent treats as
                // the root level.
                menuUseCase.getParentCategoryId(it) ?: UuidUtil.NIL_UUID
            }
            .subscribeIOAndObserveMain()
            .subscribe({
                updatePageIfItIsCurrent(
                    it,
                    CurrentFragmentType.MENU_PRODUCTS
                )
            }, {
                timber().e(it)
                // An error ends the stream, so the subscription is set up again to keep receiving
                // events.
                initCreateMenuItemSubs()
            }).untilDestroy()
    }

    @SuppressLint("CheckResult")
    private fun initDeleteMenuItemSubs() {
        IMenuInteractor.menuItemDeleteSubject
            .map {
                menuUseCase.getParentCategoryId(it) ?: UuidUtil.NIL_UUID
            }
            .subscribeIOAndObserveMain()
            .subscribe({
                updatePageIfItIsCurrent(
                    it,
                    CurrentFragmentType.MENU_PRODUCTS
                )
            }, {
                timber().e(it)
                // Same recovery as for created items.
                initDeleteMenuItemSubs()
            }).untilDestroy()
    }

    private fun updateStories() {
        // Errors are swallowed; the view is updated only on success.
        getStoriesUseCase()
            .subscribeIOAndObserveMain()
            .subscribe(
                {
                    viewState.showStories(it)
                }, {}
            ).untilDetach()
    }

    @SuppressLint("CheckResult")
    private fun initUpdateProductSubs() {
        // The product is looked up twice: a present first result is fed back into
        // getItemForMainMenu, and only a present second result reaches the list; an absent first
        // result raises an error and a resubscribe.
        IMenuInteractor.menuProductUpdateSubject
            .flatMapSingle { menuProduct ->
                menuUseCase.getItemForMainMenu(menuProduct)
            }
            .flatMapSingle {
                if (it.isPresent) {
                    menuUseCase.getItemForMainMenu(it.get())
                } else {
                    Single.error(Exception("No item for product"))
                }
            }
            .filter { it.isPresent }
            .subscribeIOAndObserveMain()
            .subscribe({
                val item = it.get()
                // Only an item on the visible page is replaced, and just its row is redrawn; other
                // items are ignored.
                val index = currentItems.indexOfFirst { it.itemId == item.itemId }

                if (index >= 0) {
                    currentItems[index] = item
                    viewState.updateMenuItem(index)
                }
            }, {
                timber().e(it)
                initUpdateProductSubs()
            }).untilDestroy()
    }

    @SuppressLint("CheckResult")
    private fun initUpdateCategorySubs() {
        IMenuInteractor.menuCategoryUpdateSubject
            .flatMapSingle { menuCategory ->
                menuUseCase.getItemForMainMenu(menuCategory)
            }
            .flatMapSingle {
                if (it.isPresent) {

                    val item = it.get()
                    // Pairs the category item with its parent id, NIL_UUID at the root, so both
                    // the title and the parent's page can be refreshed.
                    Single.just(item to (menuUseCase.getParentCategoryId(it.get())
                        ?: UuidUtil.NIL_UUID))
                } else {
                    Single.error<Pair<MenuItem, UUID>>(Exception("No item for category"))
                }
            }
            .subscribeIOAndObserveMain()
            .subscribe({
                // The title is refreshed only when the updated item's category id equals the open
                // one.
                if (it.first.category?.id == currentCategoryId) {
                    updateTitle(it.first.category!!.toMenuCategoryModel())
                }
                // Reloads the page when the category's parent is shown in products mode.
                updatePageIfItIsCurrent(
                    it.second,
                    CurrentFragmentType.MENU_PRODUCTS
                )
            }, {
                timber().e(it)
                initUpdateCategorySubs()
            }).untilDestroy()
    }

    @SuppressLint("CheckResult")
    private fun initUpdateExpertiseSubs() {
        IMenuInteractor.menuExpertiseUpdateSubject
            .subscribeIOAndObserveMain()
            .subscribe({
                // Reopens the category on top of the history; an empty stack makes peek throw,
                // which reaches the error branch and resubscribes.
                showCategory(categoriesStack.peek().first)
            }, {
                timber().e(it)
                initUpdateExpertiseSubs()
            }).untilDestroy()
    }

    @SuppressLint("CheckResult")
    private fun initUpdateServiceSubs() {
        IMenuInteractor.menuServiceUpdateSubject
            .subscribeIOAndObserveMain()
            .subscribe({
                // Same reload as for expertise changes; showCategory also resets to page 0.
                showCategory(categoriesStack.peek().first)
            }, {
                timber().e(it)
                initUpdateServiceSubs()
            }).untilDestroy()
    }

    private fun updatePageIfItIsCurrent(parent: UUID, type: CurrentFragmentType) {
        // Events for the other mode are dropped; create, delete and category handlers pass
        // MENU_PRODUCTS, so they act only in products mode.
        if (type != this.type) {
            return
        }
        // NIL_UUID stands for the root and matches when no category is open.
        if (parent == currentCategoryId || (parent == UuidUtil.NIL_UUID && currentCategoryId == null)) {
            goPage()
        }
    }

    // Index of the last page; a full last page does not open an extra empty one
    private fun calcPageCount(itemCount: Long): Long {
        // 48 items give 48 / 24 = 2 with remainder 0, so index 1 (two pages); 50 give 2 (three
        // pages); 10 give 0; 0 gives 0.
        return (itemCount / MENU_LIMIT).let { if (it != 0L && itemCount % MENU_LIMIT == 0L) it - 1 else it }
    }

    // Page 2 starts at item 48.
    private fun calcOffset(page: Long) = page * MENU_LIMIT

    companion object {
        const val FIRST_PAGE = 0L
        /**
         * Items per product page; also the divisor in calcPageCount.
         */
        const val MENU_LIMIT = 24
    }
}
