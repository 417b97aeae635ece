/*
 * Searches the menu: every text change and submit in the SearchView is passed to
 * SearchMenuPresenter.searchAction, and the presenter pushes results back through updateDataSet.
 * Taps on results go to the presenter's onItemClickSubject, which is handed to the adapter. A
 * product with variations opens a selection dialog, and the choice goes to onProductSelected. The
 * binding is set in inflateView. The adapter is created in viewsInit and dropped in onDestroyView,
 * and the keyboard is hidden on pause.
 */
package ru.altevel.mainmenu.presentation.menu.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.utils.extensions.addItemDecorationWithoutLastDivider
import ru.altevel.base.utils.hideSoftKeyBoard
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.FragmentSearchMenuBinding
import ru.altevel.mainmenu.di.MainMenuDependencyProvider
import ru.altevel.mainmenu.domain.model.IMenuSearchItemModel
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.menu.contract.SearchMenuView
import ru.altevel.mainmenu.presentation.menu.model.MenuPresentationType
import ru.altevel.mainmenu.presentation.menu.presenter.SearchMenuPresenter
import ru.altevel.mainmenu.presentation.menu.ui.adapter.SearchMenuRecyclerAdapter
import ru.altevel.mainmenu.presentation.menu.ui.dialog.SelectProductDialogFragment

class SearchMenuFragment : BaseMenuFragment<SearchMenuPresenter, SearchMenuView>(),
    SearchMenuView {

    /**
     * Dagger fills this field in providePresenter, and Moxy also assigns it.
     */
    @Inject
    @InjectPresenter
    override lateinit var presenter: SearchMenuPresenter

    private lateinit var binding: FragmentSearchMenuBinding
    /**
     * Null before viewsInit and after onDestroyView. Results and remainder flags that arrive in
     * those gaps are dropped.
     */
    private var searchRecyclerAdapter: SearchMenuRecyclerAdapter? = null
    private var selectProductVariationDialog: SelectProductDialogFragment? = null

    /**
     * Updated by changeMenuHoldersType; viewsInit sets it to LIST.
     */
    private var menuPresentationType = MenuPresentationType.LIST

    private val compositeDisposable = CompositeDisposable()

    override val contentLayout: Int = R.layout.fragment_search_menu

    // Injects dependencies first so Moxy receives the injected presenter
    @ProvidePresenter
    fun providePresenter(): SearchMenuPresenter {
        // The application context must implement IDependencyProvider, and its provider must be a
        // MainMenuDependencyProvider; otherwise the casts throw.
        MainMenuDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .getMainMenuComponent()
            .inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val inflateView = super.inflateView(view)
        binding = FragmentSearchMenuBinding.bind(inflateView)
        return inflateView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set before viewsInit wires the search box, so the presenter is already in
        // search mode when the first query arrives.
        presenter.isSearchMode = true
        viewsInit()
    }

    /**
     * Public so that the host can hide the keyboard from outside the fragment.
     */
    fun hideKeyboard() {
        hideSoftKeyBoard(binding.searchView)
    }


    /**
     * Hides the keyboard before the fragment leaves the foreground, so it does not stay open over
     * the next screen.
     */
    override fun onPause() {
        hideSoftKeyBoard(binding.searchView)
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaches the adapter and drops it, so the next view gets a new adapter from viewsInit.
        binding.menuRecyclerView?.adapter = null
        searchRecyclerAdapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        selectProductVariationDialog = null
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun updateDataSet(dataSet: List<IMenuSearchItemModel>) {
        searchRecyclerAdapter?.updateDataSet(dataSet)
    }

    /**
     * Stores the type and attaches the adapter with divider decoration. The layout manager is not
     * changed here.
     */
    override fun changeMenuHoldersType(menuPresentationType: MenuPresentationType) {
        this.menuPresentationType = menuPresentationType
        binding.menuRecyclerView.apply {
            adapter = searchRecyclerAdapter
            addItemDecorationWithoutLastDivider()
        }
    }

    override fun showProductDialog(
        variations: List<ProductModel>,
        weightBarcodeModel: WeightBarcodeModel?,
        initialScannedString: String?
    ) {
        // The simple class name is used as the fragment-manager tag for the dialog.
        val dialogTag = SelectProductDialogFragment::class.simpleName
        // onDismissListener drops the stored dialog reference. The callback passed to onProductSelected
        // ignores its two arguments and only shows the price_is_zero_put_mrp warning.
        SelectProductDialogFragment.newInstance(
            items = variations,
            weightBarcodeModel = weightBarcodeModel,
            initialScannedString = initialScannedString,
            onDismissListener = {
                selectProductVariationDialog = null
            },
            onVariationClick = { product, weightBarcode, scannedString ->
                presenter.onProductSelected(
                    product,
                    weightBarcode,
                    scannedString
                ) { _, _ ->
                    showToast(R.string.price_is_zero_put_mrp, ToastType.WARNING)
                }
            }
        ).show(requireFragmentManager(), dialogTag)
    }

    override fun showProgressBar(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    /**
     * Because submit is true, the listener from setupSearchView receives the barcode and passes it
     * to searchAction.
     */
    override fun setSearchTextTo(barcode: String) {
        binding.searchView.setQuery(barcode, true)
    }
    /**
     * Ignored while the adapter is null.
     */
    override fun showRemains(show: Boolean) {
        searchRecyclerAdapter?.showRemains = show
    }

    /**
     * An adapter that already exists is kept; a new one is built only after onDestroyView has
     * cleared it or on the first view.
     */
    private fun viewsInit() {
        if (searchRecyclerAdapter == null) {
            searchRecyclerAdapter =
                SearchMenuRecyclerAdapter(presenter.onItemClickSubject, )
        }
        setupSearchView()
        // Attaches the adapter in the LIST presentation.
        changeMenuHoldersType(MenuPresentationType.LIST)
    }

    private fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets the SearchView run its default submit action after the
            // presenter has been called.
            override fun onQueryTextSubmit(query: String?): Boolean {
                presenter.searchAction(query)
                return false
            }

            // Every change reaches the presenter, including null or empty text. This code does not
            // debounce.
            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.searchAction(newText)
                return false
            }
        })
    }

    companion object {

        /**
         * Returns a new instance of this fragment.
         */
        @JvmStatic
        fun newInstance(): SearchMenuFragment = SearchMenuFragment()
    }
}
