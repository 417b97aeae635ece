/*
 * Subscription and payment screen. The presenter pushes tariff and module items into
 * SettingsSubscriptionAdapter, whose selection, prolong and connect callbacks go straight back to
 * the presenter. The checkout button sits either in the base action area or in
 * horizontalActionButton, depending on orientation, and sends the selected item to the presenter.
 * The presenter then drives the confirmation, INN and recurrent dialogs and starts the QuasaviaSDK
 * payment activity. handleTransactionResult turns the resulting status into a paid or cancelled
 * call, and an optional extra action travels from newInstance to the presenter through the
 * fragment arguments.
 */
package ru.altevel.settings.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.quasavia.sdk.api.models.PaymentDataPayer
import ru.quasavia.sdk.configuration.QuasaviaSDK
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.configuration.PaymentData
import ru.altevel.account.domain.model.SubscriptionPaymentEntity
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.isHorizontalOrientation
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentSettingsSubscriptionBinding
import ru.altevel.settings.di.SettingsDependencyProvider
import ru.altevel.settings.domain.model.QuasaViaModel
import ru.altevel.settings.domain.model.SubscriptionPaymentType
import ru.altevel.settings.presentation.contract.ISettingsSubscriptionView
import ru.altevel.settings.presentation.model.SettingsExtraAction
import ru.altevel.settings.presentation.model.SettingsSubscriptionModel
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter
import ru.altevel.settings.presentation.ui.adapters.SettingsSubscriptionAdapter
import ru.altevel.settings.presentation.ui.dialogs.ConfirmSubscriptionPaymentDialog
import ru.altevel.settings.presentation.ui.dialogs.NoInnPaymentDialog
import ru.altevel.settings.presentation.ui.dialogs.RecurrentPaymentDialog

/**
 * Request code for the payment activity. Because the activity is started through
 * requireActivity(), the result goes to the host activity's onActivityResult.
 */
const val REQUEST_CODE_PAYMENT = 100500

class SettingsSubscriptionFragment : BaseSettingsFragment(), ISettingsSubscriptionView {

    companion object {

        /**
         * Stores the action's enum name under EXTRA_ACTION. With null the bundle stays empty and
         * no action is applied later.
         */
        fun newInstance(extraAction: SettingsExtraAction? = null) = SettingsSubscriptionFragment().apply {
            arguments = Bundle().apply {
                if (extraAction != null) {
                    putString("EXTRA_ACTION", extraAction.name)
                }
            }
        }
    }

    /**
     * Nullable so that onDestroy can drop it. Later presenter callbacks that reach the adapter
     * then do nothing through the safe calls.
     */
    private var adapter: SettingsSubscriptionAdapter? = null
    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsSubscriptionPresenter

    override val title: Int
        get() = R.string.settings_title_subscription
    override val contentLayout: Int = R.layout.fragment_settings_subscription
    override fun getStyle(): BaseFragment.Style = BaseFragment.Style.TOOLBAR

    private lateinit var binding: FragmentSettingsSubscriptionBinding

    /**
     * Hides the base action button and sends horizontalActionButton clicks to the same handler as
     * the right action button.
     */
    override fun setupRightButton() {
        setForwardButtonText(R.string.settings_tariff_checkout)
        super.hideActionButton()
        binding.horizontalActionButton.setOnClickListener { onRightActionBtnClick() }
    }

    override fun onLeftActionBtnClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Does nothing when the adapter has no selected item.
     */
    override fun onRightActionBtnClick() {
        adapter?.getSelectedItem()?.let {
            presenter.proceedToCheckout(it)
            getRightButton()?.hideLoadingState()
        }
    }

    @ProvidePresenter
    fun providePresenter(): SettingsSubscriptionPresenter {
        val provider = SettingsDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        )
        provider.settingsComponent.inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val contentView = super.inflateView(view)
        binding = FragmentSettingsSubscriptionBinding.bind(contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        binding.tryAgain.setOnClickListener {
            presenter.tryAgain()
        }

        // getOrNull turns the stored name back into an enum value. A missing or unknown name gives
        // null, and then the presenter is not told.
        val extraAction = arguments?.getString("EXTRA_ACTION")?.let { SettingsExtraAction.getOrNull(it) }
        if (extraAction != null) {
            presenter.setExtraAction(extraAction)
        }

    }

    override fun onDestroy() {
        hideLoadingIndicator()
        adapter = null
        super.onDestroy()
    }

    /**
     * Every list update hides the no-connection warning and shows the list again, which undoes
     * showNoConnection.
     */
    override fun onListUpdated(showErrorPlank: Boolean, list: List<SettingsSubscriptionModel>, showPayButton: Boolean) {
        binding.warningPlankView.setVisible(showErrorPlank)
        binding.warningNoConnection.viewGone()
        binding.recyclerView.viewVisible()
        adapter?.update(list)

        if (showPayButton) {
            showActionButton()
        } else {
            hideActionButton()
        }
    }

    /**
     * Keeps the base forward button and horizontalActionButton showing the same text.
     */
    override fun setForwardButtonText(@StringRes textId: Int) {
        super.setForwardButtonText(textId)
        binding.horizontalActionButton.text = resources.getString(textId)
    }

    /**
     * Landscape uses horizontalActionButton, and other orientations use the base action button.
     * hideActionButton follows the same split.
     */
    override fun showActionButton() {
        if (isHorizontalOrientation()) {
            binding.horizontalActionButton.viewVisible()
        } else {
            super.showActionButton()
        }
    }

    override fun hideActionButton() {
        if (isHorizontalOrientation()) {
            binding.horizontalActionButton.viewGone()
        } else {
            super.hideActionButton()
        }
    }

    /**
     * Opens registration, and finishAffinity closes this activity together with those below it in
     * the same task.
     */
    override fun finish() {
        startActivity(uiProvider.getRegistrationActivity())
        requireActivity().finishAffinity()
    }

    override fun onItemSelectionUpdated(index: Int, item: SettingsSubscriptionModel.PaymentItem) {
        adapter?.update(index, item)
    }

    override fun showPaymentDialog(
        model: SubscriptionPaymentEntity,
        inn: String,
        type: SubscriptionPaymentType,
        showPayButton: Boolean
    ) {
        // The INN is trimmed before display, and a confirmed payment goes to
        // presenter.proceedToPayment.
        ConfirmSubscriptionPaymentDialog(
            context = requireContext(),
            inn = inn.trim(),
            model = model,
            showPayButton = showPayButton,
            type = type,
            onPaymentClick = presenter::proceedToPayment,
        ).show()
    }

    override fun showRecurrentDialog() {
        RecurrentPaymentDialog(requireContext()).show()
    }

    override fun showPaymentWidget(quasaViaPublicId: Int, model: QuasaViaModel) {
        val payer = PaymentDataPayer()
        val amount = model.amount.toPlainString()
        val currency = "RUB"
        val invoiceId = model.invoiceId.toString()
        val description: String = resources.getString(R.string.settings_payment_label)

        val data = PaymentData(amount, currency, invoiceId, description,
            model.accountId, model.email, payer, model.jsonData)
        // quasaViaPublicId is a string resource id, not the id itself.
        val configuration = PaymentConfiguration(getString(quasaViaPublicId), data, null, true, false)
        requireActivity().startActivityForResult(QuasaviaSDK.instance.getStartIntent(requireContext(), configuration), REQUEST_CODE_PAYMENT)
    }

    override fun showNoConnection() {
        binding.warningNoConnection.viewVisible()
        binding.warningPlankView.viewGone()
        binding.recyclerView.viewGone()
        binding.horizontalActionButton.viewGone()
    }

    override fun showNoInnDialog() {
        NoInnPaymentDialog(requireContext()).show()
    }

    /**
     * Only Succeeded counts as paid. Null and every other status lead to onCancelPayment.
     */
    fun handleTransactionResult(transactionStatus: QuasaviaSDK.TransactionStatus?) {
        if (transactionStatus == QuasaviaSDK.TransactionStatus.Succeeded) {
            presenter.onMadePayment()
        } else {
            presenter.onCancelPayment()
        }
    }

    private fun initRecyclerView() {
        adapter = SettingsSubscriptionAdapter(
            onTariffOptionSelected = presenter::onTariffOptionSelected,
            onProlongTariff = presenter::onProlongTariff,
            onProlongModule = presenter::onProlongModule,
            onConnectModule = presenter::onConnectModule
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is turned off so the list does not scroll separately inside its parent.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun showNoFiscalDialog() {
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.error)
            .text(R.string.settings_module_nonfiscal_error)
            .okButtonText(R.string.ok_button)
            .cancelButtonText("")
            .build()
            .show()
    }
}
