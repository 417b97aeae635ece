/*
 * Shows the catalog positions in an auto-fitting grid, with a progress bar and an empty-state
 * view, and opens a product card when a position is tapped. CatalogPresenter drives the screen
 * through the ICatalogView callbacks. Taps in CatalogAdapter go to presenter.clickOnPosition, and
 * the presenter answers with showPositionDialog. The binding is set in inflateView and the adapter
 * in onViewCreated, so the view callbacks rely on both steps having run first. Dependencies come
 * from the main-menu component, which is reached through the application's IDependencyProvider.
 */
package ru.altevel.mainmenu.presentation.menu.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.utils.AutoFitGridLayoutManager
import ru.altevel.kirgizia.data.model.db.KirgiziaPosition
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.FragmentBaseCatalogBinding
import ru.altevel.mainmenu.di.MainMenuDependencyProvider
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.presentation.menu.contract.ICatalogView
import ru.altevel.mainmenu.presentation.menu.presenter.CatalogPresenter
import ru.altevel.mainmenu.presentation.menu.ui.adapter.CatalogAdapter
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CatalogFragment : BaseMenuFragment<CatalogPresenter, ICatalogView>(), ICatalogView {

    /**
     * Dagger fills this field during injection, and Moxy also assigns it through the generated
     * presenters binder.
     */
    @Inject
    @InjectPresenter
    override lateinit var presenter: CatalogPresenter

    private lateinit var binding: FragmentBaseCatalogBinding

    /**
     * Null until onViewCreated runs, so an updateCatalog that arrives earlier only toggles the
     * empty view.
     */
    private var menuAdapter: CatalogAdapter? = null

    override val contentLayout: Int
        get() = R.layout.fragment_base_catalog

    /**
     * The binding is bound to the view that the base class inflates, and it must exist before
     * onViewCreated and the view callbacks touch it.
     */
    override fun inflateView(view: View): View {
        val inflateView = super.inflateView(view)
        binding = FragmentBaseCatalogBinding.bind(inflateView)
        return inflateView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuAdapter = CatalogAdapter(
            clickOnProduct = presenter::clickOnPosition
        )
        binding.catalogRecyclerView.layoutManager = AutoFitGridLayoutManager(requireContext())
        binding.catalogRecyclerView.adapter = menuAdapter
    }

    /**
     * The empty view follows the list size: zero positions show it, and one or more hide it.
     */
    override fun updateCatalog(catalog: List<KirgiziaPosition>) {
        menuAdapter?.update(catalog)
        binding.catalogEmptyView.setVisible(catalog.isEmpty())
    }

    // Injects dependencies first so Moxy receives the injected presenter
    @ProvidePresenter
    fun providePresenter(): CatalogPresenter {
        // The application context must implement IDependencyProvider, and its provider must be a
        // MainMenuDependencyProvider; otherwise the casts throw.
        MainMenuDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .getMainMenuComponent()
            .inject(this)
        return presenter
    }

    override fun showProgress() {
        binding.catalogProgressBar.viewVisible()
    }

    override fun hideProgress() {
        binding.catalogProgressBar.viewGone()
    }

    override fun showPositionDialog(vm: CatalogPositionModel) {
        // The class name is used as the tag, so at most one product card is shown at a time.
        val dialogTag = ProductCardFragment::class.java.name

        // The lookup uses the activity's fragment manager, so a card that any fragment of this
        // activity is already showing makes a second tap do nothing.
        if (requireActivity().supportFragmentManager.findFragmentByTag(dialogTag) == null) {
            val dialog = ProductCardFragment.newInstance(ProductCardModel(vm))
            dialog.show(requireActivity().supportFragmentManager, dialogTag)
        }
    }

    /**
     * Runs the same component injection as providePresenter each time the fragment is attached to
     * an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        MainMenuDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .getMainMenuComponent()
            .inject(this)
    }

    companion object {
        /**
         * The fragment takes no arguments.
         */
        fun newInstance() = CatalogFragment()
    }
}
