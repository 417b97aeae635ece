/*
 * Lists and searches loyalty clients on top of BaseSearchFragment. Search text is pushed into the
 * presenter's query subject, and row clicks and the toolbar add button go to the presenter. The
 * presenter calls back showClientView and showNewClientView, which open the card in
 * ClientsActivity. bindItem draws each row, with highlighted matches and colors that depend on
 * selection. A scanned code is put into the search field.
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
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.BaseSearchFragment
import ru.altevel.clients.R
import ru.altevel.clients.databinding.FragmentDialogLoyaltyClientsItemBinding
import ru.altevel.clients.databinding.ToolbarAddClientBinding
import ru.altevel.clients.di.ClientsDependencyProvider
import ru.altevel.clients.presentation.contract.IClientSearchView
import ru.altevel.clients.presentation.presenter.ClientSearchPresenter
import ru.altevel.clients.presentation.ui.activity.ClientsActivity
import ru.altevel.loyalty.domain.model.LoyaltyClient

@SuppressWarnings("TooManyFunctions")
class ClientSearchFragment : BaseSearchFragment<LoyaltyClient>(), IClientSearchView {

    @InjectPresenter
    @Inject
    lateinit var presenter: ClientSearchPresenter

    @ProvidePresenter
    fun providePresenter(): ClientSearchPresenter {
        ClientsDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .clientsComponent
            .inject(this)
        return presenter
    }

    override fun getItemLayout(): Int = R.layout.fragment_dialog_loyalty_clients_item
    override fun getEmptyLayout(): Int? = null

    override fun getStyle(): BaseFragment.Style = BaseFragment.Style.TOOLBAR

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.drawer_clients_title)
        // The add button comes from a layout inflated into the toolbar and is bound after the base
        // view is set up.
        val inflated = toolbar.setCustomContent(R.layout.toolbar_add_client)
        ToolbarAddClientBinding.bind(inflated!!).addNewClientButton.setOnClickListener {
            presenter.onNewClientClick()
        }
    }

    override fun setupLeftButton() {
        showBackButton()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        requireActivity().onBackPressed()
    }

    override fun onItemClicked(item: LoyaltyClient) {
        presenter.onClientClick(item)
    }

    override fun searchAction(text: String?) {
        // Null search text is sent as an empty string, so the subject never gets null.
        presenter.searchQueryPublishSubject.onNext(text.orEmpty())
    }

    // region Shared experience
    private var bonusCampaignActive = false

    /**
     * Stores the flag received through IClientSearchView.
     */
    override fun isBonusCampaignActive(value: Boolean) {
        bonusCampaignActive = value
    }

    // endregion

    // region Item ADAPTER
    @SuppressWarnings("NestedBlockDepth")
    override fun bindItem(
        itemView: View,
        item: LoyaltyClient,
        isSelected: Boolean,
        spanFunction: (String) -> Spannable?
    ) {
        with(FragmentDialogLoyaltyClientsItemBinding.bind(itemView)) {
            setItemViewBackground(this, isSelected)
            setBaseContent(this, item, spanFunction)
        }
    }

    /**
     * After the base list update, an inserted or changed client is opened in the card, a removed
     * client brings back the new client form, and other states do nothing.
     */
    override fun updateItem(item: LoyaltyClient, state: SearchListAdapter.UpdateState) {
        super.updateItem(item, state)
        when (state) {
            SearchListAdapter.UpdateState.INSERTED,
            SearchListAdapter.UpdateState.CHANGED -> showClientView(item)
            SearchListAdapter.UpdateState.REMOVED -> showNewClientView()
            else -> return
        }
    }

    /**
     * The safe cast makes this do nothing when the fragment is hosted by another activity.
     */
    override fun showClientView(client: LoyaltyClient) {
        (requireActivity() as? ClientsActivity)?.showClientView(client)
    }

    override fun showNewClientView() {
        (requireActivity() as? ClientsActivity)?.showNewClientView()
        // Clearing the selection leaves no row highlighted while the new client form is shown.
        adapter.removeSelection()
    }

    override fun updateLoyaltyCardNumber(code: String) {
        // A scanned loyalty card code becomes the search text.
        setSearchText(code, false)
    }

    @SuppressWarnings("ComplexMethod")
    private fun setBaseContent(
        itemViewBinding: FragmentDialogLoyaltyClientsItemBinding,
        item: LoyaltyClient,
        spanFunction: (String) -> Spannable?
    ) {
        // A null span from spanFunction falls back to the plain text.
        val nameSpan: Spannable? = spanFunction(item.fullName)
        itemViewBinding.loyaltyClientsName.text = nameSpan ?: item.fullName

        val phoneSpan = spanFunction(item.phoneToDisplay)
        val emailSpan = spanFunction(item.emailToDisplay.orEmpty())

        // The second line shows the first match in this order: phone span, plain phone, email
        // span, plain email. For example, a client with no phone whose email matches the query
        // gets the email span. Every branch sets the text, so a reused row view never keeps the
        // previous client's line.
        when {
            phoneSpan != null -> itemViewBinding.loyaltyClientsPhone.text = phoneSpan
            !item.phoneToDisplay.isNullOrEmpty() -> itemViewBinding.loyaltyClientsPhone.text =
                item.phoneToDisplay
            emailSpan != null -> itemViewBinding.loyaltyClientsPhone.text = emailSpan
            !item.emailToDisplay.isNullOrEmpty() -> itemViewBinding.loyaltyClientsPhone.text =
                item.emailToDisplay
            else -> itemViewBinding.loyaltyClientsPhone.text = null
        }

        // Bonus points and discounts are always hidden in this list.
        itemViewBinding.loyaltyClientsBalls.viewInvisible()
        itemViewBinding.loyaltyClientsDiscounts.viewInvisible()
    }

    /**
     * Both branches set the background and all four text colors, so a reused row always matches
     * its current selection state.
     */
    private fun setItemViewBackground(
        itemViewBinding: FragmentDialogLoyaltyClientsItemBinding,
        isSelected: Boolean
    ) {
        val context = itemViewBinding.root.context
        if (isSelected) {
            itemViewBinding.cellBackground.background =
                ContextCompat.getDrawable(context, R.drawable.bg_rect_accent2_radius_12)
            itemViewBinding.loyaltyClientsName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            itemViewBinding.loyaltyClientsPhone.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            itemViewBinding.loyaltyClientsDiscounts.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            itemViewBinding.loyaltyClientsBalls.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            itemViewBinding.cellBackground.background =
                ContextCompat.getDrawable(context, R.drawable.bg_rect_white_radius_12)
            itemViewBinding.loyaltyClientsName.setTextColor(
                context.getAttrColorId(R.attr.base_00)
            )
            itemViewBinding.loyaltyClientsPhone.setTextColor(
                context.getAttrColorId(R.attr.base_54)
            )
            itemViewBinding.loyaltyClientsDiscounts.setTextColor(
                context.getAttrColorId(R.attr.base_00)
            )
            itemViewBinding.loyaltyClientsBalls.setTextColor(
                context.getAttrColorId(R.attr.base_54)
            )
        }
    }

    // endregion

    override fun getNeedToShowFab(): Boolean = true

    companion object {

        @JvmStatic
        fun newInstance(): ClientSearchFragment {
            return ClientSearchFragment()
        }
    }
}
