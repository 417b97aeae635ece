/*
 * Shows a form for creating or editing a loyalty client. newInstance stores the update flag and
 * the client in the arguments, and onViewCreated reads them back, sets the title and fills the
 * fields. The presenter fills the loyalty card section through updateLoyaltyCardsCategories and
 * pushes scanned numbers through updateLoyaltyCardNumber. Save builds a LoyaltyClient from the
 * fields and hands it to presenter.saveClient. The presenter answers with saveSuccessMessage or
 * showFailedMessage. The chosen birth date lives in birthDate, which fillViews or the date picker
 * sets and clearAll resets.
 */
package ru.altevel.clients.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.DatePickerDialog
import ru.altevel.base.presentation.ui.extensions.hideSoftKeyBoard
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.clients.R
import ru.altevel.clients.databinding.FragmentDialogClientContentBinding
import ru.altevel.clients.di.ClientsDependencyProvider
import ru.altevel.clients.presentation.contract.IClientCardView
import ru.altevel.clients.presentation.model.ErrorViewTypes
import ru.altevel.clients.presentation.presenter.ClientCardPresenter
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory
import ru.altevel.loyalty.domain.model.LoyaltyClient

private const val CLIENT_KEY = "client"
private const val UPDATE_KEY = "update_flag"

class ClientCardFragment : BaseFragment(), IClientCardView, DatePickerDialog.DateListener {

    @Inject
    @InjectPresenter
    lateinit var presenter: ClientCardPresenter

    @Inject
    lateinit var buildInfoProvider: IBuildInfoProvider

    private lateinit var binding: FragmentDialogClientContentBinding

    /**
     * This is the client being edited, or null for a new one. Its id is reused when saving.
     */
    private var clientVM: LoyaltyClient? = null
    private var update: Boolean = false
    /**
     * A null value means no date was chosen, and save then sends 0L as the birth date.
     */
    private var birthDate: Date? = null

    override val contentLayout: Int = R.layout.fragment_dialog_client_content

    override fun getStyle(): Style = Style.TOOLBAR

    @ProvidePresenter
    fun providePresenter(): ClientCardPresenter {
        ClientsDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
            .clientsComponent
            .inject(this)
        return presenter
    }

    override fun inflateView(view: View): View {
        val dialogView = super.inflateView(view)
        binding = FragmentDialogClientContentBinding.bind(dialogView)
        return dialogView
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.action_btn_save)
    }

    override fun onLeftActionBtnClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Errors left from an earlier showFailedMessage are cleared before each new save attempt.
     */
    override fun onRightActionBtnClick() {
        binding.clientPhoneEditText.setError("")
        binding.clientEmailEditText.setError("")
        binding.clientDataEditText.setError("")
        binding.clientInnEditText.setError("")

        if (view != null) {
            view!!.hideSoftKeyBoard()
        }
        // The id of an existing client is kept, so the save refers to the same record, while a new
        // client gets a random UUID. The category is looked up in presenter.categories by the
        // spinner index and is null when the presenter has no categories.
        presenter.saveClient(
            LoyaltyClient(
                clientVM?.id ?: UUID.randomUUID(),
                binding.clientNameEditText.text,
                binding.clientSurnameEditText.text,
                binding.clientPhoneEditText.text,
                binding.clientEmailEditText.text,
                birthDate?.time ?: 0L,
                binding.clientCommentEditText.text,
                binding.clientDataEditText.text,
                binding.clientInnEditText.text,
                cardNumber = binding.clientLoyaltyCardNumberEditText.text,
                cardCategory = presenter.categories
                    ?.get(binding.clientLoyaltyCardTypeSpinner.getSelectedIndex())
            ),
            update,
            null
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(update: Boolean, client: LoyaltyClient?): ClientCardFragment {
            val bundle = Bundle().apply {
                // These key strings must match the ones onViewCreated reads back.
                putBoolean("update_flag", update)
                putSerializable("client", client)
            }
            val fragment = ClientCardFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter kept by Moxy skips providePresenter; its injection of the other fields runs here.
        if (!::buildInfoProvider.isInitialized) presenter.let { providePresenter(); presenter = it }

        arguments?.let {
            update = it.getBoolean("update_flag")
            // The typed getSerializable overload is used only above API 33. The older path casts
            // with as?, which gives null if the value is missing or of another type.
            clientVM = if (Build.VERSION.SDK_INT > 33) {
                it.getSerializable("client", LoyaltyClient::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("client") as? LoyaltyClient
            }
        }
        setTitle(getString(
            if (update) R.string.client_dialog_fragment_title_update
            else R.string.client_dialog_fragment_title_create
        ))
        binding.clientPhoneEditText.setup(buildInfoProvider.isKirgizia)

        fillViews()

        // The picker opens on today's date, and this fragment receives the pick in
        // setSelectedDate.
        binding.selectableDateView.setOnClickListener {
            DatePickerDialog(requireContext(), Date()).apply {
                dateListener = this@ClientCardFragment
            }.show()
        }
        // INN length depends on the country build
        binding.clientInnEditText.setMaxLength(if (buildInfoProvider.isKirgizia) 14 else 12)
    }

    /**
     * This does nothing for a new client. A stored birthDate of 0L is shown as the not-specified
     * text, and birthDate becomes Date(0), so saving unchanged sends 0L again.
     */
    private fun fillViews() {
        clientVM?.let {
            binding.clientNameEditText.setText(it.firstName)
            binding.clientSurnameEditText.setText(it.lastName)
            binding.clientPhoneEditText.setText(it.phone)
            binding.clientEmailEditText.setText(it.email)
            binding.clientInnEditText.setText(it.inn ?: "")
            binding.clientDataEditText.setText(it.data ?: "")
            if (it.birthDate == 0L) {
                binding.clientBirthdayEditText.setText(getString(R.string.client_dialog_fragment_not_pointed))
            } else {
                binding.clientBirthdayEditText.setText(
                    DateRuFormatUtil.getShortDate(Date(it.birthDate))
                )
            }
            birthDate = Date(it.birthDate)
            binding.clientCommentEditText.setText(it.comment)
        }
    }

    override fun hideLoyaltyCards() { binding.clientLoyaltyCardBlock.viewGone() }

    /**
     * An empty list leaves the block as it is. Otherwise the block is shown and unlocked on the
     * first category, and the number is editable only when creating. For an edited client with a
     * card, the number is filled in and locked, and the matching category is selected. For
     * example, with category ids [A, B] and a client in B, pos is 1. With no match, indexOfFirst
     * gives -1 and the first entry is used. An edited client without a card hides the block.
     */
    override fun updateLoyaltyCardsCategories(categories: List<LoyaltyCardCategory>) {
        if (categories.isNotEmpty()) {
            binding.clientLoyaltyCardBlock.viewVisible()
            binding.clientLoyaltyCardTypeSpinner.setValues(categories.map { it.name })
            binding.clientLoyaltyCardTypeSpinner.setSelection(0)
            binding.clientLoyaltyCardTypeSpinner.hideLockedState()
            binding.clientLoyaltyCardNumberEditText.isEnabled = !update
            clientVM?.let { client ->
                val cardNumber = client.cardNumber
                if (!cardNumber.isNullOrEmpty()) {
                    binding.clientLoyaltyCardBlock.viewVisible()
                    binding.clientLoyaltyCardNumberEditText.setText(cardNumber)
                    val pos = categories.indexOfFirst { it.id == client.cardCategoryId }
                    binding.clientLoyaltyCardTypeSpinner.setSelection(if (pos >= 0) pos else 0)
                    binding.clientLoyaltyCardTypeSpinner.showLockedState()
                } else {
                    binding.clientLoyaltyCardBlock.viewGone()
                }
            }
        }
    }

    override fun hideErrorScanLoyaltyCard() {
    }

    /**
     * A scanned number is written only while the field is enabled, that is while creating a
     * client, so a locked card number is never overwritten.
     */
    override fun updateLoyaltyCardNumber(cardNumber: String) {
        if (binding.clientLoyaltyCardNumberEditText.isEnabled)
            binding.clientLoyaltyCardNumberEditText.setText(cardNumber)
    }

    override fun showErrorScanLoyaltyCard(@StringRes resId: Int) {
        DynamicToast.makeError(requireContext(), getString(resId), Toast.LENGTH_LONG).show()
    }

    /**
     * In the vertical layout the card is closed. In the horizontal layout it stays open, and after
     * a create the form is emptied for the next client. After an update the fields are kept.
     */
    override fun saveSuccessMessage(@StringRes messageRes: Int, savedClient: LoyaltyClient) {
        DynamicToast.makeSuccess(requireContext(), getString(messageRes), Toast.LENGTH_SHORT).show()
        if (verticalOrientation) {
            dismiss()
        } else {
            rightButton?.hideLoadingState()
            if (!update) clearAll()
        }
    }

    private fun clearAll() {
        binding.clientNameEditText.setText("")
        binding.clientSurnameEditText.setText("")
        binding.clientPhoneEditText.setText("")
        binding.clientEmailEditText.setText("")
        binding.clientInnEditText.setText("")
        binding.clientDataEditText.setText("")
        binding.clientBirthdayEditText.setText("")
        // With birthDate back to null, the next save sends 0L.
        birthDate = null
        binding.clientCommentEditText.setText("")
        binding.clientLoyaltyCardTypeSpinner.setSelection(0)
        binding.clientLoyaltyCardNumberEditText.setText("")

    }

    /**
     * The loading state ends first, then the message goes to the field that matches the error
     * type. Any other type is shown as a toast.
     */
    override fun showFailedMessage(@StringRes messageRes: Int, type: ErrorViewTypes) {
        rightButton?.hideLoadingState()
        when (type) {
            ErrorViewTypes.PHONE -> {
                binding.clientPhoneEditText.setError(resources.getString(messageRes))
            }
            ErrorViewTypes.EMAIL -> {
                binding.clientEmailEditText.setError(resources.getString(messageRes))
            }
            ErrorViewTypes.INN -> {
                binding.clientInnEditText.setError(resources.getString(messageRes))
            }
            ErrorViewTypes.DATA -> {
                binding.clientDataEditText.setError(resources.getString(messageRes))
            }
            ErrorViewTypes.LOYALTY_CARD -> {
                binding.clientLoyaltyCardNumberEditText.setError(resources.getString(messageRes))
            }
            else -> {
                DynamicToast.makeError(requireContext(), getString(messageRes), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun setSelectedDate(date: Date) {
        binding.clientBirthdayEditText.setText(DateRuFormatUtil.getShortDate(date))
        birthDate = date
    }

    /**
     * In the vertical layout this pops the back stack entry added by ClientsActivity.showClient.
     * Otherwise the base dismiss is used.
     */
    override fun dismiss() {
        view?.let { it.hideSoftKeyBoard() }
        rightButton?.hideLoadingState()
        if (verticalOrientation) {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        } else {
            super.dismiss()
        }
    }

}
