/*
 * Shows the side drawer: menu entries in a list, a collapsible account header, a footer with FAQ
 * and exit, and optional banners. Moxy gets the presenter from providePresenter, which runs Dagger
 * injection first. The presenter pushes data back through the DrawerMenuView callbacks. List and
 * footer clicks go to the presenter, which answers with startActivity(type) or logOut. The binding
 * is set in inflateView and must exist before onViewCreated and the view callbacks touch it.
 */
package ru.altevel.account.presentation.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import ru.altevel.account.R
import ru.altevel.account.databinding.FragmentDrawerMenuBinding
import ru.altevel.account.di.AccountDependencyProvider
import ru.altevel.account.presentation.contract.DrawerMenuView
import ru.altevel.account.presentation.model.DrawerHeaderItem
import ru.altevel.account.presentation.model.DrawerMenuType
import ru.altevel.account.presentation.presenter.DrawerMenuPresenter
import ru.altevel.account.presentation.ui.activity.IDrawerActivity
import ru.altevel.account.presentation.ui.adapter.DrawerMenuItemDelegate
import ru.altevel.account.presentation.ui.adapter.SimpleAdapter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.ListItem
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.providers.IBaseUIProvider
import ru.altevel.marketing.domain.model.BannerModel

class DrawerMenuFragment : BaseFragment(), DrawerMenuView {

    /**
     * Reading this before inflateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDrawerMenuBinding

    /**
     * Dagger sets this inside providePresenter. Moxy's binder then overwrites it with the instance
     * it retains.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: DrawerMenuPresenter

    /**
     * Lazy, so it is first built in onViewCreated, after Moxy has assigned presenter; the init
     * block needs that field.
     */
    private val adapter: DrawerMenuItemAdapter by lazy {
        DrawerMenuItemAdapter()
    }

    override val contentLayout: Int = R.layout.fragment_drawer_menu

    override fun getStyle(): Style =
        Style.EMPTY

    override fun inflateView(view: View): View =
        super.inflateView(view).also {
            binding = FragmentDrawerMenuBinding.bind(it)
        }

    @ProvidePresenter
    fun providePresenter(): DrawerMenuPresenter {
        // Throws ClassCastException unless the application implements IDependencyProvider and its
        // provider is an AccountDependencyProvider.
        AccountDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .getAccountComponent()
            .inject(this)

        return presenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recyclerView.adapter = adapter

            drawerFooterView.faqOverlay.setOnClickListener { presenter.handleMenuClick(DrawerMenuType.FAQ) }
            drawerFooterView.exitButton.setOnClickListener { presenter.handleHeaderClick() }

            // The arrow's rotation serves as the expanded flag. At 0 a tap reveals the hidden part
            // and turns the arrow to 180; any other value hides it and resets the arrow to 0.
            drawerHeaderView.arrowClickableView.setOnClickListener {
                if (drawerHeaderView.arrowImageView.rotation == 0F) {
                    viewVisible(drawerHeaderView.hiddenHeaderView)
                    drawerHeaderView.arrowImageView.rotation = 180F
                } else {
                    viewGone(drawerHeaderView.hiddenHeaderView)
                    drawerHeaderView.arrowImageView.rotation = 0F
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is a fragment field that outlives the view, so it is detached here from the
        // destroyed RecyclerView.
        binding.recyclerView.adapter = null
    }

    override fun showItems(items: List<ListItem>) {
        // Header entries never reach the adapter. first() throws NoSuchElementException when items
        // holds no DrawerHeaderItem.
        adapter.setItems(items.filterNot { it is DrawerHeaderItem })
        val headerItem = items.filterIsInstance<DrawerHeaderItem>().first()

        with(binding) {
            drawerHeaderView.nameTextView.text = headerItem.name
            drawerHeaderView.businessTypeTextView.text = resources.getString(headerItem.businessType)

            // For null or empty ids the line is hidden; otherwise the id fills the formatted
            // string.
            if (headerItem.cashRegisterId.isNullOrEmpty())
                viewGone(drawerHeaderView.cashRegisterIdTextView)
            else {
                viewVisible(drawerHeaderView.cashRegisterIdTextView)
                drawerHeaderView.cashRegisterIdTextView.text = resources.getString(R.string.drawer_cash_register_id, headerItem.cashRegisterId)
            }

            when {
                // Email and phone share one view, and email wins. With both set, only the email
                // appears; with neither, the view is hidden.
                !headerItem.email.isNullOrEmpty() -> {
                    viewVisible(drawerHeaderView.emailTextView)
                    drawerHeaderView.emailTextView.text = resources.getString(R.string.drawer_email, headerItem.email)
                }
                !headerItem.phone.isNullOrEmpty() -> {
                    viewVisible(drawerHeaderView.emailTextView)
                    drawerHeaderView.emailTextView.text = resources.getString(R.string.drawer_phone, headerItem.phone)
                }
                else -> viewGone(drawerHeaderView.emailTextView)
            }
        }
    }

    /**
     * Maps each type to an Intent from uiProvider, and unmatched types open nothing. Afterwards
     * the drawer is toggled in every case. That cast throws if the activity is null or not an
     * IDrawerActivity.
     */
    override fun startActivity(type: DrawerMenuType) {
        when (type) {
            DrawerMenuType.PVZ -> startActivity(IBaseUIProvider::class.java.cast(uiProvider).getPvzActivity())
            DrawerMenuType.PAYMENT_HISTORY -> startActivity(IBaseUIProvider::class.java.cast(uiProvider).getPaymentHistoryActivity())
            DrawerMenuType.RECEIPTS_OPERATIONS -> {
                // Opens operations only if the host allows this type. Otherwise, or if the host is
                // not an IDrawerActivity, it shows the shift_closed error toast.
                if (requireActivity() is IDrawerActivity &&
                        (requireActivity() as IDrawerActivity).canItemBeOpened(type)
                ) {
                    startActivity(IBaseUIProvider::class.java.cast(uiProvider).getOperationsActivity())
                } else {
                    showToast(R.string.shift_closed, ToastType.ERROR)
                }
            }
            DrawerMenuType.CLIENTS -> startActivity(IBaseUIProvider::class.java.cast(uiProvider).getClientsActivity())
            DrawerMenuType.CATALOG -> startActivity(IBaseUIProvider::class.java.cast(uiProvider).getCatalogActivity())
            DrawerMenuType.UPD_DOCUMENTS -> startActivity(IBaseUIProvider::class.java.cast(uiProvider).getUpdActivity())
            DrawerMenuType.SETTINGS -> startActivity(IBaseUIProvider::class.java.cast(uiProvider).getSettingsActivity())
            // Opens an external web page through ACTION_VIEW rather than a screen from uiProvider.
            DrawerMenuType.CLOUD -> startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://cloud.vendor.example/?utm_source=side_menu&utm_medium=cash_register&utm_campaign=promo")))
            DrawerMenuType.FAQ -> startActivity(IBaseUIProvider::class.java.cast(uiProvider).getAssistanceActivity())
            else -> Unit
        }

        (activity as IDrawerActivity).toggleDrawer()
    }

    override fun logOut() {
        startActivity(IBaseUIProvider::class.java.cast(uiProvider).getRegistrationActivity())
        // The registration screen is started first. finishAffinity then closes this activity and
        // those below it that share its affinity, so Back does not return to the account screens.
        activity?.finishAffinity()
    }

    override fun setupLeftButton() {
        hideBackButton()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun showSidebarBanner(bannerModel: BannerModel) {
        with(binding) {
            // Nothing in this fragment hides the banner again once it is shown.
            viewVisible(bannerView)
            bannerView.updateWithBanner(requireActivity(), bannerModel)
        }
    }

    override fun showSidebarBannerButton(bannerModel: BannerModel) {
        with(binding) {
            viewVisible(bannerButtonView)
            bannerButtonView.updateWithBanner(requireActivity(), bannerModel)
        }
    }

    companion object {

        fun newInstance(): DrawerMenuFragment {
            return DrawerMenuFragment()
        }
    }

    /**
     * Declared inner so its delegate can reach the fragment's presenter.
     */
    private inner class DrawerMenuItemAdapter : SimpleAdapter() {

        init {
            // The bound reference captures the presenter present when the adapter is created, and
            // every list item click calls handleMenuClick on it.
            delegatesManager.addDelegate(DrawerMenuItemDelegate(presenter::handleMenuClick))
        }
    }
}
