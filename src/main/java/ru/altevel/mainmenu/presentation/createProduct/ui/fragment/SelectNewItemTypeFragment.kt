/*
 * Shows a screen with two buttons that both open CreateProductActivity: one for a product, one for
 * a service, told apart by the boolean "IS_PRODUCT" extra. Moxy gets the presenter through
 * providePresenter, which fills the injected field from the main-menu Dagger component reached
 * through the application's dependency provider. The presenter drives the view through the two
 * blocked-state methods, which mark a button as disabled by subscription state. Both the click
 * listeners and those methods read the view binding assigned in inflateView, so they rely on
 * inflateView having already run.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.extensions.setSubscriptionBlockedState
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.FragmentSelectNewTypeBinding
import ru.altevel.mainmenu.di.MainMenuDependencyProvider
import ru.altevel.mainmenu.presentation.createProduct.contract.ISelectNewItemTypeView
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectNewItemTypePresenter
import ru.altevel.mainmenu.presentation.createProduct.ui.activity.CreateProductActivity

class SelectNewItemTypeFragment : BaseFragment(), ISelectNewItemTypeView {

    companion object {
        @JvmStatic
        fun newInstance() =
            SelectNewItemTypeFragment()
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: SelectNewItemTypePresenter
    @ProvidePresenter
    fun providePresenter(): SelectNewItemTypePresenter {
        (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
            .let { MainMenuDependencyProvider::class.java.cast(it) }
            .getMainMenuComponent().inject(this)

        // inject(this) has just filled the lateinit field, so returning it here hands Moxy the
        // instance built by Dagger.
        return presenter
    }

    override fun getStyle(): Style = Style.TOOLBAR
    override val contentLayout: Int get() = R.layout.fragment_select_new_type
    private lateinit var binding: FragmentSelectNewTypeBinding

    override fun inflateView(view: View): View {
        val rootView = super.inflateView(view)
        // Binding is taken from the root view returned by the base class, not inflated separately.
        binding = FragmentSelectNewTypeBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.drawer_catalog_title)

        // A true "IS_PRODUCT" extra asks CreateProductActivity for product creation.
        binding.createProductButton.setOnClickListener {
            val intent = Intent(requireContext(), CreateProductActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("IS_PRODUCT", true) //TODO: Make an enum for activity bundle
            intent.putExtras(bundle)
            startActivity(intent)
        }

        binding.createServiceButton.setOnClickListener {
            val intent = Intent(requireContext(), CreateProductActivity::class.java)
            val bundle = Bundle()
            // A false value selects service creation in the same activity.
            bundle.putBoolean("IS_PRODUCT", false)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun setCreateProductButtonBlocked(state: SubscriptionStateModel.Disabled) {
        // The subscription-disabled state is applied with the base module's 24 dp gap as a pixel
        // size. The service button below uses the same gap.
        binding.createProductButton.setSubscriptionBlockedState(
            state,
            resources.getDimensionPixelSize(ru.altevel.base.R.dimen.common_gap_24)
        )
    }

    override fun setCreateServiceButtonBlocked(state: SubscriptionStateModel.Disabled) {
        binding.createServiceButton.setSubscriptionBlockedState(
            state,
            resources.getDimensionPixelSize(ru.altevel.base.R.dimen.common_gap_24)
        )
    }

    override fun setupLeftButton() {
        showBackButton(true)
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        // The toolbar back button closes the whole host activity, not just this fragment.
        requireActivity().finish()
    }
}
