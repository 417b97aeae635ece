/*
 * Shows the payment history as a searchable, selectable list and passes user actions to its
 * presenter. Moxy gets the presenter through providePresenter, which injects this fragment from
 * the application's dependency provider. The presenter then drives the view through
 * setSelectedDate, updateHistory and the loading methods. bindItem draws each row from the
 * operation type, payment method and selection state. Row taps and the toolbar date button only
 * notify the presenter, while opening details is handed to the hosting PaymentHistoryActivity.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import java.util.Date

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.DatePickerDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.fragments.BaseSearchFragment
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.ItemPaymentHistoryBinding
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryDependencyProvider
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryListView
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter
import ru.altevel.paymenthistory.presentation.ui.activity.PaymentHistoryActivity

class PaymentHistoryListFragment : BaseSearchFragment<PaymentHistoryItemVM>(), IPaymentHistoryListView {

    /**
     * Filled by injection inside providePresenter and assigned again by Moxy's presenter binder;
     * reading it before Moxy has created the presenter throws, since it is lateinit.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: PaymentHistoryListPresenter

    /**
     * Both views live in the toolbar's custom content and are assigned in onViewCreated; touching
     * them earlier throws.
     */
    private lateinit var selectDateButton: LinearLayout
    private lateinit var selectDateTextView: TextView
    override fun getNeedToShowFab() = false

    companion object {

        @JvmStatic
        fun newInstance(): PaymentHistoryListFragment {
            return PaymentHistoryListFragment()
        }
    }

    /**
     * The casts need an application context that implements IDependencyProvider and a
     * PaymentHistoryDependencyProvider behind it. inject(this) fills the presenter field, and that
     * instance is returned to Moxy.
     */
    @ProvidePresenter
    fun providePresenter(): PaymentHistoryListPresenter {
        (requireActivity().applicationContext as IDependencyProvider).dependencyProvider.let {
            (it as PaymentHistoryDependencyProvider)
                    .paymentHistoryComponent
                    .inject(this)
        }
        return presenter
    }

    override fun getStyle(): BaseFragment.Style
        = BaseFragment.Style.TOOLBAR

    override fun getItemLayout(): Int = R.layout.item_payment_history

    override fun getEmptyLayout(): Int? = R.layout.view_refunds_list_empty

    override fun bindItem(
        itemView: View,
        item: PaymentHistoryItemVM,
        isSelected: Boolean,
        spanFunction: (String) -> Spannable?
    ) {
        // A binding is made for the recycled item view on every bind, so each property below is
        // set on every call and a row never keeps values from the item it showed before.
        val view = ItemPaymentHistoryBinding.bind(itemView)

        setItemViewBackground(view, isSelected)

        // A refund takes precedence over the payment method for both the sum sign and the icon.
        val isRefund = item.operationType == PaymentHistoryItemVM.OperationType.refund
        view.timeTextView.text = item.createdDate
        // Transport items show the external id as is, and every other item gets a prefix, so extId
        // 42 reads "№ 42".
        view.numberTextView.text = if (item.isTransport) item.extId else "№ ${item.extId}"
        // Refunds are negated before formatting: a refund of 150.00 reaches Money as -150.00,
        // while a payment of 150.00 stays positive.
        val sumText = item.sum
        view.sumTextView.text =
            Money.createOrZero(if (isRefund) sumText.negate() else sumText).format(true, true)
        view.cashierTextView.text = item.creatorName

        // Any refund gets the refund icon. Otherwise Cash and Combo have their own icons and every
        // other method falls back to the card icon.
        val drawableId = when {
            isRefund -> R.drawable.ic_payment_history_refund
            else -> when (item.paymentMethod) {
                TransactionMethod.Cash -> R.drawable.ic_payment_history_cash
                TransactionMethod.Combo -> R.drawable.ic_payment_history_combo
                else -> R.drawable.ic_payment_history_card
            }
        }
        // SRC_ATOP keeps the drawable's shape but paints it in the themed color: error for
        // refunds, base_00 otherwise. If the drawable cannot be resolved, the image view is left
        // unchanged.
        ContextCompat.getDrawable(itemView.context, drawableId)
            ?.apply {
                val colorId = if (isRefund) {
                    itemView.context.getAttrColorId(R.attr.error)
                } else {
                    itemView.context.getAttrColorId(R.attr.base_00)
                }
                colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        colorId,
                        BlendModeCompat.SRC_ATOP
                    )
            }?.let {
                view.iconTextView.setImageDrawable(it)
            }
    }

    override fun onItemClicked(item: PaymentHistoryItemVM) {
        presenter.onOperationSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.drawer_history_title)

        // The custom toolbar layout must be set before the two lookups, since both views are found
        // inside it, and initCalendarView needs selectDateButton assigned.
        getToolbar().setCustomContent(R.layout.view_calendar_button)
        selectDateButton = getToolbar().findViewById(R.id.selectDateButton)
        selectDateTextView = getToolbar().findViewById(R.id.selectDateTextView)

        initCalendarView()
    }

    private fun initCalendarView() {
        selectDateButton.setOnClickListener { presenter.onSelectDateClicked() }
    }

    override fun setupLeftButton() {
        showBackButton(true)
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        requireActivity().onBackPressed()
    }

    override fun setSelectedDate(date: String) {
        selectDateTextView.text = date
    }

    override fun searchAction(text: String?) {
        presenter.setSearchString(text)
    }

    /**
     * The first item is offered as the details to show, but showOperationDetailsFromSearch only
     * opens it in horizontal orientation, so an empty list or a portrait layout opens nothing.
     */
    override fun updateHistory(items: List<PaymentHistoryItemVM>) {
        updateItems(items)
        if (items.isNotEmpty()) {
            showOperationDetailsFromSearch(items.first())
        }
    }

    /**
     * The host activity must be a PaymentHistoryActivity, or the cast throws.
     */
    override fun showOperationDetails(operation: PaymentHistoryItemVM) {
        (requireActivity() as PaymentHistoryActivity).showItem(operation)
    }

    override fun showOperationDetailsFromSearch(operation: PaymentHistoryItemVM) {
        if (horizontalOrientation) {
            (requireActivity() as PaymentHistoryActivity).showItem(operation)
        }
    }

    override fun showLoadingView() {
        showLoadingIndicator()
    }

    override fun hideLoadingView() {
        hideLoadingIndicator()
    }

    /**
     * The presenter itself is registered as the date listener, so it must implement
     * DatePickerDialog.DateListener. The chosen date never passes through this fragment.
     */
    override fun showSelectDateDialog(date: Date) {
        val datePicker = DatePickerDialog(requireContext(), date)
        datePicker.setDateListener(presenter as DatePickerDialog.DateListener)
        datePicker.show()
    }

    /**
     * Selected rows get the accent background and four white texts. Unselected rows get the white
     * background, with number and cashier in base_54 and time and sum in base_00. Both branches
     * set all five properties, so a reused row never keeps the other state's look.
     */
    private fun setItemViewBackground(view: ItemPaymentHistoryBinding, selected: Boolean) {
        val context = view.root.context
        if (selected) {
            view.root.background =
                ContextCompat.getDrawable(context, R.drawable.bg_rect_accent2_radius_12)
            view.numberTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            view.timeTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            view.sumTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
            view.cashierTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            view.root.background =
                ContextCompat.getDrawable(context, R.drawable.bg_rect_white_radius_12)
            view.numberTextView.setTextColor(context.getAttrColorId(R.attr.base_54))
            view.timeTextView.setTextColor(context.getAttrColorId(R.attr.base_00))
            view.sumTextView.setTextColor(context.getAttrColorId(R.attr.base_00))
            view.cashierTextView.setTextColor(context.getAttrColorId(R.attr.base_54))
        }
    }

    /**
     * Lets the host ask for a reload outside the view contract; the presenter does the reload.
     */
    fun forceUpdateList() {
        presenter.forceUpdateList()
    }
}
