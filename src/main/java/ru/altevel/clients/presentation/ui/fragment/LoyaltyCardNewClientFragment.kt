/*
 * A dialog-style screen for entering a new loyalty client: it gathers name, phone, email,
 * birthday, comment, data, INN and card fields, builds a LoyaltyClient and hands it to
 * ClientCardPresenter to validate and save. The presenter answers through the IClientCardView
 * methods, which show or hide the card block, fill in the card number and send field errors to the
 * matching input. Dependencies come from the component injection in providePresenter, which must
 * have run before onViewCreated reads buildInfoProvider. After a save, the callback passes the
 * client to an open LoyaltyCardsDialogFragment, choosing its appointment or normal handler by the
 * argument flag set in the factory methods.
 */
package ru.altevel.clients.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast

import java.util.Date
import java.util.UUID

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.account.presentation.ui.view.QaslPhoneEditText
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.DatePickerDialog
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.hideSoftKeyBoard
import ru.altevel.clients.R
import ru.altevel.clients.di.ClientsDependencyProvider
import ru.altevel.clients.presentation.contract.IClientCardView
import ru.altevel.clients.presentation.model.ErrorViewTypes
import ru.altevel.clients.presentation.presenter.ClientCardPresenter
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory
import ru.altevel.loyalty.domain.model.LoyaltyClient

private const val IN_APPOINTMENT_CREATE_MODE = "in_appointment_create_mode"

class LoyaltyCardNewClientFragment : BaseFragment(), IClientCardView,
    DatePickerDialog.DateListener {

    private lateinit var clientNameEditText: QaslFloatingEditText
    private lateinit var clientSurnameEditText: QaslFloatingEditText
    private lateinit var clientPhoneEditText: QaslPhoneEditText
    private lateinit var clientEmailEditText: QaslFloatingEditText
    private lateinit var clientLoyaltyCardBlock: View
    private lateinit var clientLoyaltyCardTypeSpinner: QaslSpinnerView
    private lateinit var clientLoyaltyCardNumberEditText: QaslFloatingEditText
    private lateinit var clientBirthdayEditText: QaslFloatingEditText
    private lateinit var selectableDateView: View
    private lateinit var clientCommentEditText: QaslFloatingEditText
    private lateinit var clientDataEditText: QaslFloatingEditText
    private lateinit var clientInnEditText: QaslFloatingEditText

    /**
     * Reads the flag written by the factories; a fragment created without arguments, or without
     * this key, counts as not being in appointment mode.
     */
    private val inAppointmentCreateMode get() = arguments?.getBoolean(IN_APPOINTMENT_CREATE_MODE) ?: false
    /**
     * Set only in setSelectedDate; it stays null until a date is picked, and saveAndSelectClient
     * then stores 0 as the birth date.
     */
    private var birthDate: Date? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: ClientCardPresenter

    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    /**
     * Injects this fragment through the clients component, which fills both presenter and
     * buildInfoProvider, then returns the injected presenter; the casts throw if the application
     * or its dependency provider is not of the expected type.
     */
    @ProvidePresenter
    fun providePresenter(): ClientCardPresenter {
        (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider().let {
            ClientsDependencyProvider::class.java.cast(it).clientsComponent.inject(this)
        }
        return presenter
    }

    override fun getStyle() = BaseFragment.Style.DIALOG

    override val contentLayout = R.layout.fragment_dialog_client_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::buildInfoProvider.isInitialized) presenter.let { providePresenter(); presenter = it }
        clientNameEditText = view.findViewById(R.id.clientNameEditText)
        clientSurnameEditText = view.findViewById(R.id.clientSurnameEditText)
        clientPhoneEditText = view.findViewById(R.id.clientPhoneEditText)
        clientEmailEditText = view.findViewById(R.id.clientEmailEditText)
        clientLoyaltyCardBlock = view.findViewById(R.id.clientLoyaltyCardBlock)
        clientLoyaltyCardTypeSpinner = view.findViewById(R.id.clientLoyaltyCardTypeSpinner)
        clientLoyaltyCardNumberEditText = view.findViewById(R.id.clientLoyaltyCardNumberEditText)
        clientBirthdayEditText = view.findViewById(R.id.clientBirthdayEditText)
        selectableDateView = view.findViewById(R.id.selectableDateView)
        clientCommentEditText = view.findViewById(R.id.clientCommentEditText)
        clientDataEditText = view.findViewById(R.id.clientDataEditText)
        clientInnEditText = view.findViewById(R.id.clientInnEditText)

        clientPhoneEditText.setup(buildInfoProvider.isKirgizia)
        // The phone input and the INN length both depend on the same build flag; with isKirgizia
        // the INN field accepts up to 14 characters, otherwise 12.
        clientInnEditText.setMaxLength(if (buildInfoProvider.isKirgizia) 14 else 12)

        setTitle(R.string.client_dialog_fragment_title_create)

        selectableDateView.setOnClickListener {
            // The picker opens on the current date, and this fragment is registered as its
            // listener.
            DatePickerDialog(requireContext(), Date()).apply {
                dateListener = this@LoyaltyCardNewClientFragment
            }.show()
        }
    }

    override fun hideLoyaltyCards() {
        viewGone(clientLoyaltyCardBlock)
    }

    override fun updateLoyaltyCardsCategories(categories: List<LoyaltyCardCategory>) {
        // An empty list leaves the block's visibility as it was; otherwise the first category is
        // preselected so the spinner has a selection.
        if (categories.isNotEmpty()) {
            viewVisible(clientLoyaltyCardBlock)
            // saveAndSelectClient maps spinner positions back to presenter.categories by index, so
            // the names must stay in list order.
            clientLoyaltyCardTypeSpinner.setValues(categories.map { it.name })
            clientLoyaltyCardTypeSpinner.setSelection(0)
        }
    }

    override fun hideErrorScanLoyaltyCard() {
    }

    override fun saveSuccessMessage(messageRes: Int, savedClient: LoyaltyClient) {
        DynamicToast.makeSuccess(requireContext(), getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    override fun showFailedMessage(messageRes: Int, type: ErrorViewTypes) {
        // Phone, email, INN and data errors are shown under their own fields; any other error type
        // appears as a short toast.
        when (type) {
            ErrorViewTypes.PHONE -> {
                clientPhoneEditText.setError(resources.getString(messageRes))
            }
            ErrorViewTypes.EMAIL -> {
                clientEmailEditText.setError(resources.getString(messageRes))
            }
            ErrorViewTypes.INN -> {
                clientInnEditText.setError(resources.getString(messageRes))
            }
            ErrorViewTypes.DATA -> {
                clientDataEditText.setError(resources.getString(messageRes))
            }
            else -> {
                DynamicToast.makeError(requireContext(), getString(messageRes), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun setSelectedDate(date: Date) {
        clientBirthdayEditText.setText(DateRuFormatUtil.getShortDate(date))
        birthDate = date
    }

    override fun updateLoyaltyCardNumber(cardNumber: String) {
        clientLoyaltyCardNumberEditText.setText(cardNumber)
    }

    override fun showErrorScanLoyaltyCard(resId: Int) {
        DynamicToast.makeError(requireContext(), getString(resId), Toast.LENGTH_LONG).show()
    }


    /**
     * Clears earlier field errors, builds the client from the current inputs with a fresh random
     * id, and asks the presenter to validate it. On success the save is started with the callback
     * and the client is returned; on failure the right button's loading state is hidden and null
     * is returned, which keeps the dialog open.
     */
    private fun saveAndSelectClient(callback: ((savedClient: LoyaltyClient) -> Unit)): LoyaltyClient? {
        clientPhoneEditText.setError("")
        clientEmailEditText.setError("")
        clientDataEditText.setError("")
        clientInnEditText.setError("")
        hideSoftKeyBoard(view)
        LoyaltyClient(
            id = UUID.randomUUID(),
            firstName = clientNameEditText.text,
            lastName = clientSurnameEditText.text,
            phone = clientPhoneEditText.text,
            email = clientEmailEditText.text,
            birthDate = birthDate?.time ?: 0,
            comment = clientCommentEditText.text,
            data = clientDataEditText.text,
            inn = clientInnEditText.text,
            cardNumber = clientLoyaltyCardNumberEditText.text,
            cardCategory = presenter.categories?.get(clientLoyaltyCardTypeSpinner.getSelectedIndex())
        ).let {
            // Saving starts only after validation passes; isExistingClient false saves it as a new
            // client.
            if (presenter.validateAndShowErrors(it, false)) {
                presenter.saveClient(
                    it,
                    isExistingClient = false,
                    callback = callback)
                return it
            }
        }
        //on any validation error
        rightButton?.hideLoadingState()
        return null
    }

    override fun setupLeftButton() {
        showBackButton(true)
    }

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.action_btn_done)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun onRightActionBtnClick() {
        // Dismisses only when validation passed and saving was started; onClientClick is passed as
        // the save callback.
        saveAndSelectClient(::onClientClick)?.let { dismiss() }
    }

    /**
     * Hands the saved client to the first LoyaltyCardsDialogFragment in the fragment manager,
     * using the appointment handler when the mode flag is set; if no such fragment is present,
     * nothing happens.
     */
    private fun onClientClick(client: LoyaltyClient) {
        (requireFragmentManager().fragments
            .firstOrNull { it is LoyaltyCardsDialogFragment } as? LoyaltyCardsDialogFragment)
            ?.let { fragment ->
                if (inAppointmentCreateMode) {
                    fragment.onClientClickAppointmentMode(client)
                } else {
                    fragment.onClientClick(client)
                }
            }
    }

    companion object {

        @JvmStatic
        fun newInstance(): LoyaltyCardNewClientFragment {
            // Use these factories rather than the constructor so the mode flag is set in the arguments.
            return LoyaltyCardNewClientFragment().apply {
                // The flag is written explicitly as false, which matches the default used when it
                // is absent.
                arguments = Bundle().apply { putBoolean(IN_APPOINTMENT_CREATE_MODE, false) }
            }
        }

        @JvmStatic
        fun newInstanceAppointmentMode(): LoyaltyCardNewClientFragment {
            return LoyaltyCardNewClientFragment().apply {
                // Same setup with the flag set to true, so onClientClick uses the appointment
                // handler.
                arguments = Bundle().apply { putBoolean(IN_APPOINTMENT_CREATE_MODE, true) }
            }
        }
    }

}
