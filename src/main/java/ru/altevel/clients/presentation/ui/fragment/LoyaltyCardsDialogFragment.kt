/*
 * Shows a searchable dialog list of loyalty clients in one of two modes, chosen by whether a
 * selector handler was passed at construction. With no handler it is a client browser: a toolbar
 * button asks the presenter for new-client creation, and a tapped client goes to
 * presenter.onClientClick. With a handler, taps take the appointment-select path, and the
 * presenter calls back onClientCLickAppointmentMode, which forwards the client to the handler.
 * Search text is pushed into the presenter's subject, and the presenter answers through the view
 * interface, e.g. the bonus-campaign flag that bindItem reads for each row.
 */
package ru.altevel.clients.presentation.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.view.View
import androidx.core.content.ContextCompat
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.adapter.SearchListAdapter
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.BaseSearchFragment
import ru.altevel.clients.R
import ru.altevel.clients.databinding.ItemOrderLoyaltyClientBinding
import ru.altevel.clients.di.ClientsDependencyProvider
import ru.altevel.clients.presentation.contract.IClientSelectorHandler
import ru.altevel.clients.presentation.contract.ILoyaltyClientSearchView
import ru.altevel.clients.presentation.presenter.LoyaltyCardsDialogPresenter
import ru.altevel.loyalty.domain.model.LoyaltyClient

class LoyaltyCardsDialogFragment : BaseSearchFragment<LoyaltyClient>(), ILoyaltyClientSearchView {

    @Inject
    @InjectPresenter
    lateinit var presenter: LoyaltyCardsDialogPresenter
    /**
     * Null means browsing mode. It is set only by newInstanceForSearch, and every mode branch
     * below tests it.
     */
    private var parent: IClientSelectorHandler? = null

    /**
     * Read at bind time, so rows bound before the presenter sets it keep their bonus visibility
     * until they are rebound.
     */
    private var bonusCampaignActive: Boolean = false

    override fun getStyle(): BaseFragment.Style = BaseFragment.Style.DIALOG

    /**
     * Invoked only from onLeftActionBtnClick; the dismissal in showClientView does not call it.
     */
    private var onDismissListener: (() -> Unit)? = null

    companion object {

        @JvmStatic
        fun newInstance(onDismiss: () -> Unit): LoyaltyCardsDialogFragment =
            LoyaltyCardsDialogFragment().apply {
                // The listener and parent are plain fields set on the new instance, not Bundle
                // arguments, so a fragment that the system recreates starts with both null.
                onDismissListener = onDismiss
            }

        @JvmStatic
        fun newInstanceForSearch(
            parent: IClientSelectorHandler,
            onDismiss: () -> Unit,
        ): LoyaltyCardsDialogFragment =
            LoyaltyCardsDialogFragment().apply {
                this.parent = parent
                onDismissListener = onDismiss
            }
    }

    @ProvidePresenter
    fun providePresenter(): LoyaltyCardsDialogPresenter {
        // Injection fills the presenter field, and this method returns that same instance to Moxy.
        // The application context must implement IDependencyProvider and supply a
        // ClientsDependencyProvider, or the casts throw ClassCastException.
        val dependencyProvider =
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        (dependencyProvider as ClientsDependencyProvider).clientsComponent.inject(this)
        return presenter
    }

    override fun getItemLayout(): Int = R.layout.item_order_loyalty_client
    override fun getEmptyLayout(): Int? = null
    override fun getNeedToShowFab(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only browsing mode gets the clients title and the add-client toolbar content. The button
        // lookup comes after setCustomContent because that call puts the layout holding it into
        // the toolbar.
        if (parent == null) {
            setTitle(R.string.drawer_clients_title)
            getToolbar().setCustomContent(R.layout.toolbar_add_client)
            view.findViewById<View>(R.id.addNewClientButton).setOnClickListener {
                presenter.onNewClientClick()
            }
        } else {
            setTitle(R.string.label_select_client_fragment)
        }
    }

    override fun isBonusCampaignActive(value: Boolean) {
        bonusCampaignActive = value
    }

    override fun onItemClicked(item: LoyaltyClient) {
        if (parent != null) {
            presenter.onClientClientClickAppointmentSelect(item)
        } else {
            presenter.onClientClick(item)
        }
    }

    override fun updateItem(item: LoyaltyClient, state: SearchListAdapter.UpdateState) {
        // Поэлементное обновление не выполняется
    }

    override fun searchAction(text: String?) {
        // A null query is sent as an empty string, so the subject never receives null.
        presenter.searchQueryPublishSubject.onNext(text ?: "")
    }

    override fun showNewClientView() {
        // Both branches show the new-client dialog on the activity's fragment manager, tagged by
        // class name; only the factory differs by mode.
        if (parent != null) {
            LoyaltyCardNewClientFragment.newInstanceAppointmentMode()
                .show(
                    requireActivity().supportFragmentManager,
                    LoyaltyCardNewClientFragment::class.simpleName,
                )
        } else {
            LoyaltyCardNewClientFragment.newInstance()
                .show(
                    requireActivity().supportFragmentManager,
                    LoyaltyCardNewClientFragment::class.simpleName,
                )
        }
    }

    override fun onClientCLickAppointmentMode(client: LoyaltyClient) {
        // Does nothing in browsing mode, where parent is null.
        parent?.selectClient(client)
    }

    override fun setupLeftButton() {
        // Selection mode gets no back button.
        if (parent == null) {
            showBackButton()
        }
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        // The callback runs before the dialog closes.
        onDismissListener?.invoke()
        dismiss()
    }

    fun onClientClick(client: LoyaltyClient) {
        presenter.onClientClick(client)
    }

    fun onClientClickAppointmentMode(client: LoyaltyClient) {
        presenter.onClientClientClickAppointmentSelect(client)
    }

    override fun showClientView(client: LoyaltyClient) {
        dismiss()
    }

    override fun updateLoyaltyCardNumber(code: String?) {
        // A null card code becomes an empty search text.
        setSearchText(code.orEmpty(), true)
    }

    fun setSearchText(text: String) {
        setSearchText(text, true)
    }

    /**
     * Background and colors are set on every bind, for both states, because recycled row views
     * keep the previous row's styling.
     */
    override fun bindItem(
        itemView: View,
        item: LoyaltyClient,
        isSelected: Boolean,
        spanFunction: ((String) -> Spannable?),
    ) {
        val itemViewBinding = ItemOrderLoyaltyClientBinding.bind(itemView)
        itemViewBinding.setItemViewBackground(isSelected)
        itemViewBinding.setBaseContent(item, spanFunction)
    }

    /**
     * Selected rows get the accent background with all four texts white. Unselected rows get the
     * white background, with base_00 for name and discount and base_54 for phone and bonuses.
     */
    private fun ItemOrderLoyaltyClientBinding.setItemViewBackground(isSelected: Boolean) {
        val itemContext = root.context
        if (isSelected) {
            cellBackground.background =
                ContextCompat.getDrawable(itemContext, R.drawable.bg_rect_accent2_radius_12)
            loyaltyClientsName.setTextColor(ContextCompat.getColor(itemContext, R.color.white))
            loyaltyClientsPhone.setTextColor(ContextCompat.getColor(itemContext, R.color.white))
            loyaltyClientsDiscounts.setTextColor(ContextCompat.getColor(itemContext, R.color.white))
            loyaltyClientsBalls.setTextColor(ContextCompat.getColor(itemContext, R.color.white))
        } else {
            cellBackground.background =
                ContextCompat.getDrawable(itemContext, R.drawable.bg_rect_white_radius_12)
            loyaltyClientsName.setTextColor(itemContext.getAttrColorId(R.attr.base_00))
            loyaltyClientsPhone.setTextColor(itemContext.getAttrColorId(R.attr.base_54))
            loyaltyClientsDiscounts.setTextColor(itemContext.getAttrColorId(R.attr.base_00))
            loyaltyClientsBalls.setTextColor(itemContext.getAttrColorId(R.attr.base_54))
        }
    }

    private fun ItemOrderLoyaltyClientBinding.setBaseContent(
        item: LoyaltyClient,
        spanFunction: ((String) -> Spannable?),
    ) {
        val itemContext = root.context

        // When spanFunction returns null, the plain value is shown.
        loyaltyClientsName.text = spanFunction(item.fullName) ?: item.fullName
        val phoneSpan = spanFunction(item.phoneToDisplay)
        val emailSpan = spanFunction(item.emailToDisplay.orEmpty())
        // The phone view shows the first that applies: highlighted phone, plain non-empty phone,
        // highlighted email, plain non-empty email. For example, if spanFunction returns null for
        // both and the phone is empty, the plain email is shown.
        when {
            phoneSpan != null -> {
                loyaltyClientsPhone.text = phoneSpan
            }
            !item.phoneToDisplay.isNullOrEmpty() -> {
                loyaltyClientsPhone.text = item.phoneToDisplay
            }
            emailSpan != null -> {
                loyaltyClientsPhone.text = emailSpan
            }
            !item.emailToDisplay.isNullOrEmpty() -> {
                loyaltyClientsPhone.text = item.emailToDisplay
            }
            else -> {
                loyaltyClientsPhone.text = null
            }
        }

        // A null discount shows as 0.0. Float.toString gives "5.0" for 5f, and "%" is appended
        // after the formatted string.
        loyaltyClientsDiscounts.text =
            requireContext().getString(
                R.string.client_discount_amount_title,
                (item.discount ?: 0f).toString(),
            ) + "%"

        // Both views are made visible first because a reused row may have hidden its bonuses in an
        // earlier bind.
        loyaltyClientsBalls.viewVisible()
        loyaltyClientsDiscounts.viewVisible()

        if (bonusCampaignActive) {
            // toInt drops any fraction, and that one value picks the plural form and is the number
            // shown.
            loyaltyClientsBalls.text =
                itemContext.resources.getQuantityString(
                    R.plurals.client_bonuses,
                    item.balls.toInt(),
                    item.balls.toInt(),
                )
        } else {
            loyaltyClientsBalls.viewInvisible()
        }
    }
}
