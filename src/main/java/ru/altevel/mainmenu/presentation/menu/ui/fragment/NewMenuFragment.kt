/*
 * Shows the products, services or transport items of the main menu, either as a grid of squares or
 * as a linear list, under the control of NewMenuPresenter. providePresenter injects the
 * dependencies and passes the content type from the fragment arguments to the presenter. The
 * presenter then calls initAdapter or updateAdapterType, which build an adapter over
 * presenter.currentItems and choose the layout manager. Later presenter callbacks switch the
 * placeholders, shimmer, progress, stories and dialogs. Taps in the adapters, the stories and the
 * empty-state button go back to presenter methods. The binding is set in inflateView, and
 * menuAdapter is dropped in onDestroyView, so the adapter is rebuilt for each new view.
 */
package ru.altevel.mainmenu.presentation.menu.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.utils.AutoFitGridLayoutManager
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.NewMenuFragmentBinding
import ru.altevel.mainmenu.di.MainMenuDependencyProvider
import ru.altevel.mainmenu.domain.model.CategoryInfo
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.menu.contract.NewMenuView
import ru.altevel.mainmenu.presentation.menu.model.MenuPresentationType
import ru.altevel.mainmenu.presentation.menu.presenter.NewMenuPresenter
import ru.altevel.mainmenu.presentation.menu.ui.ChangeMenuListener
import ru.altevel.mainmenu.presentation.menu.ui.CurrentFragmentType
import ru.altevel.mainmenu.presentation.menu.ui.adapter.BaseMenuAdapter
import ru.altevel.mainmenu.presentation.menu.ui.adapter.MainMenuAdapter
import ru.altevel.mainmenu.presentation.menu.ui.adapter.TransportMenuAdapter
import ru.altevel.mainmenu.presentation.menu.ui.dialog.PagePickerDialogFragment
import ru.altevel.mainmenu.presentation.menu.ui.dialog.PickerSelectedValueCallBack
import ru.altevel.mainmenu.presentation.menu.ui.dialog.SelectProductDialogFragment
import ru.altevel.marketing.domain.model.StoryModel
import ru.altevel.marketing.presentation.dialog.StoryDialog
import ru.altevel.settings.data.SettingsRepository
import timber.log.Timber

/**
 * Holds the same string as CURRENT_TYPE in the companion object.
 */
private const val MENU_TYPE = "MENU_TYPE"

class NewMenuFragment : BaseMenuFragment<NewMenuPresenter, NewMenuView>(), NewMenuView {
    private lateinit var binding: NewMenuFragmentBinding

    override val contentLayout: Int
        get() = R.layout.new_menu_fragment
    /**
     * Dagger fills this field in providePresenter, and Moxy also assigns it.
     */
    @Inject
    @InjectPresenter
    override lateinit var presenter: NewMenuPresenter
    /**
     * Passed on to MainMenuAdapter, which uses it for item images.
     */
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    /**
     * Read in onResume and showShimmer. onViewCreated checks whether this field is initialized to
     * tell whether injection has already run for this instance.
     */
    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Starts as SQUARES and is overwritten whenever initAdapter or updateAdapterType runs.
     */
    private var menuPresentationType = MenuPresentationType.SQUARES

    private val compositeDisposable = CompositeDisposable()

    /**
     * Null until the presenter calls initAdapter or updateAdapterType, and null again after
     * onDestroyView. Every use goes through a safe call, so updates in those gaps are dropped.
     */
    private var menuAdapter: BaseMenuAdapter? = null

    /**
     * Kept so that showLinearMenuHint can dismiss an earlier hint before it shows a new one.
     */
    private var linearMenuHintDialog: BaseQaslDialog? = null

    @ProvidePresenter
    fun providePresenter(): NewMenuPresenter {
        MainMenuDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider).getMainMenuComponent()
            .inject(this)
        // The content type is read from the CURRENT_TYPE argument that newInstance stores. If the
        // arguments are missing or hold another type, MENU_PRODUCTS is used.
        presenter.updateViewContentType(
            arguments?.run {
                // Above TIRAMISU the typed getSerializable overload is used; on lower levels the
                // untyped one is used with a safe cast.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(CURRENT_TYPE, CurrentFragmentType::class.java)
                } else {
                    getSerializable(CURRENT_TYPE) as? CurrentFragmentType
                }
            } as? CurrentFragmentType
                ?: CurrentFragmentType.MENU_PRODUCTS
        )
        return presenter
    }

    override fun inflateView(view: View): View {
        // The binding wraps the view that the base class inflates, so it exists before
        // onViewCreated runs.
        val view = super.inflateView(view)
        binding = NewMenuFragmentBinding.bind(view)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::settingsRepository.isInitialized) presenter.let { providePresenter(); presenter = it }
        // Wires the empty-state create button to the presenter.
        viewsInit()
        // Marks the presenter as serving the menu. SearchMenuFragment sets the same flag to true
        // on its own presenter.
        presenter.isSearchMode = false
    }

    /**
     * Before the presenter field is set, this call is ignored, and the type then comes only from
     * the arguments.
     */
    fun setType(type: CurrentFragmentType) {
        if (this::presenter.isInitialized) {
            presenter.updateViewContentType(type)
        }
    }

    /**
     * Rereads the remainders setting on every resume, so a change made on another screen takes
     * effect here. Only MainMenuAdapter shows remainders, so a transport adapter is left as it is.
     */
    override fun onResume() {
        (menuAdapter as? MainMenuAdapter)?.showRemainders = settingsRepository.showRemainders
        super.onResume()
    }

    /**
     * Stops the shimmer and detaches the adapter, so neither the old view nor the adapter's
     * presenter callbacks outlive the view. A new view needs initAdapter or updateAdapterType
     * again.
     */
    override fun onDestroyView() {
        hideShimmer()
        binding.menuRecyclerView.adapter = null
        menuAdapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        // Only the reference is dropped here; an open dialog is not dismissed.
        linearMenuHintDialog = null
        super.onDestroy()
    }

    override fun setPageNumber(
        pageNumber: Long,
        maxPageCount: Long
    ) {
    }

    /**
     * Hides both placeholders before the adapter redraws the items.
     */
    override fun updateDataSet() {
        showItemsList()
        menuAdapter?.updateDataSet()
    }

    override fun setProgress(progress: Boolean) {
        binding.progressLayout.setVisible(progress)
    }

    /**
     * The stories strip is hidden for an empty list. Viewing a story reports it to
     * presenter.onStoryClick.
     */
    override fun showStories(stories: List<StoryModel>) {
        binding.storiesView.setVisible(stories.isNotEmpty())
        binding.storiesView.updateWithStories(
            storiesList = stories,
            onStoryViewedListener = {
                presenter.onStoryClick(it)
            },
        )
    }

    override fun showStory(story: StoryModel) {
        // Any exception thrown while the dialog is built or shown is logged and not rethrown, so
        // the menu stays usable.
        try {
            StoryDialog(
                activity = requireActivity(),
                storyModel = story,
                onReadPage = presenter::onReadStoryPage,
                onReadStory = presenter::onReadStory,
                onPrimaryButtonClick = { presenter.onStoryActionClick(it) },
            ).show()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun openPickerDialog(
        currentPageNumber: Long,
        maxPageCount: Long,
        pickerSelectedValueCallBack: PickerSelectedValueCallBack,
    ) {
        // The analytics event is logged before the picker is built.
        SigmaAnalytics.openPagePicker()

        // The picker receives the numbers as strings, and the chosen page goes straight to the
        // presenter's callback.
        PagePickerDialogFragment(
            context = requireContext(),
            currentValue = currentPageNumber.toString(),
            maxValue = maxPageCount.toString(),
            pickerSelectedValueCallBack = pickerSelectedValueCallBack,
        ).show()
    }

    /**
     * Both placeholders follow the same flag, even though only one of them fits the current
     * content.
     */
    override fun changePlaceholderVisibility(visible: Boolean) {
        binding.emptyGoodsLayout.root.setVisible(visible)
        binding.emptyTransportLayout.root.setVisible(visible)
    }

    override fun initAdapter(
        showRemainders: Boolean,
        menuPresentationType: MenuPresentationType,
    ) {
        this.menuPresentationType = menuPresentationType

        // Transport items get a linear list whose width matches the parent and whose height wraps
        // its content. The RecyclerView's layout params are replaced with new ConstraintLayout
        // params.
        if (menuPresentationType == MenuPresentationType.TRANSPORT) {
            menuAdapter = TransportMenuAdapter(
                items = presenter.currentItems,
                clickOnProduct = presenter::clickOnItem,
                clickOnCategory = presenter::clickOnCategory,
            )
            binding.menuRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.menuRecyclerView.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        } else {
            // MainMenuAdapter also receives the paging callbacks, so the back, forward and
            // page-picker controls inside the list reach the presenter.
            menuAdapter = MainMenuAdapter(
                picasso = picasso,
                showRemainders = showRemainders,
                style = menuPresentationType,
                items = presenter.currentItems,
                clickOnProduct = presenter::clickOnItem,
                clickOnCategory = presenter::clickOnCategory,
                onClickBackPage = presenter::goToPreviousPage,
                onClickForwardPage = presenter::goToNextPage,
                openPickerDialog = presenter::openPickerDialog,
            )

            // LIST uses a linear layout. Any other non-transport type uses the auto-fit grid, in
            // which the pagination item spans a full row.
            if (menuPresentationType == MenuPresentationType.LIST) {
                binding.menuRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            } else {
                binding.menuRecyclerView.layoutManager = AutoFitGridLayoutManager(
                    requireContext(),
                ).apply {
                    spanSizeLookup = getSpanObj(this)
                }
            }
        }

        (binding.menuRecyclerView.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false
        binding.menuRecyclerView.adapter = menuAdapter
    }

    /**
     * An adapter is built here only when none exists. An existing adapter is kept and only its
     * style is changed, so its items and click callbacks stay the same.
     */
    override fun updateAdapterType(menuPresentationType: MenuPresentationType) {
        if (menuAdapter == null) {
            this.menuPresentationType = menuPresentationType
            if (menuPresentationType == MenuPresentationType.TRANSPORT) {
                menuAdapter = TransportMenuAdapter(
                    items = presenter.currentItems,
                    clickOnProduct = presenter::clickOnItem,
                    clickOnCategory = presenter::clickOnCategory,
                )
                binding.menuRecyclerView.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            } else {
                // Here remainders start out shown; onResume later applies the saved setting.
                menuAdapter = MainMenuAdapter(
                    picasso = picasso,
                    showRemainders = true,
                    style = menuPresentationType,
                    items = presenter.currentItems,
                    clickOnProduct = presenter::clickOnItem,
                    clickOnCategory = presenter::clickOnCategory,
                    onClickBackPage = presenter::goToPreviousPage,
                    onClickForwardPage = presenter::goToNextPage,
                    openPickerDialog = presenter::openPickerDialog,
                )
            }
        }

        // Only SQUARES gets the grid here; every other type, TRANSPORT included, gets a linear
        // list.
        if (menuPresentationType == MenuPresentationType.SQUARES) {
            binding.menuRecyclerView.layoutManager = AutoFitGridLayoutManager(
                requireContext(),
            ).apply {
                spanSizeLookup = getSpanObj(this)
            }
        } else {
            binding.menuRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        ((requireActivity() as? ChangeMenuListener))?.updateToolbarMenuIcon()

        (menuAdapter as? MainMenuAdapter)?.style = menuPresentationType
        // The adapter is set again after the layout manager has been replaced, so the items are
        // laid out under the new manager and style.
        binding.menuRecyclerView.adapter = menuAdapter
    }

    override fun showProductDialog(
        variations: List<ProductModel>,
        weightBarcodeModel: WeightBarcodeModel?,
        initialScannedString: String?,
    ) {
        // The dismiss listener is null. A picked variation goes to presenter.onProductSelected,
        // and the callback ignores its two arguments and only shows the price_is_zero_put_mrp
        // warning.
        SelectProductDialogFragment.newInstance(
            items = variations,
            weightBarcodeModel = weightBarcodeModel,
            initialScannedString = initialScannedString,
            onDismissListener = null,
            onVariationClick = { product, barcode, scannedString ->
                presenter.onProductSelected(
                    product = product,
                    weightBarcodeModel = barcode,
                    initialScannedString = scannedString,
                    mrcAction = { _, _ ->
                        showToast(R.string.price_is_zero_put_mrp, ToastType.WARNING)
                    },
                )
            },
        ).show(requireFragmentManager(), SelectProductDialogFragment::class.simpleName)
    }

    /**
     * Opens the order screen only when the activity implements ChangeMenuListener and
     * verticalOrientation is true; otherwise nothing happens.
     */
    override fun showOrderScreen() {
        if (requireActivity() is ChangeMenuListener && verticalOrientation) {
            (requireActivity() as ChangeMenuListener).showOrder()
        }
    }

    private fun viewsInit() {
        binding.emptyGoodsLayout.emptyGoodsCreateButton.setOnClickListener {
            presenter.onCreateItemClicked()
        }
    }

    /**
     * Hides both the goods and the transport placeholders.
     */
    override fun showItemsList() {
        binding.emptyGoodsLayout.root.setVisible(false)
        binding.emptyTransportLayout.root.setVisible(false)
    }

    /**
     * For transport only the transport placeholder is shown. Otherwise the goods placeholder is
     * shown with product texts for MENU_PRODUCTS and service texts for any other type. For
     * example, services with canCreateItem false hide the create button and use the services
     * no-subscription hint.
     */
    override fun showMainCategorySplash(
        isTransport: Boolean,
        type: CurrentFragmentType,
        canCreateItem: Boolean,
    ) {
        binding.apply {
            if (isTransport) {
                emptyGoodsLayout.root.setVisible(false)
                emptyTransportLayout.root.setVisible(true)
            } else {
                emptyTransportLayout.root.setVisible(false)
                emptyGoodsLayout.root.setVisible(true)
                emptyGoodsLayout.emptyGoodsCreateButton.setVisible(canCreateItem)
                if (type == CurrentFragmentType.MENU_PRODUCTS) {
                    emptyGoodsLayout.emptyGoodsText.setText(R.string.empty_items_list)
                    emptyGoodsLayout.emptyGoodsImage.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_products)
                    )
                    emptyGoodsLayout.emptyGoodsCreateButton.text =
                        resources.getText(R.string.drawer_create_product_title)
                    emptyGoodsLayout.emptyGoodsListTextHint.text =
                        if (canCreateItem) {
                            resources.getText(R.string.empty_items_list_hint)
                        } else {
                            resources.getText(R.string.empty_items_list_hint_product_no_subscription)
                        }
                } else {
                    emptyGoodsLayout.emptyGoodsText.setText(R.string.empty_services_list)
                    emptyGoodsLayout.emptyGoodsImage.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_main_services)
                    )
                    emptyGoodsLayout.emptyGoodsCreateButton.text =
                        resources.getText(R.string.drawer_create_service_title)
                    emptyGoodsLayout.emptyGoodsListTextHint.text =
                        if (canCreateItem) {
                            resources.getText(R.string.empty_items_list_hint)
                        } else {
                            resources.getText(R.string.empty_items_list_hint_service_no_subscription)
                        }
                }
            }
        }
    }

    fun onBackClick() {
        presenter.onBackClick()
    }

    /**
     * Chooses between the product creation screen and the service creation screen that uiProvider
     * supplies, and starts it.
     */
    override fun showCreateItemActivity(isProduct: Boolean) {
        startActivity(
            if (isProduct) {
                uiProvider.getCreateProductActivity()
            } else {
                uiProvider.getCreateServiceActivity()
            }
        )
    }

    /**
     * Nothing is animated while the adapter is null.
     */
    override fun showAddedAnimation(productUuid: UUID) {
        productUuid?.let { menuAdapter?.showAddedAnimation(it) }
    }

    /**
     * The activity must implement ChangeMenuListener; otherwise this cast throws.
     */
    override fun showCategory(
        category: CategoryInfo,
        transportRoute: String?,
    ) {
        (requireActivity() as ChangeMenuListener).onParentCategoryChange(
            categoryInfo = category,
            transportRoute = transportRoute,
        )
    }

    /**
     * The index refers to a position in the adapter, and nothing happens while the adapter is
     * null.
     */
    override fun updateMenuItem(index: Int) {
        menuAdapter?.updateItem(index)
    }

    /**
     * The shimmer style follows the isLinearMenu setting, not the current menuPresentationType.
     */
    override fun showShimmer(): Unit = with(binding) {
        if (settingsRepository.isLinearMenu) {
            shimmerLinearLayout.shimmerViewContainerLinear.startShimmer()
            shimmerLinearLayout.root.viewVisible()
        } else {
            shimmerLayout.root.viewVisible()
            shimmerLayout.shimmerViewContainer.startShimmer()
        }
    }

    /**
     * Both shimmers are stopped and hidden whichever one was started, so this call is harmless
     * when neither is running.
     */
    override fun hideShimmer(): Unit = with(binding) {
        shimmerLinearLayout.shimmerViewContainerLinear.stopShimmer()
        shimmerLayout.shimmerViewContainer.stopShimmer()

        shimmerLinearLayout.root.viewGone()
        shimmerLayout.root.viewGone()
    }

    /**
     * Any earlier hint is dismissed before a new one is built. The OK button dismisses the dialog
     * and calls onTryNowLinearMenu, and the later button calls onTryLaterLinearMenu.
     */
    override fun showLinearMenuHint() {
        linearMenuHintDialog?.dismiss()
        linearMenuHintDialog = QaslInfoDialog
            .Builder(requireContext())
            .imgSource(R.drawable.ic_linear_menu_dialog)
            .imgSize(R.dimen.middleIconSize)
            .cancellable(true)
            .dismissOnOkButton(true)
            .title(R.string.linear_dialog_hint_title)
            .text(R.string.linear_dialog_hint_text)
            .okButtonText(R.string.linear_dialog_hint_try_now)
            .okButtonClick { presenter.onTryNowLinearMenu() }
            .cancelButtonText(R.string.linear_dialog_hint_later)
            .cancelButtonClick { presenter.onTryLaterLinearMenu() }
            .build()
            .also {
                it.show()
            }
    }

    // The pagination item takes the whole row of the grid
    private fun getSpanObj(layoutManager: AutoFitGridLayoutManager): GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            // paginationIndex is read each time the layout runs. With spanCount 3 and
            // paginationIndex 12, position 12 spans 3 columns and every other position spans 1.
            override fun getSpanSize(position: Int): Int =
                if (presenter.paginationIndex == position) layoutManager.spanCount else 1
        }

    companion object {

        /**
         * Key shared by newInstance, which writes the type, and providePresenter, which reads it
         * back.
         */
        private const val CURRENT_TYPE = "MENU_TYPE"

        @JvmStatic
        fun newInstance(type: CurrentFragmentType): NewMenuFragment = NewMenuFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(CURRENT_TYPE, type)
            arguments = bundle
        }
    }
}
