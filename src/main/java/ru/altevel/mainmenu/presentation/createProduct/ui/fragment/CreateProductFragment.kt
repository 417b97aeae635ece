/*
 * Runs the product creation screen, either standalone or in dialog style inside an order flow, and
 * acts as the passive view of CreateProductPresenter. providePresenter builds the dependency
 * component from the fragment arguments and injects the presenter. The presenter then drives the
 * screen through the ICreateProductView callbacks: it fills the unit, tax, type and payment object
 * spinners, switches the marking and excise controls for each product type, and reports errors,
 * progress and success. User edits go back as presenter calls. On save, applyProduct receives the
 * form fields before either an image upload or saveProduct starts. Order mode is read from the
 * companion flag FROM_ORDER for style and buttons, and from the instance field fromOrder for
 * dismissal, focus and success handling; both come from whether a barcode reached newInstance.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Toast

import com.squareup.picasso.Picasso

import java.io.File
import java.net.URLEncoder

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.base.presentation.ui.dialogs.ScanBarcodeDialog
import ru.altevel.base.presentation.ui.extensions.getVisible
import ru.altevel.base.presentation.ui.extensions.isSigma5
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.utils.NetworkUtil
import ru.altevel.base.utils.QaslUtil
import ru.altevel.base.utils.hideSoftKeyBoard
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.extensions.toBigDecimalSafe
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.UnknownProductTypeException
import ru.altevel.mainmenu.data.network.model.RateGoodProduct
import ru.altevel.mainmenu.data.network.model.Tax
import ru.altevel.mainmenu.data.utils.ProductTypeHelper
import ru.altevel.mainmenu.databinding.FragmentCreateProductBinding
import ru.altevel.mainmenu.di.createProduct.CreateProductDependencyProvider
import ru.altevel.mainmenu.domain.model.CreateProductError
import ru.altevel.mainmenu.domain.model.SimplifiedCategoryVM
import ru.altevel.mainmenu.domain.model.SimplifiedProductVM
import ru.altevel.mainmenu.presentation.createProduct.contract.ICategorySelectorHandler
import ru.altevel.mainmenu.presentation.createProduct.contract.ICreateProductView
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateProductPresenter

/**
 * These hold the same strings as the literal argument keys that newInstance writes and that
 * providePresenter and onViewCreated read.
 */
private const val BARCODE_BUNDLE = "scan_result"
private const val RATE_GOOD_PRODUCT_BUNDLE = "rate_good_product"

class CreateProductFragment : BaseFragment(), ICreateProductView, ICategorySelectorHandler {

    /**
     * Order mode, set by newInstance when a barcode is given, shows the screen as a dialog;
     * otherwise it gets a toolbar.
     */
    override fun getStyle() = if (FROM_ORDER) Style.DIALOG else Style.TOOLBAR

    /**
     * Assigned in inflateView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCreateProductBinding

    // true when the fragment was opened with a scanned barcode
    private var fromOrder = false

    /**
     * Kept so that showProgress can skip building a second dialog while one is showing, and so
     * that the cancel button of the network and IO error dialogs can dismiss it.
     */
    private var progressDialog: BaseQaslDialog? = null
    /**
     * Held so that hideDialogContainer can close the category picker that
     * showSelectCategoryFragment opened.
     */
    private var selectCategoryDialog: SelectCategoryFragment? = null
    /**
     * The "create another product" dialog. It is kept because its OK button does not close it;
     * clickOkCreateAnotherProductOnDialog closes it through this reference.
     */
    private var newProductDialog: BaseQaslDialog? = null
    /**
     * Non-null only while a scanner dialog is open; the camera permission result is forwarded to
     * it.
     */
    protected var scanBarcodeDialog: ScanBarcodeDialog? = null

    /**
     * Filled by the injection inside providePresenter, which then returns this same instance to
     * Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CreateProductPresenter

    @Inject
    lateinit var picasso: Picasso

    /**
     * Reads the optional barcode and RateGoodProduct from the arguments, builds the create-product
     * component with them, injects this fragment and returns the injected presenter. Above API 33
     * (TIRAMISU) the typed getParcelable is used. Up to and including 33, the untyped call plus a
     * safe cast is used, so a stored value of another type becomes null. onDestroy releases the
     * component obtained here.
     */
    @ProvidePresenter
    fun providePresenter(): CreateProductPresenter {
        val scanResult = arguments?.getCharSequence("scan_result") as String?
        val product = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("rate_good_product", RateGoodProduct::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("rate_good_product") as? RateGoodProduct
        }
        CreateProductDependencyProvider::class.java.cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .getCreateProductComponent(scanResult, product)
            .inject(this)
        return presenter
    }

    override val contentLayout: Int get() {
        return R.layout.fragment_create_product
    }

    /**
     * Lets BaseFragment inflate the content, then binds the view binding to the returned view so
     * that every later method can use binding.
     */
    override fun inflateView(view: View): View {
        val v = super.inflateView(view)
        binding = FragmentCreateProductBinding.bind(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order mode is decided per instance by whether the barcode argument is present.
        fromOrder = (arguments?.getCharSequence("scan_result") as String?) != null
        setTitle(R.string.create_product_header)
        binding.createProductCategoryClicker.setOnClickListener {
            hideSoftKeyBoard(view)
            showSelectCategoryFragment()
        }
        binding.createProductImage.setOnClickListener {
            hideSoftKeyBoard(view)
            presenter.onPhotoClick()
        }
        binding.createProductBarcodeClicker.setOnClickListener {
            hideSoftKeyBoard(view)
            presenter.generateBarcode()
        }
        // The scanner button is nullable in the binding. It is shown only when isSigma5 is true
        // for this context.
        binding.barcodeScannerFab?.setVisible(requireContext().isSigma5())
        binding.barcodeScannerFab?.setOnClickListener {
            // Closing any open scanner first means at most one scanner dialog exists and
            // scanBarcodeDialog always points at the current one.
            hideScannerDialog()
            showScannerDialog()
        }
        binding.createProductPriceEditText.setPriceInputType()
        // The name reaches the presenter here only on the Done action or an Enter key, and the
        // event is then consumed. saveProduct sends the current text anyway.
        binding.createProductNameEditText.addOnEditorActionListener { _, action, event ->
            if (action == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                presenter.onProductNameChanged(binding.createProductNameEditText.text)
                true
            } else false
        }
        // In order mode the product type spinner is shown locked and the marking hint becomes
        // visible.
        if (fromOrder) {
            binding.createProductTypeSpinner.showLockedState()
            binding.createProductMarkingHint.viewVisible()
        }
        // Each toggle of the marking switch is reported to the presenter as it happens.
        binding.isMarkedProductSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMarkedProductChanged(isChecked)
        }
        // Starts from a blank form, which also gives the presenter a fresh empty product and
        // applies the default type and unit.
        resetData()
    }

    override fun hideProductTypeSelector() {
        binding.createProductTypeSpinner.viewGone()
    }

    /**
     * Sets the name field and notifies the presenter directly, just as the Done action would.
     */
    fun autotestSetProductName(text: String) {
        binding.createProductNameEditText.setText(text)
        presenter.onProductNameChanged(text)
    }

    /**
     * Drops the dialog references and closes the scanner before leaving. Standalone mode finishes
     * the host activity. Order mode uses BaseFragment.dismiss, so only this fragment closes.
     */
    override fun dismiss() {
        progressDialog = null
        newProductDialog = null
        selectCategoryDialog = null
        scanBarcodeDialog = null
        hideScannerDialog()
        hideSoftKeyBoard(view)
        if (!fromOrder) {
            requireActivity().finish()
        } else {
            super.dismiss()
        }
    }

    /**
     * Order mode hides the back button completely; standalone mode shows it.
     */
    override fun setupLeftButton() {
        hideBackButtonHorizontal()
        if (!FROM_ORDER) showBackButton(true)
    }

    /**
     * The forward button reads "add to order" in order mode and "save" otherwise.
     */
    override fun setupRightButton() {
        showActionButton()
        if (FROM_ORDER) {
            setForwardButtonText(R.string.product_creation_add_to_order)
        } else {
            setForwardButtonText(R.string.product_creation_save_button_text)
        }
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    /**
     * Clears the button's loading state before starting the save.
     */
    override fun onRightActionBtnClick() {
        rightButton?.hideLoadingState()
        hideSoftKeyBoard(view)
        saveProduct()
    }

    /**
     * Pushes every form value to the presenter through applyProduct, then starts either the image
     * upload or saveProduct. Blank price, article and barcode become null. The article is trimmed,
     * the barcode is not, and the name and alcohol code are sent as typed, even when blank.
     * Example: a price of "   " is blank, so null is sent and toBigDecimalSafe is never called.
     * The network and IO error dialogs also call this method, so a retry resubmits the current
     * field values.
     */
    private fun saveProduct() {
        hideSoftKeyBoard(view)
        presenter.applyProduct(
            binding.createProductNameEditText.text,
            if (binding.createProductPriceEditText.text.isBlank()) null else binding.createProductPriceEditText.text.toBigDecimalSafe(),
            if (binding.createProductArticleEditText.text.isBlank()) null else binding.createProductArticleEditText.text.trim().toString(),
            if (binding.createProductBarcodeEditText.text.isBlank()) null else binding.createProductBarcodeEditText.text,
            binding.isMarkedProductSwitch.isChecked,
            binding.alcoCodeEditText.text,
            binding.isExcisedProductSwitch.isChecked
        )
        // When an image was picked, only the upload starts here; presenter.saveProduct is not
        // called from this branch.
        if (imageUri != null) {
            prepareAndPostImage(QaslUtil.FileUtils.getRealPathFromUri(requireContext(), imageUri!!))
        } else {
            presenter.saveProduct()
        }
    }

    /**
     * Returns the form to its first state: errors, text fields, category label, image, marking
     * controls and spinner selections. Called from onViewCreated and after each successful save.
     */
    private fun resetData() {
        hideSoftKeyBoard(view)
        clearErrors()
        // The presenter's draft is replaced rather than edited, so values from the previous
        // product do not carry over.
        presenter.currentProduct = SimplifiedProductVM("", null)
        binding.createProductNameEditText.setText("")
        binding.createProductPriceEditText.setText("")
        binding.createProductArticleEditText.setText("")
        binding.createProductBarcodeEditText.setText("")
        binding.alcoCodeEditText.setText("")
        binding.createProductCategoryEditText.setText(getString(R.string.create_product_no_category))
        // Same fallback tint that selectCategory uses for a category without a colour.
        binding.createProductCategoryIcon.setColorFilter(0xff20375f.toInt())
        binding.createProductImage.setImageResource(R.drawable.ic_settings_add_photo)
        // showDefaultProductType picks no unit, so selectDefaultProductUnit follows it.
        showDefaultProductType()
        selectDefaultProductUnit()
        binding.createProductTypeSpinner.setSelection(0)
        binding.createProductNdsSpinner.resetSelection()
        binding.kirgiziaNspCardSpinner.setSelection(0)
        binding.kirgiziaNspCashSpinner.setSelection(0)
        binding.kirgiziaTaxIndexesSpinner.setSelection(0)
    }

    /**
     * Creates a new picker on every call, with this fragment as the handler that receives the
     * chosen category.
     */
    fun showSelectCategoryFragment() {
        selectCategoryDialog = SelectCategoryFragment.newInstance(this)
        selectCategoryDialog?.show(requireActivity().supportFragmentManager, SelectCategoryFragment::class.java.name)
    }

    override fun hideDialogContainer() {
        selectCategoryDialog?.dismiss()
    }

    /**
     * Called back by the picker. Stores the category in the presenter and shows its name. A colour
     * string goes through Color.parseColor, which throws IllegalArgumentException for an unknown
     * format; a null colour falls back to the default tint.
     */
    override fun selectCategory(category: SimplifiedCategoryVM) {
        presenter.selectCategory(category)
        binding.createProductCategoryEditText.setText(category.name)
        category.color?.let {
            binding.createProductCategoryIcon.setColorFilter(Color.parseColor(it))
        } ?: run {
            binding.createProductCategoryIcon.setColorFilter(0xff20375f.toInt())
        }
    }

    /**
     * Every show...ProductType method sets the same group of controls: visibility of the marking
     * group, the alcohol code field and the excise group; the checked and enabled state of both
     * switches; and whether the unit spinner is locked. This default hides all three, leaves both
     * switches off and editable, and unlocks units. Unlike the other methods, it does not reselect
     * the default unit.
     */
    override fun showDefaultProductType() {
        binding.isMarkedProductGroup.viewGone()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewGone()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = false
        binding.isMarkedProductSwitch.isEnabled = true

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = false
        binding.isExcisedProductSwitch.isEnabled = true

        binding.createProductUnitsSpinner.hideLockedState()
    }

    /**
     * Shoes: marking forced on and not editable, excise hidden, unit spinner locked and then reset
     * to the default unit.
     */
    override fun showShoesProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewGone()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = false

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = false
        binding.isExcisedProductSwitch.isEnabled = true

        binding.createProductUnitsSpinner.showLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Tyres use the same settings as shoes.
     */
    override fun showTyresMarkedProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewGone()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = false

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = false
        binding.isExcisedProductSwitch.isEnabled = true

        binding.createProductUnitsSpinner.showLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Soft drinks: marking on but editable, excise group shown with its switch off, units locked.
     */
    override fun showSoftDrinksProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewVisible()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = true

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = false
        binding.isExcisedProductSwitch.isEnabled = true

        binding.createProductUnitsSpinner.showLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Bio: marking on and editable. The excise switch is off and disabled while its group is
     * hidden. Units are unlocked.
     */
    override fun showBioMarkedProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewGone()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = true

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = false
        binding.isExcisedProductSwitch.isEnabled = false

        binding.createProductUnitsSpinner.hideLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Antiseptic uses the same settings as bio.
     */
    override fun showAntisepticMarkedProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewGone()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = true

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = false
        binding.isExcisedProductSwitch.isEnabled = false

        binding.createProductUnitsSpinner.hideLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Beer: marking on and editable, excise group shown with its switch on and editable, units
     * unlocked.
     */
    override fun showBeerMarkedProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewVisible()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = true

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isEnabled = true
        binding.isExcisedProductSwitch.isChecked = true

        binding.createProductUnitsSpinner.hideLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Perfume: marking forced on and not editable, excise hidden, units unlocked.
     */
    override fun showPerfumeMarkedProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewGone()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = false

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = false
        binding.isExcisedProductSwitch.isEnabled = true

        binding.createProductUnitsSpinner.hideLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Excise commodity: the marking group is hidden with its switch off and disabled, and excise
     * is forced on and disabled. The alcohol code field is neither hidden nor cleared here, so it
     * keeps its earlier visibility and text.
     */
    override fun showExciseCommodityProductType() {
        binding.isMarkedProductGroup.viewGone()
        binding.isExcisedProductGroup.viewVisible()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = false
        binding.isMarkedProductSwitch.isEnabled = false

        binding.isExcisedProductSwitch.isChecked = true
        binding.isExcisedProductSwitch.isEnabled = false

        binding.createProductUnitsSpinner.hideLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Other marked goods: marking on and editable, excise hidden, units locked.
     */
    override fun showOtherMarkedProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewGone()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = true

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = false
        binding.isExcisedProductSwitch.isEnabled = true

        binding.createProductUnitsSpinner.showLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Tobacco: marking and excise both forced on and not editable, units locked.
     */
    override fun showTabacoProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewVisible()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = false

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = true
        binding.isExcisedProductSwitch.isEnabled = false

        binding.createProductUnitsSpinner.showLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Alternative tobacco matches tobacco, except that units stay unlocked.
     */
    override fun showAltTabacoProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewVisible()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = false

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = true
        binding.isExcisedProductSwitch.isEnabled = false

        binding.createProductUnitsSpinner.hideLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Alcohol: excise group shown with its switch on, marking off, both editable. The alcohol code
     * field is hidden but its text is not cleared. Units are locked.
     */
    override fun showAlcoholProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewVisible()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = false
        binding.isMarkedProductSwitch.isEnabled = true

        binding.isExcisedProductSwitch.isChecked = true
        binding.isExcisedProductSwitch.isEnabled = true

        binding.createProductUnitsSpinner.showLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Milk: marking on and editable, excise hidden, units unlocked.
     */
    override fun showMilkProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewGone()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = true

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = false
        binding.isExcisedProductSwitch.isEnabled = true

        binding.createProductUnitsSpinner.hideLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Fur: same as milk, except that units are locked.
     */
    override fun showFurMarkedProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewGone()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = true

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = false
        binding.isExcisedProductSwitch.isEnabled = true

        binding.createProductUnitsSpinner.showLockedState()
        selectDefaultProductUnit()
    }

    /**
     * NCP: same as tobacco, with marking and excise locked on and units locked.
     */
    override fun showNcpMarkedProductType() {
        binding.isMarkedProductGroup.viewVisible()
        binding.alcoCodeEditText.viewGone()
        binding.isExcisedProductGroup.viewVisible()

        binding.isMarkedProductTextView.text = this.resources.getString(R.string.create_product_is_marked)
        binding.isMarkedProductSwitch.isChecked = true
        binding.isMarkedProductSwitch.isEnabled = false

        binding.alcoCodeEditText.setText("")

        binding.isExcisedProductSwitch.isChecked = true
        binding.isExcisedProductSwitch.isEnabled = false

        binding.createProductUnitsSpinner.showLockedState()
        selectDefaultProductUnit()
    }

    /**
     * Fills the unit spinner with short names, where a null name shows as an empty entry. A
     * selected position maps back to the unit id through the same list, so spinner order and list
     * order must match. Ends by selecting the default unit.
     */
    override fun prepareProductUnits(productUnits: List<ProductUnit>) {
        timber().d("prepareProductUnits ${productUnits.toList()}")
        binding.createProductUnitsSpinner.setValues(productUnits.map {
            it.shortName ?: ""
        })

        binding.createProductUnitsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.selectProductUnit(productUnits[position].id)
            }
        }
        selectDefaultProductUnit()
    }

    // the default unit is "pieces"
    private fun selectDefaultProductUnit() {
        // The presenter and the spinner are each set by value, not by index, so this works
        // wherever the unit sits in the list.
        presenter.selectProductUnitByValue("шт")
        binding.createProductUnitsSpinner.selectValue("шт")
    }

    /**
     * Shows the tax names and reports the id of the chosen tax. No initial selection is made here;
     * setTax picks one by name and resetData resets it.
     */
    override fun prepareTaxes(taxes: Array<Tax>) {
        binding.createProductNdsSpinner.setValues(taxes.map { it.name })
        binding.createProductNdsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.selectProductTax(taxes[position].id)
            }
        }
    }

    /**
     * Shows the kirgiziaNalogs block and fills the cash and card spinners from the same tax list.
     * Each spinner reports its own choice to the presenter. Both then start on the first entry.
     */
    override fun prepareSts(taxes: Array<Tax>) {
        binding.kirgiziaNalogs.viewVisible()
        binding.kirgiziaNspCashSpinner.setValues(taxes.map { it.name })
        binding.kirgiziaNspCashSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.selectProductStsCash(taxes[position].id)
            }
        }
        binding.kirgiziaNspCardSpinner.setValues(taxes.map { it.name })
        binding.kirgiziaNspCardSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.selectProductStsCard(taxes[position].id)
            }
        }
        binding.kirgiziaNspCardSpinner.setSelection(0)
        binding.kirgiziaNspCashSpinner.setSelection(0)
    }

    /**
     * Maps a payment object type to its label. SERVICE has its own text when isKirgizia is true,
     * and any type not listed gets the unknown label.
     */
    private fun getPaymentObjectTypeName(paymentObjectType: PaymentObjectType, isKirgizia: Boolean) =
        when (paymentObjectType) {
            PaymentObjectType.COMMODITY -> getString(R.string.payment_object_commodity)
            PaymentObjectType.SERVICE -> if (isKirgizia) getString(R.string.payment_object_service_kg) else getString(R.string.payment_object_service)
            PaymentObjectType.MOBILE -> getString(R.string.payment_object_mobile)
            PaymentObjectType.PAYMENT -> getString(R.string.payment_object_payment)
            PaymentObjectType.PAYMENT_FUNDS -> getString(R.string.payment_object_funds)
            PaymentObjectType.BANK_EXCHANGE -> getString(R.string.payment_object_bank_exchange)
            PaymentObjectType.EXCHANGE_OFFICE -> getString(R.string.payment_object_exchange_office)
            else -> getString(R.string.payment_object_unknown)
        }

    /**
     * Labels keep the order of indexes, so position n reports indexes[n]. Example: for [COMMODITY,
     * SERVICE], choosing row 1 sends SERVICE. The first entry is selected at once.
     */
    override fun prepareTaxIndexes(indexes: List<PaymentObjectType>, kirgizia: Boolean) {
        val items = indexes.map { getPaymentObjectTypeName(it, kirgizia) }
        binding.kirgiziaTaxIndexesSpinner.viewVisible()
        binding.kirgiziaTaxIndexesSpinner.setValues(items)
        binding.kirgiziaTaxIndexesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.selectProductTaxIndex(indexes[position])
            }
        }
        binding.kirgiziaTaxIndexesSpinner.setSelection(0)
    }

    /**
     * The choice is made by display name, not by id.
     */
    override fun setTax(tax: Tax) {
        binding.createProductNdsSpinner.selectValue(tax.name)
    }

    /**
     * Labels come from ProductTypeHelper, and a selected position maps back to types[position].
     * The first type is selected. With one type or none the spinner is hidden, since there is
     * nothing to choose.
     */
    override fun prepareProductTypes(types: List<ProductType>) {
        binding.createProductTypeSpinner.setValues(
            types.map {
                ProductTypeHelper.mapProductTypeToString(requireContext(), it)
            }
        )
        binding.createProductTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.selectProductType(types[position])
            }
        }
        binding.createProductTypeSpinner.setSelection(0)
        if (types.size <= 1) {
            binding.createProductTypeSpinner.viewGone()
        }
    }

    /**
     * Fills the name, barcode and type from a product the presenter supplies, with the cursor at
     * the start of the name. In order mode, focus and the keyboard go to the name when it is empty
     * and to the price otherwise.
     */
    override fun updateWithProduct(product: SimplifiedProductVM) {
        clearErrors()
        binding.createProductNameEditText.setText(product.name)
        binding.createProductNameEditText.setSelection(0)
        binding.createProductBarcodeEditText.setText(product.barcode ?: "")
        // Spinner index for each type. This table must match the order of the list passed to
        // prepareProductTypes, because the listener there turns the index back into a type.
        // Example: TOBACCO selects index 1, which reports types[1]. A type missing from the table
        // throws UnknownProductTypeException.
        binding.createProductTypeSpinner.setSelection(
            when (product.type) {
                ProductType.OTHER -> 0
                ProductType.TOBACCO -> 1
                ProductType.ALCOHOL -> 2
                ProductType.SHOES -> 3
                ProductType.MILK -> 4
                ProductType.ALTERNATIVE_TOBACCO -> 5
                ProductType.TIRES -> 6
                ProductType.PERFUMERY -> 7
                ProductType.LIGHT_INDUSTRY -> 8
                ProductType.PHOTO_EQUIPMENT -> 9
                ProductType.WATER -> 10
                ProductType.BEER -> 11
                ProductType.FUR -> 12
                ProductType.NCP -> 13
                ProductType.EXCISE_COMMODITY -> 14
                ProductType.SOFT_DRINKS -> 15
                ProductType.BIO -> 16
                ProductType.ANTISEPTIC -> 17
                else -> throw UnknownProductTypeException()
            }
        )
        if (fromOrder) {
            if (binding.createProductNameEditText.text.length == 0) {
                binding.createProductNameEditText.requestFocusWithKeyboard()
            } else {
                binding.createProductPriceEditText.requestFocusWithKeyboard()
            }
        }
    }

    override fun updateBarcode(barcode: String) {
        binding.createProductBarcodeEditText.setText(barcode)
    }

    /**
     * Called first in showError, updateWithProduct and resetData, so only the newest error stays
     * on screen. Also hides the keyboard.
     */
    private fun clearErrors() {
        hideSoftKeyBoard(view)
        binding.alcoCodeEditText.setError("")
        binding.createProductNameEditText.setError("")
        binding.createProductPriceEditText.setError("")
        binding.createProductBarcodeEditText.setError("")
    }

    /**
     * The stub replaces the form when offline or when taxes failed to load, and the scroll view,
     * scanner button and save button follow it. Example: isOnline true with taxesFail true shows
     * the stub with the tax image and texts, hides the form and disables saving. isOnline true
     * with taxesFail false shows the form and enables saving.
     */
    override fun showNoInternetConnectionState(isOnline: Boolean, taxesFail: Boolean) {
        hideSoftKeyBoard(view)
        binding.createProductNoInternetConnectionStub.root.also { stub ->
            stub.setVisible(!isOnline or taxesFail)
            // Runs after the stub's visibility is set, so it reads the new state.
            binding.barcodeScannerFab?.setVisible(!stub.getVisible() && requireContext().isSigma5())
            binding.scrollView.setVisible(!stub.getVisible())
            rightButton?.isEnabled = isOnline && !taxesFail
            if (taxesFail) {
                binding.createProductNoInternetConnectionStub.apply {
                    noInternetConnectionStubImage.setImageResource(R.drawable.ic_percent_orange_64dp)
                    noInternetConnectionStubTitle.text = getString(R.string.create_product_nds_stub_title)
                    noInternetConnectionStubMessage.text = getString(R.string.create_product_nds_stub_message)
                }
            }
        }
    }

    /**
     * The picked image comes back through onActivityResult with PHOTO_PICKER_RC.
     */
    override fun openPhotoPicker() {
        Intent(Intent.ACTION_PICK).also {
            it.type = "image/*"
            startActivityForResult(it, PHOTO_PICKER_RC)
        }
    }

    private fun prepareAndPostImage(imagePath: String?) {
        val file = File(imagePath)
        val photo = file.asRequestBody("image/*".toMediaTypeOrNull())
        presenter.uploadImage(
            MultipartBody.Part.createFormData(
                "file",
                URLEncoder.encode(file.name, NetworkUtil.UTF_8),
                photo
            )
        )
    }

    /**
     * Content URI of the picked photo. While it is set, saveProduct uploads the image instead of
     * calling presenter.saveProduct.
     */
    private var imageUri: Uri? = null

    /**
     * Uses only a successful picker result that carries data. The URI is stored for saveProduct
     * and previewed with Picasso, resized to the image view's current size because centerCrop
     * needs a target size.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == PHOTO_PICKER_RC) && (resultCode == Activity.RESULT_OK)) {
            data?.data?.let { uri ->
                imageUri = uri
                picasso.load(uri).centerCrop().resize(binding.createProductImage.width, binding.createProductImage.height).into(binding.createProductImage)
            }
        }
    }

    /**
     * Releases the component that providePresenter obtained.
     */
    override fun onDestroy() {
        super.onDestroy()
        CreateProductDependencyProvider::class.java.cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .releaseCreateProductComponent()
    }

    /**
     * Clears old errors, then shows one error. Network and IO failures open a dialog whose OK
     * button retries through saveProduct and whose cancel button closes the progress dialog. Field
     * errors mark the field and move focus to it. Advance and SNO order conflicts only show a
     * warning toast. Anything not listed gets a generic dialog with no retry.
     */
    override fun showError(error: CreateProductError) {
        clearErrors()
        when (error) {
            CreateProductError.NETWORK_EXCEPTION -> {
                val errorDialog = QaslErrorDialog.Builder(requireContext())
                    .title(R.string.create_product_no_internet)
                    .text(R.string.create_product_error_recommendation)
                    .okButtonText(R.string.action_btn_done)
                    .cancelButtonText(R.string.close)
                    .okButtonClick {
                        saveProduct()
                    }
                    .cancelButtonClick { progressDialog?.dismiss() }
                    .cancellable(true)
                    .analyticsEvent { }
                    .build()
                errorDialog.show()
            }
            CreateProductError.IO_EXCEPTION -> {
                val errorDialog = QaslErrorDialog.Builder(requireContext())
                    .title(R.string.create_product_no_server)
                    .text(R.string.create_product_server_error_recommendation)
                    .okButtonText(R.string.action_btn_done)
                    .cancelButtonText(R.string.close)
                    .okButtonClick {
                        saveProduct()
                    }
                    .cancelButtonClick { progressDialog?.dismiss() }
                    .cancellable(true)
                    .analyticsEvent { }
                    .build()
                errorDialog.show()
            }
            CreateProductError.EMPTY_ALCOHOL_CODE -> {
                binding.alcoCodeEditText.setError(getString(R.string.create_product_error_empty_field))
                binding.alcoCodeEditText.requestFocus()
            }
            CreateProductError.WRONG_NAME -> {
                binding.createProductNameEditText.setError(getString(R.string.create_product_error_empty_field))
                binding.createProductNameEditText.requestFocus()
            }
            CreateProductError.WRONG_PRICE -> {
                binding.createProductPriceEditText.setError(getString(R.string.create_product_error_price))
                binding.createProductPriceEditText.requestFocus()
            }
            CreateProductError.WRONG_PRICE_ALCOHOL -> {
                binding.createProductPriceEditText.setError(getString(R.string.create_product_error_price_alco))
                binding.createProductPriceEditText.requestFocus()
            }
            CreateProductError.WRONG_BARCODE -> {
                binding.createProductBarcodeEditText.setError(getString(R.string.create_product_error_barcode))
                binding.createProductBarcodeEditText.requestFocus()
            }
            CreateProductError.WRONG_TAX -> {
                binding.createProductNdsSpinner.setError()
                DynamicToast.makeError(
                    requireActivity().applicationContext,
                    getString(R.string.create_product_error_tax),
                    Toast.LENGTH_LONG
                ).show()
            }
            CreateProductError.ADVANCE_IN_ORDER_EXCEPTION -> {
                DynamicToast.makeWarning(
                    requireActivity().applicationContext,
                    getString(R.string.error_add_product_to_advance_order),
                    Toast.LENGTH_LONG
                ).show()
            }
            CreateProductError.MULTIPLY_SNO_IN_ORDER_EXCEPTION -> {
                DynamicToast.makeWarning(
                    requireActivity().applicationContext,
                    getString(R.string.set_off_advance_multiple_sno_warning),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Unlike the other field errors, this one does not move focus.
            CreateProductError.BARCODE_REQUIRED -> {
                binding.createProductBarcodeEditText.setError(
                    getString(R.string.create_product_error_barcode_required),
                    false
                )
            }
            CreateProductError.TOO_LONG_NAME -> {
                binding.createProductNameEditText.setError(getString(R.string.create_product_too_long_error))
                binding.createProductNameEditText.requestFocus()
            }
            else -> {
                val errorDialog = QaslErrorDialog.Builder(requireContext())
                    .title(R.string.create_product_sql_exception_title)
                    .text(R.string.create_product_server_error_recommendation)
                    .cancelButtonText(R.string.close)
                    .cancellable(true)
                    .analyticsEvent { }
                    .build()
                errorDialog.show()
            }
        }
    }

    /**
     * Shows any string resource the presenter chooses, under a generic warning title.
     */
    override fun showMessage(messageId: Int) {
        val infoDialog = QaslInfoDialog.Builder(requireContext())
            .title(R.string.warning_title_dialog)
            .text(messageId)
            .cancelButtonText(R.string.close)
            .build()
        infoDialog.show()
    }

    /**
     * Disables saving first, so repeated calls while a dialog is showing keep saving disabled
     * without opening a second dialog.
     */
    override fun showProgress() {
        rightButton?.isEnabled = false
        if (progressDialog?.isShowing == true) return
        progressDialog = QaslProgressDialog.Builder(requireContext())
            .title(R.string.create_product_save_title)
            .text(R.string.create_product_save_text)
            .build()
        progressDialog?.show()
    }

    /**
     * Hides and forgets the dialog so that the next showProgress builds a new one, then enables
     * saving again.
     */
    override fun hideProgress() {
        progressDialog?.hide()
        progressDialog = null
        rightButton?.isEnabled = true
    }

    /**
     * Clears the form for the next product. Standalone mode asks whether to create another; order
     * mode closes at once.
     */
    override fun showSuccessfullyCreatedDialog() {
        resetData()
        selectDefaultProductUnit()
        if (!fromOrder) {
            val infoDialog = QaslInfoDialog.Builder(requireContext())
                .title(R.string.successfully_product_creation)
                .text(R.string.create_new_product_question)
                .okButtonText(R.string.create_new_product)
                .cancelButtonText(R.string.create_new_product_complete)
                .cancelButtonClick { clickCancelCreateAnotherProductOnDialog() }
                .dismissOnOkButton(false)
                .okButtonClick { clickOkCreateAnotherProductOnDialog() }
                .build()
            newProductDialog = infoDialog
            infoDialog.show()
        } else {
            dismiss()
        }
    }

    /**
     * OK button of the create-another dialog: focuses the name with the keyboard and closes the
     * dialog here, because it was built not to close on OK.
     */
    fun clickOkCreateAnotherProductOnDialog() {
        binding.createProductNameEditText.requestFocusWithKeyboard()
        newProductDialog?.dismiss()
    }

    /**
     * Cancel button of the create-another dialog leaves the screen through dismiss.
     */
    fun clickCancelCreateAnotherProductOnDialog() {
        dismiss()
    }

    /**
     * The dialog passes each scanned code to presenter.getProductInfo.
     */
    private fun showScannerDialog() {
        scanBarcodeDialog = ScanBarcodeDialog(
            requireActivity(),
            presenter::getProductInfo
        )
        scanBarcodeDialog?.show()
    }

    private fun hideScannerDialog() {
        scanBarcodeDialog?.dismiss()
        scanBarcodeDialog = null
    }

    /**
     * Lets the base class see the result, then runs the camera handling below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestCameraPermissionResult(requireContext(), requestCode, grantResults)
    }

    private fun onCameraPermissionGranted() {
        scanBarcodeDialog?.onCameraPermissionGranted()
    }

    /**
     * On a grant, the open scanner dialog is told to go on. On a denial or an empty result, the
     * scanner closes and an error toast is shown.
     */
    private fun onRequestCameraPermissionResult(
        context: Context,
        requestCode: Int,
        grantResults: IntArray
    ) {
        // Only results carrying PHOTO_PICKER_RC are handled; any other request code is ignored.
        if (requestCode == PHOTO_PICKER_RC) {
            // the result array is empty when the request was interrupted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                timber().i("Camera permission granted")
                onCameraPermissionGranted()
            } else {
                timber().i("Camera permission denied")
                hideScannerDialog()
                DynamicToast.makeError(
                    requireActivity().applicationContext,
                    context.resources.getString(ru.altevel.base.R.string.camera_scan_no_permission),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    companion object {

        /**
         * A companion property, so it is shared by every instance of the fragment. newInstance
         * overwrites it on each call, and getStyle and the button setup read it.
         */
        private var FROM_ORDER = false
        /**
         * Request code for the photo picker, also checked for the camera permission result.
         */
        private const val PHOTO_PICKER_RC = 1001

        /**
         * A non-null barcode means order mode. Both values go into the arguments under the keys
         * that providePresenter reads, and null values are stored as null. Example: newInstance()
         * gives standalone mode with a toolbar.
         */
        @JvmStatic
        fun newInstance(barcode: String? = null, product: RateGoodProduct? = null): CreateProductFragment = CreateProductFragment().apply {
            FROM_ORDER = barcode != null
            arguments = Bundle().apply {
                putCharSequence("scan_result", barcode)
                putParcelable("rate_good_product", product)
            }
        }
    }
}
