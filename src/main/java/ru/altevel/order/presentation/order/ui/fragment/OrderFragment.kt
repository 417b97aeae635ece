/*
 * Renders the current order screen and serves as the Moxy view for NewOrderPresenter. It shows the
 * item list, the total and label on the payment button, the toolbar discount, client and
 * deferred-order controls, an expandable supplier panel and a kitchen-print button. User clicks,
 * adapter callbacks and menu choices are forwarded to the presenter, and the presenter pushes
 * state back through the IOrderView overrides. The order item adapter is shared state:
 * setupItemsRecycler recreates it, onDestroyView drops it, and isContentEmpty is derived from its
 * row count. The two highlight flags and the held dialog references let later calls restore
 * indicator colours and replace a dialog of the same kind.
 */
package ru.altevel.order.presentation.order.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.print.lib.data.model.toAgentTypeVM
import ru.zenlalio.print.lib.domain.model.AgentTypeVM
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.SubscriptionLockInfoDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.extensions.visible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment
import ru.altevel.mainmenu.data.db.model.Supplier
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.ModifierGroupInfo
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.presentation.menu.contract.IMainMenuOrderFragment
import ru.altevel.mainmenu.presentation.menu.ui.ChangeMenuListener
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity
import ru.altevel.mainmenu.presentation.menu.ui.fragment.BaseMenuFragment
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment
import ru.altevel.order.R
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.DataMatrixStatus.FFD12Status
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.databinding.FragmentOrderBinding
import ru.altevel.order.databinding.LayoutOrderTabsBinding
import ru.altevel.order.di.order.OrderDependencyProvider
import ru.altevel.order.domain.model.ClientItemVM
import ru.altevel.order.domain.model.MenuOption
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.ReasonVM
import ru.altevel.order.domain.model.SubtotalItemVM
import ru.altevel.order.domain.utils.createProductCardModel
import ru.altevel.order.presentation.deffered.ui.fragment.DeferredOrdersDialogFragment
import ru.altevel.order.presentation.order.contract.IOrderView
import ru.altevel.order.presentation.order.model.DataMatrixMenuItem
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter
import ru.altevel.order.presentation.order.ui.adapter.DataMatrixMenuAdapter
import ru.altevel.order.presentation.order.ui.adapter.OrderItemAdapter
import ru.altevel.order.presentation.order.ui.dialog.ChestniiZnakErrorDialog
import ru.altevel.order.presentation.order.ui.dialog.ChestniiZnakProgressDialog
import ru.altevel.order.presentation.order.ui.dialog.OrderMenuDialogFragment
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment
import ru.altevel.order.presentation.payment.credit.ui.fragment.CreditPaymentInputAmountDialogFragment
import ru.altevel.order.presentation.payment.installment.ui.fragment.InstallmentAmountDialogFragment
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment
import ru.altevel.order.presentation.sno.ui.dialog.MultipleSnoCheckDialogFragment
import ru.altevel.order.presentation.sno.ui.fragment.DividedBySnoOrdersDialogFragment
import ru.altevel.settings.presentation.ui.activity.SettingsActivity

/**
 * Tag value for a kitchen button that prints the workshop receipt. It is set only when the order
 * has workshop items and workshop printers exist.
 */
private const val TYPE_OK = 2

/**
 * Tag value for a kitchen button that offers to set up workshop printers. It is used when workshop
 * items exist but no printers do.
 */
private const val TYPE_NO_PRINTERS = 1

/**
 * Tag value for a hidden kitchen button with no click listener. It is also the tag given to the
 * button in onViewCreated.
 */
private const val TYPE_NO_ITEMS = 0

/**
 * Longest formatted total that keeps the normal text size on the payment button. A formatted price
 * of 10 characters switches to the smaller dimension, while one of 9 keeps the normal one.
 */
private const val MAX_PRICE_STRING_LENGTH = 9

/**
 * Implements IOrderView so the presenter can drive it and IMainMenuOrderFragment so the main menu
 * host can drive it. BaseMenuFragment is parameterised with the same presenter and view types.
 */
class OrderFragment : BaseMenuFragment<NewOrderPresenter, IOrderView>(), IOrderView, IMainMenuOrderFragment {

    /**
     * Moxy creates this presenter through providePresenter. Dagger fills the field during
     * inject(this), which is why it carries both annotations.
     */
    @InjectPresenter
    @Inject
    override lateinit var presenter: NewOrderPresenter

    /**
     * Moxy calls this factory to obtain the presenter instance. The method performs injection
     * first, so the returned field is already set.
     */
    @ProvidePresenter
    fun providePresenter(): NewOrderPresenter {
        (((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()) as OrderDependencyProvider)
            .orderComponent
            .inject(this)
        return presenter
    }

    /**
     * Assigned in inflateView, so it must not be touched before the base class has inflated the
     * content layout.
     */
    private lateinit var binding: FragmentOrderBinding
    /**
     * Bound in onViewCreated to the custom toolbar content. Any toolbar access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarBinding: LayoutOrderTabsBinding

    /**
     * Remembers the last indicateClientButton request so showEmptyState can recolour the client
     * button when items reappear. The flag is cleared whenever the order becomes empty or is
     * removed.
     */
    private var highlightClientIndicator = false
    /**
     * Same role as the client flag, but for the manual discount button driven by
     * indicateDiscountButton.
     */
    private var highlightManualIndicator = false

    /**
     * The setter is private; the adapter is readable from outside. It is null after onDestroyView
     * until setupItemsRecycler runs again, so every use goes through a safe call and does nothing
     * in that window.
     */
    var orderItemAdapter: OrderItemAdapter? = null
        private set

    /**
     * Holds the FFD 1.2 dialog currently shown so the next showFfd12ErrorDialog call can dismiss
     * it before building a new one.
     */
    private var ffd12ErrorDialog: BaseQaslDialog? = null
    /**
     * Holds the marking error dialog so a repeated showMarkingSyncErrorDialog replaces it. The
     * loading dialog's interrupt action also closes it.
     */
    private var chestniiZnakErrorDialog: ChestniiZnakErrorDialog? = null
    /**
     * Holds the marking progress dialog so hideMarkingSyncLoading can dismiss it.
     */
    private var chestniiZnakLoadingDialog : BaseQaslDialog? = null

    override val contentLayout: Int = R.layout.fragment_order

    /**
     * Lets the base class inflate the view, then binds the generated view binding to that same
     * view before returning it.
     */
    protected override fun inflateView(view: View): View =
        super.inflateView(view).also {
            binding = FragmentOrderBinding.bind(it)
        }

    override fun getStyle(): BaseFragment.Style = BaseFragment.Style.TOOLBAR

    /**
     * Sets up the toolbar, orientation, click listeners and item list. Presenter callbacks that
     * touch the toolbar or adapter rely on this having run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.order_receipt_title)

        // setCustomContent returns a nullable view. The non-null assertion throws if the tabs
        // layout cannot be set.
        toolbarBinding = LayoutOrderTabsBinding.bind(getToolbar().setCustomContent(R.layout.layout_order_tabs)!!)

        // If neither orientation flag is true, the presenter keeps whatever orientation value it
        // already had.
        if (verticalOrientation) {
            presenter.isVerticalOrientation = true
        } else if (horizontalOrientation) {
            presenter.isVerticalOrientation = false
        }
        // Starting from the no-items tag guarantees that the first setKitchenButtonEnabled call
        // with items and printers sees a different tag and fully configures the button.
        binding.kitchenButton.tag = TYPE_NO_ITEMS
        binding.kitchenButton.viewGone()
        // This initial payment listener is replaced later by setPaymentButtonToPrecheck or
        // setPaymentButtonToPay.
        binding.precheck.setOnClickListener {
            presenter.onStartPaymentClick()
        }
        binding.precheckSpinner.setOnClickListener {
            presenter.onShowOrderActions()
        }

        // Toggles the supplier details panel. The arrow sits at 0 degrees when the panel is
        // expanded and 180 when collapsed, and the shadow follows the panel's visibility.
        binding.supplierInfoView.root.setOnClickListener {
            with(binding.supplierInfoView.supplierFullInformationView) {
                visible = !visible
            }
            binding.supplierInfoView.supplierArrowImageView.rotation =
                if (binding.supplierInfoView.supplierFullInformationView.visible) 0F else 180F
            binding.supplierInfoView.shadowView.visible =
                binding.supplierInfoView.supplierFullInformationView.visible
        }

        // The toolbar controls only notify the presenter. Whether discounts or clients are
        // available is decided there and reflected back through showDiscountEnabled or
        // showClientsLock.
        toolbarBinding.imageTextViewDiscount.setOnClickListener { presenter.onDiscountButtonClick() }
        toolbarBinding.imageTextViewClient.setOnClickListener { presenter.onClientsButtonClick() }
        toolbarBinding.orderCountIndicator.setOnClickListener { presenter.showDeferedOrders() }

        // Done after the orientation is passed to the presenter, because the adapter reads
        // presenter.isFfd12() when it is built.
        setupItemsRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the presenter decides whether anything
        // needs to happen.
        presenter.makeTestingActionsIfNeeded()
    }

    override fun onDestroyView() {
        // Detaches the adapter from the list before releasing the fragment's reference, so the
        // destroyed view and the adapter's presenter callbacks are no longer linked.
        binding.currentOrderItemsList.adapter = null
        orderItemAdapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The dialog references are only released here, not dismissed.
        ffd12ErrorDialog = null
        chestniiZnakErrorDialog = null
        chestniiZnakLoadingDialog = null
        super.onDestroy()
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    override fun onLeftActionBtnClick() {
        backToMenuFragment()
    }

    override fun showLoyaltyCommonDialog() {
        AddDiscountFragment.newInstance()
            .show(requireActivity().supportFragmentManager, AddDiscountFragment::class.java.simpleName)
    }

    override fun showLoyaltyCardsDialog() {
        // Passes the presenter's dismissal handler so the presenter learns when the loyalty card
        // picker closes.
        LoyaltyCardsDialogFragment.newInstance(presenter::onDismissClientDialog)
            .show(requireActivity().supportFragmentManager, LoyaltyCardsDialogFragment::class.simpleName)
    }

    /**
     * A disabled spinner is drawn at half opacity and ignores clicks. Its isEnabled state is
     * handled separately by setPaymentButtonLoadingState.
     */
    private fun setPrecheckSpinnerState(enabled: Boolean) {
        if (enabled) {
            binding.precheckSpinner.alpha = 1f
            binding.precheckSpinner.isClickable = true
        } else {
            binding.precheckSpinner.alpha = 0.5f
            binding.precheckSpinner.isClickable = false
        }
    }

    /**
     * Switches between the empty placeholder and the item list, then recolours the toolbar
     * indicators and payment texts. Example: on an empty order with isAdvanceEnabled true, the
     * indicators turn base_38, the texts turn white_50, and the spinner stays usable.
     */
    private fun showEmptyState(isContentEmpty: Boolean, isAdvanceEnabled: Boolean) {
        binding.emptyOrderView.isVisible = isContentEmpty
        binding.emptyOrderViewMessage.isVisible = isContentEmpty
        binding.currentOrderItemsList.isVisible = !isContentEmpty
        // requireContext throws when the fragment is detached. Any exception from the recolouring
        // is logged rather than propagated, but the visibility changes above have already been
        // applied.
        try {
            if (isContentEmpty) {
                // Emptying the order forgets both highlight states, so a refilled order starts
                // with unhighlighted indicators until the presenter sets them again.
                highlightManualIndicator = false
                highlightClientIndicator = false
                toolbarBinding.imageTextViewClient.setColor(requireContext().getAttrColorId(R.attr.base_38))
                toolbarBinding.imageTextViewDiscount.setColor(requireContext().getAttrColorId(R.attr.base_38))
                val textColor = ContextCompat.getColor(requireContext(), R.color.white_50)
                binding.paymentTextView.setTextColor(textColor)
                binding.precheckPrice.setTextColor(textColor)
                // On an empty order the actions spinner is usable only when an advance is allowed.
                // On a non-empty order it is always usable.
                setPrecheckSpinnerState(isAdvanceEnabled)
            } else {
                val highlightColor = requireContext().getAttrColorId(R.attr.base_00)
                val defaultColor = requireContext().getAttrColorId(R.attr.accent2)
                // When a flag is true the button gets the accent2 colour; otherwise it gets
                // base_00. indicateClientButton and indicateDiscountButton use the same mapping.
                if (highlightClientIndicator) {
                    toolbarBinding.imageTextViewClient.setColor(defaultColor)
                } else {
                    toolbarBinding.imageTextViewClient.setColor(highlightColor)
                }
                if (highlightManualIndicator) {
                    toolbarBinding.imageTextViewDiscount.setColor(defaultColor)
                } else {
                    toolbarBinding.imageTextViewDiscount.setColor(highlightColor)
                }
                val textColor = ContextCompat.getColor(requireContext(), R.color.white)
                binding.paymentTextView.setTextColor(textColor)
                binding.precheckPrice.setTextColor(textColor)
                setPrecheckSpinnerState(true)
            }
        } catch (ex: Exception){
            timber(binding).e(ex)
        }
    }

    override fun showPopupWithDeferredOrders() {
        DeferredOrdersDialogFragment.newInstance().show(requireActivity().supportFragmentManager, "DeferredOrdersDialogFragment")
    }

    override fun showDialogSno() {
        // Unlike most dialogs here, the SNO dialogs are shown through the fragment's own fragment
        // manager rather than the activity's.
        MultipleSnoCheckDialogFragment.newInstance()
            .show(requireFragmentManager(), "MultipleSnoCheckDialogFragment");
    }

    override fun showCurrentOrderDividedBySno() {
        DividedBySnoOrdersDialogFragment.newInstance()
            .show(requireFragmentManager(), "DividedBySnoOrdersDialogFragment");
    }

    /**
     * Opens the cancel/withdraw dialog in mode 0. The tag check prevents a second copy while one
     * is already attached.
     */
    override fun showCancelOrder(cancelReasons: ArrayList<ReasonVM>) {
        if (requireActivity().supportFragmentManager.findFragmentByTag(OrderCancelWithdrawFragment::class.java.getName()) == null) {
            OrderCancelWithdrawFragment.newInstance(0).show(
                requireActivity().supportFragmentManager,
                OrderCancelWithdrawFragment::class.java.getName()
            )
        }
    }

    /**
     * Same dialog in mode 1. Because cancel and withdraw share one tag, neither can open while the
     * other is showing.
     */
    override fun showWithdrawOrder(withdrawReasons: ArrayList<ReasonVM>) {
        if (requireActivity().supportFragmentManager.findFragmentByTag(OrderCancelWithdrawFragment::class.java.getName()) == null) {
            OrderCancelWithdrawFragment.newInstance(1).show(
                requireActivity().supportFragmentManager,
                OrderCancelWithdrawFragment::class.java.getName()
            )
        }
    }

    override fun showCommentFragment(comment: String?) {
        // Opens the comment editor only when no comment dialog is already attached, passing the
        // existing comment, which may be null.
        if (requireActivity().supportFragmentManager.findFragmentByTag(OrderCommentFragment::class.java.getName()) == null) {
            OrderCommentFragment.newInstance(comment).show(
                requireActivity().supportFragmentManager,
                OrderCommentFragment::class.java.getName()
            )
        }
    }

    override fun showAdvanceSumInputFragment() {
        if (requireActivity().supportFragmentManager.findFragmentByTag(AdvanceSumInputFragment::class.java.getName()) == null) {
            // Passes whether the order currently has no rows, as computed from the adapter.
            AdvanceSumInputFragment.newInstance(isContentEmpty).show(
                requireActivity().supportFragmentManager,
                AdvanceSumInputFragment::class.java.getName()
            )
        }
    }

    override fun showInputPrepaymentAmountDialog(orderItem: IOrderItem) {
        // The boolean selects the prepayment variant; showInputOffsetPrepaymentAmountDialog passes
        // false to the same dialog under the same tag.
        InputCustomPaymentAmountDialogFragment.newInstance(orderItem, true)
            .show(requireActivity().supportFragmentManager, "InputCustomPaymentAmountDialogFragment")
    }

    override fun showInputOffsetPrepaymentAmountDialog(orderItem: IOrderItem) {
        InputCustomPaymentAmountDialogFragment.newInstance(orderItem, false)
            .show(requireActivity().supportFragmentManager, "InputCustomPaymentAmountDialogFragment")
    }

    override fun showInputInstallmentPaymentAmountDialog(orderItem: IOrderItem) {
        InstallmentAmountDialogFragment.newInstance(orderItem)
            .show(requireActivity().supportFragmentManager, "InstallmentAmountDialogFragment")
    }

    override fun showInputCreditPaymentAmountDialog(orderItem: IOrderItem) {
        CreditPaymentInputAmountDialogFragment.newInstance(orderItem)
            .show(requireActivity().supportFragmentManager, "CreditPaymentInputAmountDialogFragment")
    }

    override fun showItemManualDiscountDialog(orderItemVM: OrderItemVM) {
        LoyaltyItemManualDiscountFragment.newInstance(orderItemVM)
            .show(requireActivity().supportFragmentManager, LoyaltyItemManualDiscountFragment::class.java.simpleName)
    }

    override fun showFreePriceDialog(vm: OrderItemVM) {
        // The guard uses the activity's fragment manager, the same one the card is shown in. This
        // prevents stacking product cards.
        if (requireActivity().supportFragmentManager.findFragmentByTag(ProductCardFragment::class.java.getName()) == null){
            ProductCardFragment.newInstance(createProductCardModel(vm)).show(
                requireActivity().supportFragmentManager,
                ProductCardFragment::class.java.getName()
            )
        }
    }

    /**
     * Replaces all rows first, then recomputes the empty state from the adapter's new row count.
     */
    override fun setOrderAndOrderItems(orderItems: List<OrderItemVM>, advanceEnabled: Boolean) {
        orderItemAdapter?.replace(orderItems)
        showEmptyState(isContentEmpty, advanceEnabled)
    }

    override fun showToastError(messageRes: Int) {
        DynamicToast.makeError(requireContext(), getString(messageRes), Toast.LENGTH_LONG).show()
    }

    override fun showSnackbar(messageRes: Int) {
        DynamicToast.makeWarning(requireContext(), getString(messageRes), Toast.LENGTH_LONG).show()
    }

    /**
     * While loading, both buttons are disabled and the progress bar replaces the label and price
     * texts. Passing false restores all five views.
     */
    override fun setPaymentButtonLoadingState(isLoading: Boolean) {
        binding.precheck.isEnabled = !isLoading
        binding.orderProgressBar.visible = isLoading
        binding.paymentTextView.visible = !isLoading
        binding.precheckPrice.visible = !isLoading
        binding.precheckSpinner.isEnabled = !isLoading
    }

    /**
     * A count of zero or less hides the badge. Any positive count is shown as plain digits.
     */
    override fun setActiveOrdersBadgeNumber(badgeNumber: Int) {
        if (badgeNumber > 0) {
            toolbarBinding.activeOrderCounter.viewVisible()
            toolbarBinding.activeOrderCounter.text = badgeNumber.toString()
        } else {
            toolbarBinding.activeOrderCounter.viewGone()
        }
    }

    /**
     * Builds the order actions menu from the presenter's flags plus the local empty state. The
     * chosen item id comes back through handleMenuAction.
     */
    override fun showActionsDialog(
        businessType: BusinessType,
        cancelOrderAvailable: Boolean,
        withdrawPossible: Boolean,
        isCommentExist: Boolean,
        orderDivisionAvailable: Boolean,
        precheckCancelAvailable: Boolean,
        isAdvanceCheckAllowed: Boolean,
        isAdvanceOffset: Boolean,
        orderWriteOffSubscription: SubscriptionsState,
        checkPostponeSubscription: SubscriptionsState
    ) {
        OrderMenuDialogFragment(
            requireContext(),
            businessType,
            cancelOrderAvailable,
            withdrawPossible,
            isCommentExist,
            orderDivisionAvailable,
            precheckCancelAvailable,
            isAdvanceCheckAllowed,
            isAdvanceOffset,
            isContentEmpty,
            orderWriteOffSubscription,
            checkPostponeSubscription,
            ::handleMenuAction
        ).show()
    }

    /**
     * A disabled discount button is dimmed to 0.3 opacity and shows a lock icon. Its click
     * listener stays attached, so the presenter still receives taps and can react to the locked
     * state.
     */
    override fun showDiscountEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            toolbarBinding.imageTextViewDiscount.alpha = 1f
            toolbarBinding.discountLocker.viewInvisible()
        } else {
            toolbarBinding.imageTextViewDiscount.alpha = 0.3f
            toolbarBinding.discountLocker.viewVisible()
        }
    }

    /**
     * Shows the subscription lock details for the disabled clients feature using the model
     * supplied by the presenter.
     */
    override fun showClientsLock(model: SubscriptionStateModel.Disabled) {
        SubscriptionLockInfoDialog(requireContext(), model).show()
    }

    /**
     * The panel appears only when checkGroupsPro is true and a supplier is given; otherwise the
     * whole panel is hidden. Inside it, each row is hidden when its value is null or empty.
     */
    override fun updateSupplierInformation(supplier: Supplier?, checkGroupsPro: Boolean) {
        if (checkGroupsPro && supplier != null) {
            with(binding.supplierInfoView) {
                root.viewVisible()
                supplierNameTextView.text = supplier.name
                with(supplierInformationView) {
                    supplierInnTextView.apply {
                        val inn = supplier.inn
                        innView.visible = !inn.isNullOrEmpty()
                        text = inn
                    }
                    supplierPhoneTextView.apply {
                        val phones = supplier.phoneNumbers
                        phoneView.visible = !phones.isNullOrEmpty()
                        text = phones
                    }
                    supplierAgentOperationTextView.apply {
                        val agentOperation = supplier.agentData?.agentOperation
                        agentOperationView.visible = !agentOperation.isNullOrEmpty()
                        text = agentOperation
                    }
                    supplierAgentPhoneTextView.apply {
                        // Phone lists are joined with the default comma-and-space separator, so
                        // two numbers a and b display as "a, b". A null agent data or phone list
                        // hides the row.
                        val phones = supplier.agentData?.paymentAgentPhone?.joinToString()
                        agentPhoneView.visible = !phones.isNullOrEmpty()
                        text = phones
                    }
                    // Maps the stored agent type to its view model to get a string resource id. A
                    // null type yields a null label and hides the agent type row.
                    val agentType: AgentTypeVM? = supplier.agentType?.toAgentTypeVM()
                    val agentTypeString = if (agentType != null) {
                        val modelRes = agentType.displayedName
                        root.resources.getString(modelRes)
                    } else {
                        null
                    }
                    supplierAgentTypeTextView.apply {
                        agentIndicatorView.visible = !agentTypeString.isNullOrEmpty()
                        text = agentTypeString
                    }
                    supplierOperatorNameTextView.apply {
                        val operatorName = supplier.agentData?.transferOpName
                        operatorNameView.visible = !operatorName.isNullOrEmpty()
                        text = operatorName
                    }
                    supplierOperatorInnTextView.apply {
                        val operatorInn = supplier.agentData?.transferOpInn
                        operatorInnView.visible = !operatorInn.isNullOrEmpty()
                        text = operatorInn
                    }
                    supplierOperatorPhoneTextView.apply {
                        val operatorPhones = supplier.agentData?.transferOpPhone?.joinToString()
                        operatorPhoneView.visible = !operatorPhones.isNullOrEmpty()
                        text = operatorPhones
                    }
                    supplierOperatorAdddressTextView.apply {
                        val operatorAddress = supplier.agentData?.transferOpAddress
                        operatorAddressView.visible = !operatorAddress.isNullOrEmpty()
                        text = operatorAddress
                    }
                }
            }
        } else {
            binding.supplierInfoView.root.viewGone()
        }
    }

    /**
     * Confirming removes the item with the given id from the order. The negative button only
     * closes the dialog.
     */
    override fun showProductVariationDeletedDialog(id: UUID) {
        QaslInfoDialog.Builder(requireActivity())
            .title(R.string.warning_title_dialog)
            .text(R.string.order_item_deleted_variation)
            .okButtonText(R.string.confirm_yes)
            .okButtonClick { presenter.removeFromOrder(id) }
            .cancelButtonText(R.string.confirm_no)
            .build()
            .show()
    }

    /**
     * The positive sell button tells the presenter not to use expenses in payment, and the buy
     * button tells it to use them.
     */
    override fun showAskAboutExpensesDialog() {
        QaslInfoDialog.Builder(requireActivity())
            .title(R.string.ask_about_expenses_dialog_header)
            .text(R.string.ask_about_expenses_dialog_text)
            .cancellable(true)
            .okButtonText(R.string.ask_about_expenses_dialog_sell)
            .cancelButtonText(R.string.ask_about_expenses_dialog_buy)
            .okButtonClick { presenter.onDoNotUseExpensesInPayment()  }
            .cancelButtonClick { presenter.onUseExpensesInPayment() }
            .build().show()
    }

    /**
     * Both payment entry points open the same pay flow activity from uiProvider. The flag
     * distinguishes the script-choice start (true) from the bonus start (false).
     */
    override fun startPaymentChooseScriptDialog() {
        startActivity(uiProvider.getPayFlowActivity(true))
    }

    override fun startPaymentWithBonusDialog() {
        startActivity(uiProvider.getPayFlowActivity(false))
    }

    /**
     * Any earlier marking error dialog is dismissed first, so a call with an empty list just
     * closes the current dialog and shows nothing.
     */
    override fun showMarkingSyncErrorDialog(items: List<OrderItem>, checkAlwaysBad: Boolean, showSellAnywayButton: Boolean, needToLogCisActions: Boolean) {
        chestniiZnakErrorDialog?.dismiss()
        if (items.isEmpty()) return
        // checkAlwaysBad is passed as fromOrder. Retry and sell-anyway are routed back to the
        // presenter.
        chestniiZnakErrorDialog = ChestniiZnakErrorDialog(
            context = requireContext(),
            items = items,
            fromOrder = checkAlwaysBad,
            showSellAnywayButton = showSellAnywayButton,
            retryAction = presenter::markingSyncErrorRetry,
            sellAnywayAction = presenter::markingSyncErrorSellAnyway,
            needToLogCisActions = needToLogCisActions
        ).also {
            it.show()
        }
    }

    /**
     * Replaces any FFD 1.2 dialog with one chosen by status. FAIL gives an error dialog whose
     * confirm button lets the presenter allow all statuses, but only when canSellErrorStatuses is
     * true. IN_PROGRESS gives an info dialog, and NOT_CHECKED gives an error dialog with only a
     * close button label.
     */
    override fun showFfd12ErrorDialog(errorItems: List<OrderItem>, type: FFD12Status, canSellErrorStatuses: Boolean) {
        ffd12ErrorDialog?.dismiss()
        when (type) {
            FFD12Status.FAIL -> {
                ffd12ErrorDialog = if (canSellErrorStatuses) {
                    QaslErrorDialog.Builder(requireContext())
                        .title(R.string.ffd12_error_dialog_title)
                        .text(R.string.ffd12_error_dialog_text_error_can_sell)
                        .cancelButtonText(R.string.close)
                        .okButtonText(R.string.ffd12_error_dialog_text_error_can_sell_ok)
                        .okButtonClick { presenter.ffd12AllowAllStatuses() }
                        .build()
                } else {
                    QaslErrorDialog.Builder(requireContext())
                        .title(R.string.ffd12_error_dialog_title)
                        .text(R.string.ffd12_error_dialog_text_error_cannot_sell)
                        .cancelButtonText(R.string.close)
                        .okButtonText("")
                        .build()
                }
            }
            FFD12Status.IN_PROGRESS -> {
                ffd12ErrorDialog = QaslInfoDialog.Builder(requireContext())
                    .title(R.string.ffd12_single_progress_dialog_title)
                    .text(R.string.ffd12_single_progress_dialog_text)
                    .cancelButtonText("")
                    .okButtonText(R.string.ok)
                    .build()
            }
            FFD12Status.NOT_CHECKED -> {
                ffd12ErrorDialog = QaslErrorDialog.Builder(requireContext())
                    .title(R.string.ffd12_error_dialog_title)
                    .text(R.string.ffd12_error_dialog_text_not_checked)
                    .cancelButtonText(R.string.close)
                    .okButtonText("")
                    .build()
            }
            else -> { }
        }
        ffd12ErrorDialog?.show()
    }

    /**
     * The interrupt action closes any marking error dialog before telling the presenter to stop
     * the sync. Whether the interrupt button appears depends on canCancel.
     */
    override fun showMarkingSyncLoading(canCancel : Boolean) {
        chestniiZnakLoadingDialog = ChestniiZnakProgressDialog(
            context = requireContext(),
            dialogTitle = getString(R.string.please_wait_text),
            messageTextError = getString(R.string.chestnii_znak_progress),
            showInterruptButton = canCancel,
            interruptAction = {
                chestniiZnakErrorDialog?.dismiss()
                presenter.markingSyncInterrupt()
            }
        ).also {
            it.show()
        }
    }

    /**
     * Does nothing if no loading dialog was ever shown.
     */
    override fun hideMarkingSyncLoading() {
        chestniiZnakLoadingDialog?.dismiss()
    }

    override fun showProductDetailsDialog(orderItemVM: OrderItemVM, modifiers: List<ModifierGroupInfo>, variations: ArrayList<VariationModel>) {
        // The product card opens only for ordinary rows. Bonus items and the client row are
        // ignored, as is a tap made while a card is already present.
        if (childFragmentManager.findFragmentByTag(ProductCardFragment::class.java.getName()) == null && !orderItemVM.bonus && orderItemVM !is ClientItemVM)  {
            ProductCardFragment.newInstance(createProductCardModel(orderItemVM, modifiers, variations)).show(
                requireActivity().supportFragmentManager,
                ProductCardFragment::class.java.getName()
            )
        }
    }

    /**
     * Stores the flag for later use by showEmptyState and applies the colour immediately.
     */
    override fun indicateDiscountButton(highlightIndicator: Boolean) {
        highlightManualIndicator = highlightIndicator
        val highlightColor = requireContext().getAttrColorId(R.attr.base_00)
        val defaultColor = requireContext().getAttrColorId(R.attr.accent2)
        if (highlightManualIndicator) {
            toolbarBinding.imageTextViewDiscount.setColor(defaultColor)
        } else {
            toolbarBinding.imageTextViewDiscount.setColor(highlightColor)
        }
    }

    /**
     * Same as indicateDiscountButton, but for the client button.
     */
    override fun indicateClientButton(highlightIndicator: Boolean) {
        highlightClientIndicator = highlightIndicator
        val highlightColor = requireContext().getAttrColorId(R.attr.base_00)
        val defaultColor = requireContext().getAttrColorId(R.attr.accent2)
        if (highlightClientIndicator) {
            toolbarBinding.imageTextViewClient.setColor(defaultColor)
        } else {
            toolbarBinding.imageTextViewClient.setColor(highlightColor)
        }
    }

    /**
     * Acts as a three-state machine keyed by the button's tag. The button is reconfigured only
     * when the state changes, so repeated calls with the same inputs keep the existing listener.
     * Example: items present but no printers switches the tag to TYPE_NO_PRINTERS, and a tap opens
     * the settings activity with the WORKSHOPS extra set to true.
     */
    override fun setKitchenButtonEnabled(hasWorkshopItems: Boolean, hasWorkshopPrinters: Boolean) {
        //0 - кнопка скрыта
        //1 - показываем кнопку с предложением настроить принтеры, действие - переход в настройки
        //2 - показываем кнопку и по нажатию действие печати
        if (hasWorkshopItems && hasWorkshopPrinters) {
            if (binding.kitchenButton.tag != TYPE_OK) {
                binding.kitchenButton.tag = TYPE_OK
                binding.kitchenButton.setTitle(getString(R.string.order_kitchen))
                binding.kitchenButton.setOnClickListener {
                    presenter.printWorkshopReceipt()
                    showToast("Печатаем технический чек", ToastType.DEFAULT)
                }
                binding.kitchenButton.isVisible = true
            }
        } else {
            // Without workshop items the button is always hidden and its listener cleared,
            // whatever the printer state.
            if (!hasWorkshopItems) {
                binding.kitchenButton.tag = TYPE_NO_ITEMS
                binding.kitchenButton.isVisible = false
                binding.kitchenButton.setOnClickListener(null)
            } else {
                if (binding.kitchenButton.tag != TYPE_NO_PRINTERS) {
                    binding.kitchenButton.tag = TYPE_NO_PRINTERS
                    binding.kitchenButton.setTitle(getString(R.string.setup_workshop_printers))
                    binding.kitchenButton.setOnClickListener {
                        startActivity(Intent(requireContext(), SettingsActivity::class.java).putExtra("WORKSHOPS", true))
                    }
                    binding.kitchenButton.isVisible = true
                }
            }
        }
    }

    /**
     * Applies the same pixel size to the price and the label so they stay aligned.
     */
    private fun setPrechekDimension(@DimenRes dimensionId: Int) {
        binding.precheckPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(dimensionId).toFloat())
        binding.paymentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(dimensionId).toFloat())
    }

    /**
     * Resets the size to normal and blanks the price.
     */
    override fun setEmptyPrechekPrice() {
        setPrechekDimension(R.dimen.prechek_title)
        binding.precheckPrice.text = ""
    }

    /**
     * Changes the label and the click action together, so the button prints a pre-receipt instead
     * of starting payment.
     */
    override fun setPaymentButtonToPrecheck() {
        binding.paymentTextView.setText(R.string.precheck)
        binding.precheck.setOnClickListener { presenter.printPreReceipt() }
    }

    override fun setPaymentButtonToPay() {
        binding.paymentTextView.setText(R.string.pay)
        binding.precheck.setOnClickListener { presenter.onStartPaymentClick() }
    }

    /**
     * Zero is used when no amount can be created. The text is formatted with the currency sign and
     * cents, and its length picks the font size before the text is set.
     */
    override fun setPrecheckTotalPrice(amount: BigDecimal) {
        val priceText = Money.createOrZero(amount).format(withRubble = true, showCents = true)
        if (priceText.length > MAX_PRICE_STRING_LENGTH) {
            setPrechekDimension(R.dimen.prechek_title_little)
        } else {
            setPrechekDimension(R.dimen.prechek_title)
        }
        binding.precheckPrice.text = priceText
    }

    /**
     * Adds the divide-order dialog from uiProvider, tagged with its class simple name and made
     * non-cancelable.
     */
    override fun showDivideOrderDialog(order: Order) {
        val fragmentManager = requireActivity().supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        val dialog = uiProvider.getDivideOrderFragment()
        dialog.isCancelable = false
        ft.add(dialog, dialog.javaClass.simpleName).commit()
        ft.show(dialog)
    }

    override fun showOrderInPayment() {
        DynamicToast.makeWarning(requireContext(), getString(R.string.order_in_payment), Toast.LENGTH_LONG).show()
    }

    /**
     * Returns whatever text the price view currently shows, which reflects the last
     * setPrecheckTotalPrice or setEmptyPrechekPrice call.
     */
    fun getTotalPrice(): String {
        return binding.precheckPrice.text.toString()
    }

    /**
     * Returns the current payment button label, as set by setPaymentButtonToPrecheck or
     * setPaymentButtonToPay.
     */
    fun getPaymentButtonName(): String {
        return binding.paymentTextView.text.toString()
    }

    /**
     * True when there is no adapter or it has no rows. Every adapter row counts, whatever kind it
     * is.
     */
    val isContentEmpty: Boolean
        get() = orderItemAdapter == null || orderItemAdapter?.itemCount == 0

    override fun snoConfirmClicked() {
        presenter.onSnoDialogConfirm()
    }

    /**
     * Lets the adapter create, update or delete the row for this item, then recomputes the empty
     * state. The advance-offset flag is passed as the advance-enabled input.
     */
    override fun createUpdateDeleteOrderItem(orderItemVM: OrderItemVM, isAdvanceOffset: Boolean) {
        orderItemAdapter?.handle(orderItemVM)
        showEmptyState(isContentEmpty, isAdvanceOffset)
    }

    /**
     * Only asks the presenter to recompute the kitchen button; the item itself is not used here.
     */
    override fun updateFooterInfo(orderItemVM: OrderItemVM) {
        presenter.updateKitchenButton()
    }

    /**
     * Refreshes the adapter footer with the new subtotal and then re-evaluates the kitchen button.
     */
    override fun updateOrderSubtotal(itemVM: SubtotalItemVM) {
        orderItemAdapter?.updateFooterView(itemVM)
        presenter.updateKitchenButton()
    }

    /**
     * Keeps the client row in the list and the client indicator in step.
     */
    override fun removeLoyaltyCard() {
        orderItemAdapter?.removeClient()
        indicateClientButton(false)
    }

    override fun addLoyaltyCard(client: ClientItemVM) {
        orderItemAdapter?.addClient(client)
        indicateClientButton(true)
    }

    /**
     * Asks the presenter which options apply to this row and shows nothing if there are none. The
     * popup is anchored to the row and shifted up by the row's height so it starts at the row's
     * top.
     */
    override fun showOptions(v: View, orderItemVM: OrderItemVM) {
        val options = presenter.getOptions(orderItemVM)
        if (options.isNotEmpty()) {
            showFadeInAnimation()
            (requireActivity() as? BaseMainMenuActivity)?.setToolbarElevation(false)
            val dropdownMenu = createOptionsPopupMenu(options)
            dropdownMenu.apply {
                verticalOffset = -v.height
                anchorView = v

                // The popup is dismissed before the choice is forwarded. The position maps back
                // into the same options list the adapter was built from, in the same order.
                setOnItemClickListener { _, _, position, _ ->
                    dismiss()
                    presenter.onOptionItemClick(options[position], orderItemVM)
                }
            }.show()
        }
    }

    /**
     * Same flow as showOptions, but the options depend on the marking status, and the status is
     * passed back with the chosen option.
     */
    override fun showDataMatrixMenu(v: View, orderItem: OrderItemVM, status: DataMatrixStatus) {
        val options = presenter.getDataMatrixOptions(status)
        if (options.isNotEmpty()) {
            showFadeInAnimation()
            (requireActivity() as? BaseMainMenuActivity)?.setToolbarElevation(false)
            val dropdownMenu = createDataMatrixOptionsMenu(options)
            dropdownMenu.apply {
                verticalOffset = -v.height
                anchorView = v

                setOnItemClickListener { _, _, position, _ ->
                    dismiss()
                    presenter.onDataMatrixClick(options[position], orderItem, status)
                }
            }.show()
        }
    }

    override fun showDataMatrixDetails(text: String) {
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.data_matrix_info_dialog_title)
            .text(text)
            .okButtonText(R.string.close)
            .cancelButtonText("")
            .build()
            .show()
    }

    /**
     * Clears the highlight flags, the price and the rows, then builds a fresh adapter. The empty
     * state is applied in a runnable posted to the list, so it runs after pending view work; the
     * context check skips it if the fragment has been detached by then.
     */
    override fun removeCurrentOrder(advanceEnabled: Boolean) {
        highlightManualIndicator = false
        highlightClientIndicator = false
        setEmptyPrechekPrice()
        orderItemAdapter?.clear()
        setupItemsRecycler()
        binding.currentOrderItemsList.post {
            //anti crash when acticity is null
            if (context != null)
                showEmptyState(true, advanceEnabled)
        }
    }

    /**
     * Shared popup setup: content-height, fixed width and offset from dimensions, aligned to the
     * end edge, and non-modal. Every dismissal starts the delayed fade-out.
     */
    private fun createPopupMenu(adapter: ListAdapter) = ListPopupWindow(requireContext()).apply {
        setAdapter(adapter)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = resources.getDimensionPixelSize(R.dimen.order_item_options_popup_width)
        horizontalOffset =
            resources.getDimensionPixelSize(R.dimen.order_item_options_popup_horizontal_offset)
        setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_order_item_options_popup_menu
            )
        )
        setDropDownGravity(Gravity.END)
        isModal = false

        setOnDismissListener { showFadeOutAnimationWithWorkaroundTransitionBug() }
    }

    /**
     * Builds a text-only menu, resolving each option's title resource in list order.
     */
    private fun createOptionsPopupMenu(options: List<MenuOption>) = createPopupMenu(
        ArrayAdapter(
            requireContext(),
            R.layout.view_popup_options_item,
            options.map { resources.getString(it.titleRes) }
        )
    )

    /**
     * Builds the marking menu with an icon and a title per option, kept in the same order as the
     * options.
     */
    private fun createDataMatrixOptionsMenu(options: List<MenuOption>) = createPopupMenu(
        DataMatrixMenuAdapter(
            options.map { DataMatrixMenuItem(it.iconRes, it.titleRes) }
        )
    )

    /**
     * Each new adapter gets presenter callbacks for warnings, status, clicks and menus. isFfd12 is
     * read once at construction, so a change takes effect only with a new adapter.
     */
    private fun setupItemsRecycler() {
        orderItemAdapter = OrderItemAdapter(
            isFfd12 = presenter.isFfd12(),
            itemsNeedToShowChestniiZnakWarning = presenter::needToShowChestniiZnakWarning,
            furItemOkStatus = presenter::needToShowFurOkStatus,
            itemsClickListener = presenter::handleItemClick,
            itemMarkingErrorClickListener = presenter::handleMarkingErrorClick,
            optionsCallback = presenter::showOptions,
            dataMatrixCallback = presenter::showDataMatrixMenu
        )
        binding.currentOrderItemsList.adapter = orderItemAdapter
    }

    /**
     * Maps a menu item id to a presenter action; unknown ids are ignored. For a pre-receipt
     * cancel, a true result from the presenter puts the button in pre-receipt mode, and false puts
     * it in pay mode.
     */
    fun handleMenuAction(itemId: Int) {
        when (itemId) {
            R.id.add_comment -> presenter.requestAddComment()
            R.id.div_order -> presenter.requestOrderSplit()
            R.id.order_cancel -> presenter.onCancelOrderClick()
            R.id.order_withdraw -> presenter.onWithdrawOrderClick()
            R.id.set_off_advance -> presenter.setOffAdvanceClicked()
            R.id.order_defer -> presenter.onDefer()
            R.id.orderCancelPrecheck ->
                if (presenter.onPrecheckCancel()) {
                    setPaymentButtonToPrecheck()
                } else {
                    setPaymentButtonToPay()
                }
        }
    }


    /**
     * Switches back to the first menu fragment only when the hosting activity implements
     * ChangeMenuListener.
     */
    override fun backToMenuFragment() {
        if (requireActivity() is ChangeMenuListener) {
            (requireActivity() as ChangeMenuListener).changeFragmentToFirst()
        }
    }

    /**
     * Asks a BaseMainMenuActivity host to show its fade; other hosts ignore the request.
     */
    private fun showFadeInAnimation() {
        (requireActivity() as? BaseMainMenuActivity)?.onRequestShowFade()
    }

    /**
     * Hides the fade after 50 ms, then restores the toolbar elevation 220 ms after that, about 270
     * ms after dismissal in all. Both handlers post to the current thread's looper.
     */
    private fun showFadeOutAnimationWithWorkaroundTransitionBug() {
        //workaround to avoid ListPopupWindow transition animation bug
        Handler().postDelayed({
            (requireActivity() as? BaseMainMenuActivity)?.onRequestHideFade()
            Handler().postDelayed(
                {
                    (requireActivity() as? BaseMainMenuActivity)?.setToolbarElevation(
                        true
                    )
                }, 220
            )
        }, 50)
    }

    /**
     * The elvis operator shows a new product card only when no fragment with the card's tag is
     * found in the activity's fragment manager.
     */
    override fun showProductDetailsDialog(model: AddFreePriceItemModel) {
        activity?.supportFragmentManager?.findFragmentByTag(ProductCardFragment::class.java.getName()) ?: ProductCardFragment.newInstance(
            ProductCardModel(model)
        ).show(
            requireActivity().supportFragmentManager,
            ProductCardFragment::class.java.name
        )
    }

    /**
     * This view has no loyalty action indicator, so the call does nothing.
     */
    override fun setLoyaltyActionIndicatorVisible(visible: Boolean) = Unit

    /**
     * The fragment takes no arguments, so the factory simply constructs it.
     */
    companion object {
        @JvmStatic
        fun newInstance() = OrderFragment()
    }
}
