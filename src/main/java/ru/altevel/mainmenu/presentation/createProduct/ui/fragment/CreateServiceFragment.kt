/*
 * Runs the form for creating a service. The user enters a name, price and duration and picks a
 * category, a unit and tax rates. The fragment passes these values to CreateServicePresenter and
 * gets results back through the ICreateServiceView callbacks: showError, showProgress,
 * hideProgress and showSuccessfullyCreatedDialog. Moxy obtains the presenter from
 * providePresenter, which injects it from the create-product component of the application's
 * dependency provider, and onDestroy releases that component. The presenter supplies spinner
 * options through prepareServiceUnits, prepareTaxes and prepareSts, and each user selection is
 * sent back to it as an id.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.extensions.visible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.toBigDecimalSafe
import ru.altevel.base.utils.hideSoftKeyBoard
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.network.model.Tax
import ru.altevel.mainmenu.databinding.FragmentCreateServiceBinding
import ru.altevel.mainmenu.di.createProduct.CreateProductDependencyProvider
import ru.altevel.mainmenu.domain.model.CreateProductError
import ru.altevel.mainmenu.presentation.createProduct.contract.ICreateServiceView
import ru.altevel.mainmenu.presentation.createProduct.contract.IExpertiseSelectorHandler
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateServicePresenter

/**
 * Passes itself as the IExpertiseSelectorHandler when it opens SelectExpertiseFragment.
 * selectCategory and hideDialogContainer are the handler callbacks.
 */
class CreateServiceFragment : BaseFragment(), ICreateServiceView, IExpertiseSelectorHandler {

    /**
     * Filled by the component injection inside providePresenter. Moxy then writes it back into
     * this field through the presenter binder.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CreateServicePresenter
    /**
     * Kept so that hideDialogContainer can dismiss the category picker that is currently open.
     */
    private var selectCategoryDialog: SelectExpertiseFragment? = null
    /**
     * Non-null only between showProgress and hideProgress, or until dismiss clears it.
     */
    private var progressDialog: BaseQaslDialog? = null
    /**
     * Held so the "create another" OK handler can dismiss the dialog itself, because that dialog
     * does not close on OK.
     */
    private var newProductDialog: BaseQaslDialog? = null

    /**
     * Assigned in inflateView, so any access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCreateServiceBinding

    /**
     * Returns the field that inject(this) has just filled, so Moxy receives the Dagger-built
     * instance rather than a new one.
     */
    @ProvidePresenter
    fun providePresenter(): CreateServicePresenter {
        // Both casts throw ClassCastException if the application does not implement
        // IDependencyProvider or its provider is not a CreateProductDependencyProvider.
        val dependencyProvider = CreateProductDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        )
        dependencyProvider.getCreateProductComponent().inject(this)
        return presenter
    }

    override fun getStyle(): Style = Style.TOOLBAR

    override val contentLayout: Int = R.layout.fragment_create_service

    override fun inflateView(view: View): View {
        val rootView = super.inflateView(view)
        // Bound to the root returned by the base class, so every binding view comes from
        // contentLayout.
        binding = FragmentCreateServiceBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.create_service_header)

        binding.createServiceCategoryClicker.setOnClickListener {
            hideSoftKeyBoard(view)
            showSelectCategoryFragment()
        }

        binding.createServicePriceEditText.setPriceInputType()

        // Starts the presenter with an empty Service and puts the form into its default state.
        resetData()
    }

    /**
     * Clears the dialog references and finishes the host activity, so leaving this form closes the
     * whole screen.
     */
    override fun dismiss() {
        progressDialog = null
        newProductDialog = null
        selectCategoryDialog = null

        hideSoftKeyBoard(view)
        requireActivity().finish()
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
        showBackButton(true)
    }

    override fun setupRightButton() {
        showActionButton()
        setForwardButtonText(R.string.product_creation_save_button_text)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun onRightActionBtnClick() {
        // The keyboard is hidden before the save so the progress dialog is not covered by it.
        rightButton?.hideLoadingState()
        hideSoftKeyBoard(view)
        saveProduct()
    }

    /**
     * Blank fields are passed as null instead of being parsed. For example, a price of "" and a
     * duration of "  " both become null. applyService runs before saveService so the presenter
     * holds the current form values when it saves.
     */
    private fun saveProduct() {
        hideSoftKeyBoard(view)
        presenter.applyService(
            name = binding.createServiceNameEditText.text,
            price = if (binding.createServicePriceEditText.text.isBlank()) null
            else binding.createServicePriceEditText.text.toBigDecimalSafe(),
            duration = if (binding.createServiceDurationEditText.text.isNotBlank())
                binding.createServiceDurationEditText.text.toBigDecimalSafe()
            else null
        )
        presenter.saveService()
    }

    /**
     * Replaces presenter.currentService with Service("", null). It then clears field errors and
     * text, resets the tax spinner, and restores the placeholder category text and tint before
     * selecting the default unit.
     */
    private fun resetData() {
        presenter.currentService = Service("", null)

        hideSoftKeyBoard(view)

        clearErrors()

        binding.createServiceNameEditText.setText("")
        binding.createServicePriceEditText.setText("")
        binding.createServiceDurationEditText.setText("")
        binding.createServiceNdsSpinner.resetSelection()
        binding.createServiceCategoryEditText.setText(getString(R.string.create_product_no_category))
        binding.createServiceCategoryIcon.setColorFilter(DEFAULT_CATEGORY_ICON_COLOR)

        selectDefaultServiceUnit()
    }

    private fun showSelectCategoryFragment() {
        // A new picker is created on each click. The class name is used as its fragment tag.
        selectCategoryDialog = SelectExpertiseFragment.newInstance(this)
        selectCategoryDialog?.show(
            requireActivity().supportFragmentManager,
            SelectExpertiseFragment::class.java.name
        )
    }

    override fun hideDialogContainer() {
        selectCategoryDialog?.dismiss()
    }

    /**
     * Forwards the choice to the presenter and updates the label and icon. A null name falls back
     * to the placeholder text.
     */
    override fun selectCategory(category: Expertise) {
        presenter.selectCategory(category)
        binding.createServiceCategoryEditText.setText(
            category.name ?: getString(R.string.create_product_no_category)
        )
        if (category.color != null) {
            // Color.parseColor throws IllegalArgumentException if the string is not a valid color.
            // "#FF0000", for example, parses.
            binding.createServiceCategoryIcon.setColorFilter(Color.parseColor(category.color))
        } else {
            binding.createServiceCategoryIcon.setColorFilter(DEFAULT_CATEGORY_ICON_COLOR)
        }
    }

    /**
     * Spinner positions match array indexes, so position 2 selects productUnits[2].id. A null
     * shortName is shown as an empty entry.
     */
    override fun prepareServiceUnits(productUnits: Array<ProductUnit>) {
        binding.createServiceUnitsSpinner.setValues(productUnits.map { it.shortName ?: "" })
        binding.createServiceUnitsSpinner.setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                presenter.selectProductUnit(productUnits[position].id)
            }
        })
        // Runs after the listener is attached, so the presenter and the spinner both start on the
        // default unit.
        selectDefaultServiceUnit()
    }

    /**
     * Sets the presenter and the spinner by the same value "шт", so the stored unit matches what
     * the user sees.
     */
    private fun selectDefaultServiceUnit() {
        presenter.selectProductUnitByValue("шт")
        binding.createServiceUnitsSpinner.selectValue("шт")
    }

    /**
     * Tax names fill the spinner in array order, so each position maps back to taxes[position].id.
     * No default is chosen here; setTax selects one by name.
     */
    override fun prepareTaxes(taxes: Array<Tax>) {
        binding.createServiceNdsSpinner.setValues(taxes.map { it.name })
        binding.createServiceNdsSpinner.setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                presenter.selectProductTax(taxes[position].id)
            }
        })
    }

    override fun setTax(tax: Tax) {
        // Selects by displayed name, so it depends on tax.name matching one of the values given to
        // prepareTaxes.
        binding.createServiceNdsSpinner.selectValue(tax.name)
    }

    /**
     * Only the name is copied back into the form. The cursor is put at the start of the text.
     */
    override fun updateWithService(service: Service) {
        clearErrors()
        binding.createServiceNameEditText.setText(service.name ?: "")
        binding.createServiceNameEditText.setSelection(0)
    }

    /**
     * Sets an empty error on each of the three text fields. showError and updateWithService call
     * this first, so only the newest error stays visible.
     */
    private fun clearErrors() {
        hideSoftKeyBoard(view)
        binding.createServiceNameEditText.setError("")
        binding.createServicePriceEditText.setError("")
        binding.createServiceDurationEditText.setError("")
    }

    /**
     * The stub replaces the form whenever the device is offline or taxes failed to load, and
     * saving is allowed only when both are fine. Example: isOnline=true, taxesFail=true shows the
     * stub with the tax title and message, hides the form and disables the save button.
     * isOnline=false, taxesFail=false shows the stub with the texts it already has.
     */
    override fun showNoInternetConnectionState(
        isOnline: Boolean,
        taxesFail: Boolean,
    ) {
        hideSoftKeyBoard(view)

        binding.createProductNoInternetConnectionStub.root.visible = !isOnline || taxesFail
        binding.scrollView.visible = !binding.createProductNoInternetConnectionStub.root.visible

        rightButton?.isEnabled = isOnline && !taxesFail

        if (taxesFail) {
            val stubLayout = binding.createProductNoInternetConnectionStub

            with(stubLayout) {
                noInternetConnectionStubImage.setImageResource(R.drawable.ic_percent_orange_64dp)
                noInternetConnectionStubTitle.text =
                    getString(R.string.create_product_nds_stub_title)
                noInternetConnectionStubMessage.text =
                    getString(R.string.create_service_nds_stub_message)
            }
        }
    }

    /**
     * Paired with providePresenter. The component obtained there is released when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val dependencyProvider = CreateProductDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).getDependencyProvider()
        )
        dependencyProvider.releaseCreateProductComponent()
    }

    /**
     * Name errors are shown on the field and focus it. Network and IO failures open a dialog whose
     * OK button runs saveProduct again. A tax error marks the tax spinner and shows a long toast.
     * Any other error opens a generic dialog with only a close button.
     */
    override fun showError(error: CreateProductError) {
        clearErrors()
        when (error) {
            CreateProductError.TOO_LONG_NAME -> {
                binding.createServiceNameEditText.setError(
                    getString(R.string.create_product_too_long_error)
                )
                binding.createServiceNameEditText.requestFocus()
            }
            CreateProductError.WRONG_NAME -> {
                binding.createServiceNameEditText.setError(
                    getString(R.string.create_product_error_empty_field)
                )
                binding.createServiceNameEditText.requestFocus()
            }
            CreateProductError.NETWORK_EXCEPTION -> {
                QaslErrorDialog.Builder(requireContext())
                    .title(R.string.create_product_no_internet)
                    .text(R.string.create_product_error_recommendation)
                    .okButtonText(R.string.action_btn_done)
                    .cancelButtonText(R.string.close)
                    .okButtonClick { saveProduct() }
                    .cancelButtonClick {
                        progressDialog?.dismiss()
                    }
                    .cancellable(true)
                    .analyticsEvent { SigmaAnalytics.userErrorEvent("CREATE_SERVICE_OFFLINE") }
                    .build()
                    .show()
            }
            CreateProductError.IO_EXCEPTION -> {
                QaslErrorDialog.Builder(requireContext())
                    .title(R.string.create_product_no_server)
                    .text(R.string.create_product_server_error_recommendation)
                    .okButtonText(R.string.action_btn_done)
                    .cancelButtonText(R.string.close)
                    .okButtonClick { saveProduct() }
                    .cancelButtonClick {
                        progressDialog?.dismiss()
                    }
                    .cancellable(true)
                    .analyticsEvent { SigmaAnalytics.userErrorEvent("CREATE_SERVICE_INTERNAL") }
                    .build()
                    .show()
            }
            CreateProductError.WRONG_TAX -> {
                // Marks the tax spinner itself, because a spinner has no text field to carry the
                // message.
                binding.createServiceNdsSpinner.setError()
                DynamicToast.makeError(requireActivity().applicationContext,
                    getString(R.string.create_product_error_tax), Toast.LENGTH_LONG).show()
            }
            else -> {
                QaslErrorDialog.Builder(requireContext())
                    .title(R.string.create_service_sql_exception_title)
                    .text(R.string.create_product_server_error_recommendation)
                    .cancelButtonText(R.string.close)
                    .cancellable(true)
                    .analyticsEvent { SigmaAnalytics.userErrorEvent("CREATE_SERVICE_UNKNOWN") }
                    .build()
                    .show()
            }
        }
    }

    /**
     * Shows the given string resource in an informational dialog with a close button only.
     */
    override fun showMessage(messageId: Int) {
        QaslInfoDialog.Builder(requireContext())
            .title(R.string.warning_title_dialog)
            .text(messageId)
            .cancelButtonText(R.string.close)
            .build()
            .show()
    }

    /**
     * Disables saving first. If a progress dialog is already showing, the method returns so a
     * second dialog is not stacked on top.
     */
    override fun showProgress() {
        rightButton?.isEnabled = false

        if (progressDialog?.isShowing == true) {
            return
        }
        progressDialog = QaslProgressDialog.Builder(requireContext())
            .title(R.string.create_product_save_title)
            .text(R.string.create_service_save_text)
            .build()
        progressDialog?.show()
    }

    /**
     * Re-enables saving and drops the dialog reference so the next showProgress builds a new one.
     */
    override fun hideProgress() {
        progressDialog?.hide()
        progressDialog = null
        rightButton?.isEnabled = true
    }

    /**
     * The form is reset before the dialog opens, so choosing to create another service continues
     * with empty fields. OK does not close the dialog automatically; its handler focuses the name
     * field and then dismisses the dialog.
     */
    override fun showSuccessfullyCreatedDialog() {
        resetData()
        selectDefaultServiceUnit()

        newProductDialog = QaslInfoDialog.Builder(requireContext())
            .title(R.string.successfully_service_creation)
            .text(R.string.create_new_service_question)
            .okButtonText(R.string.create_new_service)
            .cancelButtonText(R.string.create_new_product_complete)
            .cancelButtonClick {
                clickCancelCreateAnotherProductOnDialog()
            }
            .dismissOnOkButton(false)
            .okButtonClick {
                clickOkCreateAnotherProductOnDialog()
            }
            .build()
        newProductDialog?.show()
    }

    fun clickOkCreateAnotherProductOnDialog() {
        // Focuses the name field with the keyboard before the dialog is closed.
        binding.createServiceNameEditText.requestFocusWithKeyboard()
        newProductDialog?.dismiss()
    }

    fun clickCancelCreateAnotherProductOnDialog() {
        // Finishing the activity through dismiss ends the flow after a completed save.
        dismiss()
    }

    /**
     * Shows the kirgiziaNalogs section and fills both the cash and card spinners from the same
     * list. Each position maps to taxes[position].id, and both spinners are set to the first
     * entry.
     */
    override fun prepareSts(taxes: Array<Tax>) {
        binding.kirgiziaNalogs.viewVisible()
        binding.kirgiziaNspCashSpinner.setValues(taxes.map { it.name })
        binding.kirgiziaNspCashSpinner.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                v: View?,
                position: Int,
                id: Long,
            ) {
                presenter.selectProductStsCash(taxes[position].id)
            }
        })

        binding.kirgiziaNspCardSpinner.setValues(taxes.map { it.name })
        binding.kirgiziaNspCardSpinner.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                v: View?,
                position: Int,
                id: Long,
            ) {
                presenter.selectProductStsCard(taxes[position].id)
            }
        })
        binding.kirgiziaNspCashSpinner.setSelection(0)
        binding.kirgiziaNspCardSpinner.setSelection(0)
    }

    companion object {
        // Category icon tint used when no category color is set (0xFF20375F)
        private const val DEFAULT_CATEGORY_ICON_COLOR = -14665889

        @JvmStatic
        fun newInstance(): CreateServiceFragment {
            return CreateServiceFragment()
        }
    }
}
