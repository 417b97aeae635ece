/*
 * Shows the payment-script chooser dialog and configures its electronic-receipt controls, acting
 * as the Moxy view for PayFlowChooseScriptPresenter. The presenter and the other @Inject fields
 * come from the choose-script component of the application's dependency provider, and
 * releaseComponent hands that component back. The presenter drives the screen through the view
 * methods: it sets the script list, toggles the progress overlay, shows subscription dialogs and
 * picks the next screen. Each show method opens that screen by replacing payflowContainer in the
 * activity's fragment manager and adding the transaction to the back stack. View references held
 * here are cleared in onDestroyView, so a rebuilt view gets fresh ones.
 */
package ru.altevel.payment.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.dialogs.SubscriptionExpiredDialog
import ru.altevel.base.presentation.ui.dialogs.SubscriptionLockInfoDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.formatPhone
import ru.altevel.payment.R
import ru.altevel.payment.databinding.PayFlowChooseScriptFragmentBinding
import ru.altevel.payment.di.choosescript.PaymentChooseScriptDependencyProvider
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.presentation.contract.IPayFlowChooseScriptView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter
import ru.altevel.payment.presentation.ui.activity.PayFlowActivity
import ru.altevel.payment.presentation.ui.adapter.PaymentScriptsAdapter

class PayFlowChooseScriptFragment :
    BaseFragmentDialogWithButtons(),
    IPayFlowChooseScriptView {

    /**
     * Filled both by Dagger in providePresenter and by Moxy's binder, which writes back the
     * instance Moxy keeps for this view.
     */
    @Inject @InjectPresenter
    lateinit var presenter: PayFlowChooseScriptPresenter

    /**
     * Used to format the receipt phone number; because it is injected together with the presenter,
     * its isInitialized state shows whether injection has run on this fragment instance.
     */
    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    /**
     * Built on the first setPaymentScripts call and reused by later calls until onDestroyView
     * drops it.
     */
    private var adapter: PaymentScriptsAdapter? = null

    private lateinit var binding: PayFlowChooseScriptFragmentBinding

    /**
     * Looked up in onViewCreated and dereferenced with !! in configureElectronicReceiptButton, so
     * that method has to run between onViewCreated and onDestroyView.
     */
    private var receiptDestinationValue: TextView? = null
    private var receiptDestinationImage: ImageView? = null

    override val contentLayout: Int = R.layout.pay_flow_choose_script_fragment

    /**
     * Every binding access in this class relies on this bind having run on the inflated root.
     */
    override fun inflateView(view: View): View = super.inflateView(view).apply {
        binding = PayFlowChooseScriptFragmentBinding.bind(this)
    }

    @ProvidePresenter
    fun providePresenter(): PayFlowChooseScriptPresenter {
        // The cast throws ClassCastException if the application's provider is not a
        // PaymentChooseScriptDependencyProvider.
        PaymentChooseScriptDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        ).paymentChooseScriptComponent.inject(this)
        return presenter
    }

    /**
     * Asks the application's dependency provider to release the choose-script component it holds.
     */
    override fun releaseComponent() {
        PaymentChooseScriptDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        ).releasePaymentChooseScriptComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::buildInfoProvider.isInitialized) presenter.let { providePresenter(); presenter = it }
        receiptDestinationValue = view.findViewById(R.id.electronic_receipt_destination_text)
        receiptDestinationImage = view.findViewById(R.id.electronic_receipt_destination_image)

        setTitle(R.string.choose_payment_script_title)

        // The colours are resolved from theme attributes, so they follow the active theme.
        setTitleTextColor(requireContext().getAttrColorRes(R.attr.base_00))
        setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.bg_white))
    }

    /**
     * Detaching the adapter and dropping the view references stops the old view hierarchy from
     * being held after the view is destroyed; the next setPaymentScripts builds a new adapter.
     */
    override fun onDestroyView() {
        binding.payFlowScriptRecyclerView.adapter = null
        receiptDestinationValue = null
        receiptDestinationImage = null
        adapter = null
        super.onDestroyView()
    }

    override fun navigateToSubscriptions() {
        (requireActivity() as PayFlowActivity).navigateToSubscriptions()
    }

    /**
     * Shows one of two layouts. When the receipt data is valid, the active button shows the
     * destination. Otherwise the inactive button shows and sends its clicks to the presenter.
     */
    override fun configureElectronicReceiptButton(details: ElectronicReceiptVM) {
        with(details) {
            if (isElectronicDataValid()) {
                binding.electronicReceiptButtonActive.setVisible(true)
                binding.electronicReceiptButtonInactive.setVisible(false)
                val phone: String = formatPhone(phoneNumber, buildInfoProvider.isKirgizia)
                val emailVal: String? = email
                // The switch is checked when no paper receipt is printed. On the first call no
                // change listener is attached yet, so this does not reach the presenter. On later
                // calls the listener set by the previous call fires if the value changes.
                binding.switchCompat.isChecked = isPrintPaperReceipt.not()
                // An active, non-empty email wins and gets the mail icon. An empty or inactive
                // email falls back to the formatted phone if it is non-empty. If both are empty,
                // the text and icon keep what they showed before.
                if (!emailVal.isNullOrEmpty() && isEmailActive){
                    receiptDestinationValue!!.text = emailVal
                    receiptDestinationImage!!.setImageResource(R.drawable.ic_mail)
                } else if (phone.isNotEmpty()) {
                    receiptDestinationValue!!.text = phone
                    receiptDestinationImage!!.setImageResource(R.drawable.ic_phone)
                }
            } else {
                binding.electronicReceiptButtonActive.setVisible(false)
                binding.electronicReceiptButtonInactive.setVisible(true)
                binding.electronicReceiptButtonInactive.setOnClickListener { presenter.onElectronicButtonClick() }
            }
        }
        // Tapping the label flips the switch, so the change goes through the same listener as a
        // direct tap.
        binding.switchLabel.setOnClickListener { binding.switchCompat.isChecked = binding.switchCompat.isChecked.not()}

        // Each call replaces these listeners instead of adding more, so only one set stays
        // attached.
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked -> presenter.electronicReceiptToggleChanged(isChecked) }

        binding.destinationGroup.setOnClickListener { presenter.onElectronicButtonClick() }
    }

    /**
     * The adapter keeps the isFiscalDevice value from the call that built it; later calls only
     * replace its items.
     */
    override fun setPaymentScripts(data: List<PaymentScriptPresentationModel>, isFiscalDevice: Boolean) {
        if (adapter == null) {
            adapter = PaymentScriptsAdapter(isFiscalDevice, presenter::onSelectPaymentScript)
        }
        // The layout manager and adapter are set on every call, which also attaches them to the
        // RecyclerView of a recreated view.
        binding.payFlowScriptRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.payFlowScriptRecyclerView.adapter = adapter
        adapter?.setItems(data)
    }

    /**
     * Shows a back arrow when the back stack holds exactly one entry and a close icon otherwise;
     * onLeftActionBtnClick uses the same count to decide between popping and finishing.
     */
    override fun setupLeftButton() {
        if (requireActivity().supportFragmentManager.backStackEntryCount == 1) {
            setButtonText(leftButton, getString(R.string.action_btn_back))
            setButtonImgResId(leftButton, R.drawable.ic_back_56dp)
        } else {
            setButtonText(leftButton, getString(R.string.close))
            setButtonImgResId(leftButton, R.drawable.ic_close_56dp)
        }
    }

    override fun setupRightButton() {
        rightButton.viewGone()
    }

    override fun setProgressViewShown(shown: Boolean) {
        binding.progressView.setVisible(shown)
    }

    override fun onLeftActionBtnClick() {
        // With exactly one entry, popping returns to the previous state inside the activity. With
        // zero or several entries, the whole activity finishes.
        if (requireActivity().supportFragmentManager.backStackEntryCount == 1) {
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    override fun showSnackBar(messageId: Int, isError: Boolean) {
        // Resolves the resource id to text before passing it to the base class's string overload.
        super.showSnackBar(requireContext().getString(messageId), isError)
    }

    override fun showCardPaymentScreen(script: PaymentScriptPresentationModel, sum: BigDecimal, isSigma5Pay: Boolean) {
        // isSigma5Pay selects AtolPayFragment, otherwise PayFlowCardFragment. Both receive the
        // script and sum, and each back-stack entry is tagged with its fragment's name.
        if (isSigma5Pay) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.payflowContainer, AtolPayFragment.newInstance(script, sum))
                .addToBackStack("AtolPayFragment")
                .commit()
        } else {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.payflowContainer, PayFlowCardFragment.newInstance(script, sum))
                .addToBackStack("PayFlowCardFragment")
                .commit()
        }
    }

    override fun showCashPaymentScreen(script: PaymentScriptPresentationModel) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.payflowContainer, PayFlowCashInputFragment.newInstance(script))
            .addToBackStack("PayFlowCashInputFragment")
            .commit()
    }

    override fun showOperatingPaymentScreen(script: PaymentScriptPresentationModel, sum: BigDecimal) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.payflowContainer, OperationDoneFragment.newInstance(script, sum))
            .addToBackStack("OperationDoneFragment")
            .commit()
    }

    override fun showElectronicReceipt(receipt: ElectronicReceiptVM) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.payflowContainer, DigitalReceiptFragment.newInstance(receipt))
            .addToBackStack("DigitalReceiptFragment")
            .commit()

    }

    override fun showQrCodePaymentScreen(script: PaymentScriptPresentationModel, sum: BigDecimal) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.payflowContainer, PayFlowQrCodeFragment.newInstance(script, sum))
            .addToBackStack("PayFlowQrCodeFragment")
            .commit()
    }

    override fun showPaymentLock(model: SubscriptionStateModel.Disabled) {
        // The dialog is built on the fragment's context and shown directly.
        SubscriptionLockInfoDialog(requireContext(), model).show()
    }

    override fun showSubscriptionExpiredMessage(@StringRes title: Int, @StringRes text: Int, showPayButton: Boolean) {
        // Passes presenter::onPayTariff as the dialog's callback, together with the resource ids
        // and showPayButton.
        SubscriptionExpiredDialog(
            requireContext(),
            title,
            text,
            R.drawable.ic_no_subscription_payment,
            presenter::onPayTariff,
            showPayButton
        ).show()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PayFlowChooseScriptFragment {
            // Creates the fragment with no arguments bundle; all its data arrives through
            // injection and presenter calls.
            return PayFlowChooseScriptFragment()
        }

    }

}
