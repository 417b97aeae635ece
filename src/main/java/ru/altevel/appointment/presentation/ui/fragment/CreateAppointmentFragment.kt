/*
 * Shows a dialog-styled form that creates a new appointment or edits an existing one, acting as
 * the Moxy view of CreateAppointmentPresenter and as the handler that receives a client picked in
 * the loyalty-card search. User input on the form is forwarded to the presenter, which answers by
 * calling the view methods below to fill fields, lock them, open selector dialogs, show errors or
 * close the form. Edit mode comes only from the APPOINTMENT_ID argument, and that id also picks
 * the title, button text and success toast. The Dagger injection in providePresenter must have run
 * before onViewCreated reads buildInfoProvider.
 */
package ru.altevel.appointment.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.appointment.R
import ru.altevel.appointment.di.AppointmentsDependencyProvider
import ru.altevel.appointment.databinding.FragmentCreateAppointentBinding
import ru.altevel.appointment.presentation.contract.ICreateAppointmentView
import ru.altevel.appointment.presentation.model.ErrorViewTypes
import ru.altevel.appointment.presentation.presenter.CreateAppointmentPresenter
import ru.altevel.appointment.presentation.ui.dialog.AppointmentTimeDialog
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.onTextChanged
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.clients.presentation.contract.IClientSelectorHandler
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment
import ru.altevel.loyalty.domain.model.LoyaltyClient
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

class CreateAppointmentFragment : BaseFragment(), ICreateAppointmentView, IClientSelectorHandler {
    /**
     * Assigned in inflateView; as a lateinit, any view method the presenter calls before inflation
     * throws.
     */
    private lateinit var binding: FragmentCreateAppointentBinding

    /**
     * Filled both by the Dagger injection and by Moxy's binder, which writes the instance Moxy
     * keeps.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CreateAppointmentPresenter

    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    @ProvidePresenter
    fun providePresenter(): CreateAppointmentPresenter {
        val dependencyProvider =
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        (dependencyProvider as AppointmentsDependencyProvider).appointmentsComponent.inject(this)
        return presenter
    }

    private var searchClientDialogFragment: LoyaltyCardsDialogFragment? = null
    /**
     * Null means create mode; any non-null id means an existing appointment is being edited.
     */
    var appointmentId: UUID? = null

    override fun getStyle(): BaseFragment.Style {
        return BaseFragment.Style.DIALOG
    }

    companion object {
        /**
         * The key is written even for a null id, so reading it back yields null and the form stays
         * in create mode.
         */
        fun newInstance(id: UUID? = null): CreateAppointmentFragment {
            val fragment = CreateAppointmentFragment()
            val args = Bundle()
            args.putSerializable("APPOINTMENT_ID", id)
            fragment.arguments = args
            return fragment
        }
    }

    @get:LayoutRes
    override val contentLayout: Int
        get() = R.layout.fragment_create_appointent

    override fun inflateView(view: View): View {
        val resultView = super.inflateView(view)
        binding = FragmentCreateAppointentBinding.bind(resultView)
        return resultView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::buildInfoProvider.isInitialized) presenter.let { providePresenter(); presenter = it }

        binding.selectablePhoneView.setOnClickListener(presenter::onClientSearchClick)
        // Reads buildInfoProvider, so it needs the injection check above to have run first.
        binding.clientPhoneEditText.setup(buildInfoProvider.isKirgizia)
        binding.selectableServiceView.setOnClickListener(presenter::onServiceSelectClick)
        binding.selectableMasterView.setOnClickListener(presenter::onMasterSelectClick)
        binding.selectableDateView.setOnClickListener(presenter::onDateSelectorClicked)
        binding.selectableTimeView.setOnClickListener(presenter::onTimeSelectorClicked)
        // Every edit to a client field or the comment is pushed to the presenter as it happens,
        // not collected at save time.
        binding.clientNameEditText.onTextChanged(presenter::onClientNameModified)
        binding.clientSurnameEditText.onTextChanged(presenter::onClientSurnameModified)
        binding.clientEmailEditText.onTextChanged(presenter::onClientEmailModified)
        binding.clientPhoneEditText.onTextChanged(presenter::onClientPhoneModified)
        binding.commentET.onTextChanged(presenter::onCommentTextChanged)

        arguments?.let {
            // A missing or non-UUID value yields null, leaving appointmentId as it was before.
            val modifyingId =
                if (Build.VERSION.SDK_INT > 33) it.getSerializable("APPOINTMENT_ID", UUID::class.java) else it.getSerializable(
                    "APPOINTMENT_ID"
                ) as? UUID

            this.appointmentId = modifyingId
        }
        // The presenter is told the id only in edit mode; in create mode it gets no call at all.
        appointmentId?.let { presenter.setAppointmentId(it) }
        // Both labels depend on appointmentId, so they must be set after it is read from the
        // arguments.
        setTitle(labelId)
        setForwardButtonText(rightButtonLabel)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun onRightActionBtnClick() {
        val phone = binding.clientPhoneEditText.text
        val name = binding.clientNameEditText.text
        val surname = binding.clientSurnameEditText.text
        val email = binding.clientEmailEditText.text

        // Each press builds a new client with a fresh random UUID from the current field text; the
        // last two arguments are fixed values.
        val client = LoyaltyClient(
            UUID.randomUUID(),
            name,
            surname,
            phone,
            email,
            0L,
            ""
        )
        presenter.onAppointmentSave(client)
    }

    override fun setupLeftButton() = Unit

    override fun setupRightButton() {
        setForwardButtonText(labelId)
    }

    private val rightButtonLabel: Int
        get() {
            // With appointmentId null the button reads button_create_appointment; with any id it
            // reads button_save_appointment.
            val res = if (appointmentId == null) {
                R.string.button_create_appointment
            } else {
                R.string.button_save_appointment
            }
            return res
        }

    private val labelId: Int
        get() {
            val res = if (appointmentId == null) {
                R.string.label_create
            } else {
                R.string.label_modify
            }
            return res
        }

    /**
     * The reference is kept on the fragment. A picked client returns through selectClient because
     * this fragment is the handler. The dismiss callback does nothing.
     */
    override fun showClientSearchDialog() {
        // A new dialog is made on every call, replacing the earlier reference.
        searchClientDialogFragment =
            LoyaltyCardsDialogFragment.newInstanceForSearch(
                parent = this,
                onDismiss = {}
            )

        searchClientDialogFragment?.show(
            requireActivity().supportFragmentManager,
            LoyaltyCardsDialogFragment::class.simpleName
        )
    }

    override fun setClientData(client: CashBoxClient) {
        binding.clientPhoneEditText.text = client.firstPhoneNum
        binding.clientSurnameEditText.text = client.lastName
        binding.clientNameEditText.text = client.firstName
        // A null email becomes an empty field rather than the text "null".
        binding.clientEmailEditText.text = client.email ?: ""
    }

    override fun showMasterSelectDialog(service: Service) {
        // The dialog is built around the service passed in by the presenter and shown under a
        // fixed tag.
        MasterSearchDialogFragment.newInstance(service = service).show(
            requireActivity().supportFragmentManager,
            "MasterSearchDialogFragment"
        )
    }

    override fun setClientDataInactive() {
        binding.clientNameEditText.isEnabled = false
        binding.clientSurnameEditText.isEnabled = false
        binding.clientEmailEditText.isEnabled = false
    }

    override fun setServiceDataInactive() {
        // The master field is not locked here; changeMasterFieldState controls it separately.
        binding.selectServiceET.isEnabled = false

        binding.appointmentDate.isEnabled = false
        binding.appointmentTime.isEnabled = false
    }

    /**
     * The date, time, comment and master fields are all updated by the same pattern: enabled flag
     * first, then the text.
     */
    override fun changeMasterFieldState(textToShow: String, enabled: Boolean) {
        binding.selectServiceMasterET.isEnabled = enabled
        binding.selectServiceMasterET.text = textToShow
    }

    override fun changeDateFieldState(textToShow: String, enabled: Boolean) {
        binding.appointmentDate.isEnabled = enabled
        binding.appointmentDate.text = textToShow
    }

    override fun changeTimeFieldState(textToShow: String, enabled: Boolean) {
        binding.appointmentTime.isEnabled = enabled
        binding.appointmentTime.text = textToShow
    }

    override fun changeCommentFieldState(textToShow: String, enabled: Boolean) {
        binding.commentET.isEnabled = enabled
        binding.commentET.text = textToShow
    }

    override fun showProgress() {
        // The loading text is fixed in English rather than taken from string resources.
        showLoadingIndicator("Loading", "Creating appointment")
    }

    override fun hideProgress() {
        // Only the right button's loading state is cleared here.
        rightButton?.hideLoadingState()
    }

    override fun showClientError(message: Int, errorType: ErrorViewTypes) {
        // The message is a string resource id. Field errors appear inline on that field, no-times
        // gives a warning toast, a create failure gives an error toast, and other types are
        // ignored.
        when (errorType) {
            ErrorViewTypes.NAME -> binding.clientNameEditText.setError(getString(message))
            ErrorViewTypes.L_NAME -> binding.clientSurnameEditText.setError(getString(message))
            ErrorViewTypes.EMAIL -> binding.clientEmailEditText.setError(getString(message))
            ErrorViewTypes.PHONE -> binding.clientPhoneEditText.setError(getString(message))
            ErrorViewTypes.NO_AVAILABLE_TIMES -> {
                DynamicToast.makeWarning(requireContext(), getString(message), Toast.LENGTH_SHORT).show()
            }

            ErrorViewTypes.CREATE_ERROR -> {
                DynamicToast.makeError(requireContext(), getString(message), Toast.LENGTH_SHORT).show()
            }

            else -> Unit
        }
    }

    override fun showClientSuccess() {
        // The edit text comes from this module's resources and the create text from the base
        // module's.
        val key = if (isInEditMode) {
            val res = ru.altevel.appointment.R.string.toast_edit_appintment_success
            getString(res)
        } else {
            val res = ru.altevel.base.R.string.toast_create_appintment_success
            getString(res)
        }
        DynamicToast.makeSuccess(
            requireContext(),
            key,
            Toast.LENGTH_SHORT
        ).show()
    }

    private val isInEditMode: Boolean
        get() = appointmentId != null

    override fun selectClient(client: LoyaltyClient) {
        presenter.onClientSelected(client)
    }

    override fun showServiceSelectDialog() {
        CategorySelectDialogFragment.newInstance().show(
            requireActivity().supportFragmentManager,
            "CategorySelectDialogFragment"
        )
    }

    override fun setServiceData(service: Service) {
        binding.selectServiceET.text = service.name ?: ""
    }

    override fun setMasterData(specialist: Specialist) {
        binding.selectServiceMasterET.text = specialist.fullName
    }

    override fun showDateSelectorDialog(date: Date) {
        val dialog = ru.altevel.base.presentation.ui.dialogs.DatePickerDialog(requireContext(), date)
        // The presenter receives the picked date as the listener; the dialog starts at the date
        // the presenter passed in.
        dialog.dateListener = presenter
        dialog.futureUsage = true
        dialog.show()
    }

    override fun showTimeSelectorDialog(times: List<String>) {
        val dialog = AppointmentTimeDialog(requireContext(), times)
        // The list of times comes from the presenter, and the presenter receives the chosen one.
        dialog.timeListener = presenter
        dialog.show()
    }

    override fun changeRightButtonState(isActive: Boolean) {
        // Has no effect when the base fragment has no right button.
        rightButton?.isEnabled = isActive
    }

    override fun dismissView() {
        dismiss()
    }

}
