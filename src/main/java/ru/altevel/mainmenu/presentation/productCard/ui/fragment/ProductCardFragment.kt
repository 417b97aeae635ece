/*
 * Shows one product's card as a dialog: name, price, count or weight, tax and payment-object
 * spinners, marking switches and the variation/modifier list. Every edit is forwarded to
 * ProductCardPresenter. onViewCreated hands the argument model to the presenter, which then drives
 * the screen through the IProductCardView callbacks and picks one of four layouts (common, touch
 * mode, catalog, free price). Text watchers push typed price and count to the presenter; they are
 * detached around programmatic setText so presenter values don't echo back. The right button sends
 * field values to one of three presenter calls, chosen by flags read from the arguments.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.dialogs.SubscriptionLockInfoDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.isSigma5
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialogWithButtons
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslSpinnerView
import ru.altevel.base.utils.QaslUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.hideSoftKeyBoard
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.utils.ProductTypeHelper
import ru.altevel.mainmenu.databinding.FragmentProductCardBinding
import ru.altevel.mainmenu.di.productCard.ProductCardDependencyProvider
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.domain.model.ProductVariationTaxValueVM
import ru.altevel.mainmenu.domain.model.VariationModelType
import ru.altevel.mainmenu.presentation.menu.ui.dialog.ScannerQaslDialog
import ru.altevel.mainmenu.presentation.menu.ui.dialog.ZeroRemaindersDialog
import ru.altevel.mainmenu.presentation.productCard.contract.IProductCardView
import ru.altevel.mainmenu.presentation.productCard.model.FieldType
import ru.altevel.mainmenu.presentation.productCard.model.IProductProperty
import ru.altevel.mainmenu.presentation.productCard.presenter.ProductCardPresenter
import ru.altevel.mainmenu.presentation.productCard.ui.adapter.ProductCardAdapter

/**
 * Argument key. newInstance and onViewCreated spell the same text as a literal, so this value must
 * stay in step with them.
 */
const val PRODUCT_CARD_MODEL: String = "PRODUCT_CARD_MODEL"

class ProductCardFragment : BaseFragmentDialogWithButtons(), IProductCardView {

    companion object {

        /**
         * Logs the open events before building the fragment, then stores the model as a parcelable
         * under this key for onViewCreated to read.
         */
        @JvmStatic
        fun newInstance(vm: ProductCardModel): ProductCardFragment {
            SigmaAnalytics.logEventStart("DURATION_PRODUCT_CARD_OPEN")
            SigmaAnalytics.openProductCard(vm.fromOrder())

            return ProductCardFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable("PRODUCT_CARD_MODEL", vm)
                }
                arguments = bundle
            }
        }

    }

    /**
     * Filled twice with the same instance: Dagger injects it inside providePresenter, and Moxy's
     * binder then assigns whatever providePresenter returned.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ProductCardPresenter

    private lateinit var binding: FragmentProductCardBinding

    /**
     * Current watcher instances from the latest addWatchers call. removeWatchers detaches only
     * these instances.
     */
    private var priceTextWatcher: TextWatcher? = null
    private var weightTextWatcher: TextWatcher? = null

    /**
     * The open data-matrix scanner, kept so that scan counts, external scanner codes and dismissal
     * can reach it. It is null when no scanner is open.
     */
    private var scannerDialog: ScannerQaslDialog? = null

    override val contentLayout: Int
        get() = R.layout.fragment_product_card

    @ProvidePresenter
    fun providePresenter(): ProductCardPresenter {
        val provider =
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider as ProductCardDependencyProvider
        provider.getProductCardComponent().inject(this)
        return presenter
    }

    /**
     * Both flags are read from the arguments in onViewCreated and select the presenter call in
     * onRightActionBtnClick; catalogItem is checked first.
     */
    private var isFreePrice: Boolean = false

    private var catalogItem: Boolean = false

    override fun inflateView(view: View): View {
        val inflated = super.inflateView(view)
        // binding is assigned here, so every method that touches binding must run after
        // inflateView.
        binding = FragmentProductCardBinding.bind(inflated)
        return inflated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments hold no model, the presenter is never given one and both flags stay
        // false.
        val bundle = this.arguments?.getParcelable<ProductCardModel>("PRODUCT_CARD_MODEL")
        bundle?.run {
            isFreePrice = this.freePrice()
            catalogItem = this.isCatalog
            presenter.setModel(this)
        }
        initViews()

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.productNameTextView.updatePadding(left = resources.getDimensionPixelSize(R.dimen.common_gap_48))
        }

        binding.deleteButton.setOnClickListener { presenter.onClickDeleteButton() }
    }

    override fun onDetach() {
        // Drops the references to the adapter and dialogs. A later updateProperties builds a new
        // adapter, and a later showDataMatrixAddedError can show its dialog again.
        adapter = null
        scannerDialog = null
        dataMatrixAlreadyAddedDialog = null
        super.onDetach()
    }

    private fun initViews() = with(binding) {
        // The plus/minus counter cannot go below one.
        plusMinusCountView.minCount = BigDecimal.ONE
        priceLabelEditText.setPriceInputType()
        weightEditText.editText.filters = arrayOf(QaslUtil.InputUtils.getInputFilter(4, 3))
        weightInPackEditText.editText.filters = arrayOf(QaslUtil.InputUtils.getInputFilter(5, 0))
    }

    override fun updateWithCommonProduct(
            model: ProductCardModel,
            isPriceEditable: Boolean,
            isWeightEditable: Boolean,
            isKirgizia: Boolean,
            isMarkingPack: Boolean
    ) = with(binding) {
        // Shows save when editing a line already in the order and add-to-check otherwise. The
        // delete button is offered only in the first case.
        rightButton.setText(if (model.fromOrder()) R.string.action_btn_save else R.string.action_btn_add_to_check)
        deleteButton.setVisible(model.fromOrder())
        nameEditText.viewGone()
        ndsSpinnerView.viewGone()
        paymentObjectSpinnerView.viewGone()

        productNameTextView.text = model.name
        priceLabelEditText.isEnabled = isPriceEditable
        weightEditText.isEnabled = isWeightEditable
        // A zero price leaves the field empty rather than showing 0.
        if (model.priceForOneItem.compareTo(BigDecimal.ZERO) != 0) {
            priceLabelEditText.setText(getFormattedPriceValue(model.priceForOneItem))
        }
        // For marked packs, the pack count is shown as plain digits, and null shows as empty. The
        // weight field then takes the same input filter as the pack field.
        if (isMarkingPack) {
            weightInPackEditText.setText(model.packCount?.toPlainString() ?: "")
            binding.weightEditText.editText.filters = arrayOf(QaslUtil.InputUtils.getInputFilter(5, 0))
        }

        updateCountUnitsHints(model)

        setParentColor(model.parentCategoryColor)
        // Watchers are attached after the texts above are set, so these initial values don't reach
        // the presenter.
        addWatchers()
        // Each tax name that is non-null and non-empty is shown as a single preselected, disabled
        // spinner entry. The cash/card group becomes visible as soon as either of its two names
        // exists.
        if (isKirgizia) {
            model.vatName?.takeIf(String::isNotEmpty)
                ?.let {
                    ndsSpinnerView.setValues(listOf(it))
                    ndsSpinnerView.setSelection(0)
                    ndsSpinnerView.isEnabled = false
                    ndsSpinnerView.viewVisible()
                }
            model.stCashName?.takeIf(String::isNotEmpty)
                ?.let {
                    stsLayout.stCashSpinnerView.setValues(listOf(it))
                    stsLayout.stCashSpinnerView.setSelection(0)
                    stsLayout.stCashSpinnerView.isEnabled = false
                    stsLayout.stCashSpinnerView.viewVisible()
                    stsLayout.root.viewVisible()
                }
            model.stCardName?.takeIf(String::isNotEmpty)?.let {
                stsLayout.stCardSpinnerView.setValues(listOf(it))
                stsLayout.stCardSpinnerView.setSelection(0)
                stsLayout.stCardSpinnerView.isEnabled = false
                stsLayout.stCardSpinnerView.viewVisible()
                stsLayout.root.viewVisible()
            }
        }
    }

    override fun updateWithTouchModeProduct(model: ProductCardModel): Unit = with(binding) {
        // Free-entry layout: the count is typed instead of using the plus/minus counter, and the
        // unit and product type spinners appear. Modifiers and weight are hidden, and the pack
        // field stays hidden until setWeightInPackState shows it.
        rightButton.setText(R.string.action_btn_add_to_check)

        productNameTextView.text = resources.getString(R.string.free_price_product)
        deleteButton.setVisible(model.fromOrder())

        productCountEditText.viewVisible()
        plusMinusCountView.viewGone()

        measurementUnitsView.viewVisible()

        modifiersContainer.viewGone()
        weightEditText.viewGone()

        productTypeSpinner.viewVisible()

        weightInPackEditText.viewGone()
        weightInPackEditTextTouchMode.viewGone()
        weightInPackEditTextTouchMode.editText.filters = arrayOf(QaslUtil.InputUtils.getInputFilter(5, 0))
        weightInPackEditTextTouchMode.textInputLayout.hint = resources.getString(R.string.product_details_pack_title)

        nameEditText.setText(model.name)
        // The name watcher is attached only at the end of this method, so the initial name is
        // given to the presenter directly.
        presenter.setProductName(model.name)

        if (model.priceForOneItem.compareTo(BigDecimal.ZERO) != 0) {
            priceLabelEditText.textInputLayout
                .hint = resources.getString(R.string.order_item_details_price_title_service)
            priceLabelEditText.setText(getFormattedPriceValue(model.priceForOneItem))
        }

        updateCountUnitsHints(model)

        // Null excise or marking flags show as off. Only the marking switch reports its changes to
        // the presenter.
        markingSelectorView.exciseSwitch.isChecked = model.isExcise ?: false
        markingSelectorView.markingSwitch.isChecked = model.isMarked ?: false
        markingSelectorView.markingSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMarkingToggleChecked(isChecked)
        }

        productCountEditText.setupImeOption(EditorInfo.IME_ACTION_NEXT)
        // Keyboard Next on the count field moves focus to the price; Done on the price closes the
        // keyboard. Returning true consumes the action.
        productCountEditText.addOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    priceLabelEditText.requestFocusWithKeyboard()
                    true
                }
                else -> false
            }
        }

        priceLabelEditText.setupImeOption(EditorInfo.IME_ACTION_DONE)
        priceLabelEditText.addOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    priceLabelEditText.hideKeyboardAndRemoveFocus()
                    true
                }
                else -> false
            }
        }

        // Added last so that none of the values set above trigger them. Each call adds new name
        // and pack watchers, and these are never removed.
        addWatchers()
        addProductNameWatcher()
        addPackCountWatched()
    }

    override fun setWeightInPackState(enabled: Boolean) {
        if (enabled) binding.weightInPackEditTextTouchMode.viewVisible() else binding.weightInPackEditTextTouchMode.viewGone()
    }

    /**
     * Sets the pack text even when hiding the field; a null weight is passed through to setText.
     */
    override fun setWeightInPackState(enabled: Boolean, weight: String?) {
        setWeightInPackState(enabled)
        binding.weightInPackEditTextTouchMode.setText(weight)
    }

    private fun clearFocusAndHideKeyboard(view: View) {
        binding.root.clearFocus()
        view.hideSoftKeyBoard()
    }

    /**
     * Errors use ErrorState with no message and always show the icon; borders appear only when
     * asked. No error resets the view to the default state.
     */
    private fun updateEditTextState(error: Boolean, showErrorBorders: Boolean, view: QaslFloatingEditText) {
        if (error)
            view.changeState(
                QaslFloatingEditText.State.ErrorState(null),
                needToShowIcon = true,
                showBorders = showErrorBorders
            )
        else
            view.changeState(QaslFloatingEditText.State.DefaultState)
    }

    private fun updateSpinnerState(error: Boolean, showErrorBorders: Boolean, view: QaslSpinnerView) {
        if (error)
            view.setError(showErrorBorders)
        else view.resetError()
    }

    /**
     * FieldType values not listed here leave every view unchanged.
     */
    override fun updateState(fieldType: FieldType, isError: Boolean, showErrorBorders: Boolean) = with(binding) {
        when (fieldType) {
            FieldType.ProductName -> updateEditTextState(isError, showErrorBorders, nameEditText)
            FieldType.Quantity -> updateEditTextState(isError, showErrorBorders, productCountEditText)
            FieldType.Price -> updateEditTextState(isError, showErrorBorders, priceLabelEditText)
            FieldType.MeasurementUnit -> updateSpinnerState(isError, showErrorBorders, measurementUnitsView)
            FieldType.Nds -> updateSpinnerState(isError, showErrorBorders, ndsSpinnerView)
            FieldType.PaymentObject -> updateSpinnerState(isError, showErrorBorders, paymentObjectSpinnerView)
            FieldType.ProductType -> updateSpinnerState(isError, showErrorBorders, productTypeSpinner)
            FieldType.PackCount -> updateEditTextState(isError, showErrorBorders, weightInPackEditTextTouchMode)
            else -> {
                //do nothing
            }
        }
    }

    override fun prepareTaxUnits(
            taxUnits: List<ProductVariationTaxValueVM>,
            selectedIndex: Int?,
            hideNotSelectedFromList: Boolean
    ) = with(binding) {
        // An empty list leaves the spinner's previous values and listener in place. Every name
        // must be non-null, because !! throws otherwise.
        if (taxUnits.isNotEmpty()) {
            val values = taxUnits.map { it.name!! }
            ndsSpinnerView.setValues(values)
            // Reports only the position, so the presenter's tax list must be in the same order as
            // values.
            ndsSpinnerView.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) = presenter.onNdsSelected(position)
            })
            // Selection is made by the display text at selectedIndex, which must be inside
            // taxUnits.
            selectedIndex?.let { index -> values[index].also { value -> ndsSpinnerView.selectValue(value) } }
        }
    }

    override fun preparePaymentObjectTypes(
            paymentObjectTypes: List<PaymentObjectType>,
            selected: PaymentObjectType?,
            hideNotSelectedFromList: Boolean
    ): Unit = with(binding) {
        val values = paymentObjectTypes.map { getPaymentObjectTypeName(it) }
        paymentObjectSpinnerView.setValues(values)
        paymentObjectSpinnerView.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes paymentObjectTypes directly.
                presenter.selectPaymentObject(paymentObjectTypes[position])
            }
        })
        selected?.let { paymentObjectType ->
            val paymentObjectName = getPaymentObjectTypeName(paymentObjectType)
            paymentObjectSpinnerView.selectValue(paymentObjectName)
        }
    }

    override fun setMarkingToggleState(enabled: Boolean) = binding.markingSelectorView.markingSwitch.setChecked(enabled)

    override fun setExciseToggleState(enabled: Boolean) = binding.markingSelectorView.exciseSwitch.setChecked(enabled)

    override fun setMarkingSelectorVisibility(isVisible: Boolean) {
        if (isVisible) binding.markingSelectorView.root.viewVisible() else binding.markingSelectorView.root.viewGone()
    }

    override fun prepareProductTypes(
            types: List<ProductType>,
            selectedProductType: ProductType?,
            hideNotSelectedFromList: Boolean
    ) {
        // Labels come from ProductTypeHelper in the same order as types, so spinner positions map
        // back to types.
        binding.productTypeSpinner.setValues(types.map { ProductTypeHelper.mapProductTypeToString(requireContext(), it) })
        binding.productTypeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                //do nothing
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.selectProductType(types[position])
            }

        })
        // Selection uses the index of the given type within types.
        selectedProductType?.let {
            val selectedIndex = types.indexOf(it)
            binding.productTypeSpinner.setSelection(selectedIndex)
        }
    }

    override fun prepareProductUnits(
            productUnits: List<ProductUnit>,
            unit: String?,
            hideNotSelectedFromList: Boolean
    ) {
        timber().d("prepareProductUnits ${productUnits.toList()}")
        // A null shortName shows as an empty entry but still keeps its position.
        binding.measurementUnitsView.setValues(productUnits.map { it.shortName ?: "" })
        binding.measurementUnitsView.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                //do nothing
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.selectProductUnit(productUnits[position])
            }

        })
        unit?.let {
            selectProductUnit(it)
        }
    }

    private fun selectProductUnit(unit: String) {
        // Tells the presenter the unit by its text value, then selects the spinner entry with the
        // same text.
        presenter.selectProductUnitByValue(unit)
        binding.measurementUnitsView.selectValue(unit)
    }

    override fun updateWithCatalogPosition(
            model: ProductCardModel,
            taxValueList: List<ProductVariationTaxValueVM>
    ) = with(binding) {
        // Catalog layout: the name appears in the header. The name field keeps the text, which
        // onRightActionBtnClick reads, but is hidden and not editable. The price is editable with
        // a hint, and taxes are shown read-only.
        rightButton.setText(R.string.action_btn_add_to_check)
        deleteButton.viewGone()
        stsLayout.root.viewVisible()

        productNameTextView.text = model.name
        nameEditText.setText(model.name)
        nameEditText.isEnabled = false
        nameEditText.isFocusable = false
        nameEditText.isClickable = false
        nameEditText.viewGone()

        priceLabelEditText.setHelpText(resources.getString(R.string.kirgizia_price_hint))
        priceLabelEditText.isEnabled = true
        if (model.priceForOneItem.compareTo(BigDecimal.ZERO) != 0) {
            priceLabelEditText.setText(getFormattedPriceValue(model.priceForOneItem))
        }

        weightEditText.viewVisible()
        plusMinusCountView.viewGone()

        productFieldsScrollView.setBackgroundColor(requireContext().getAttrColorId(R.attr.background3))
        addWatchers()

        val ndsStsCodes = model.vatName
        ndsStsCodes?.takeIf(String::isNotEmpty)?.let {
            ndsSpinnerView.setValues(listOf(it))
            ndsSpinnerView.setSelection(0)
            ndsSpinnerView.isEnabled = false
            ndsSpinnerView.viewVisible()
        }
        val stsCashStsCodes = model.stCashName
        stsCashStsCodes?.takeIf(String::isNotEmpty)?.let {
            stsLayout.stCashSpinnerView.setValues(listOf(it))
            stsLayout.stCashSpinnerView.setSelection(0)
            stsLayout.stCashSpinnerView.isEnabled = false
            stsLayout.stCashSpinnerView.viewVisible()
            stsLayout.root.viewVisible()
        }
        val stsCardStsCodes = model.stCardName
        stsCardStsCodes?.takeIf(String::isNotEmpty)?.let {
            stsLayout.stCardSpinnerView.setValues(listOf(it))
            stsLayout.stCardSpinnerView.setSelection(0)
            stsLayout.stCardSpinnerView.isEnabled = false
            stsLayout.stCardSpinnerView.viewVisible()
            stsLayout.root.viewVisible()
        }

        updateCountUnitsHints(model)

        paymentObjectSpinnerView.viewGone()

        // Adding is allowed only when the model came with a non-zero price; for example,
        // priceForOneItem 0.00 disables the right button.
        setRightButtonEnabled(model.priceForOneItem.compareTo(BigDecimal.ZERO) != 0)
    }

    override fun updateWithFreePriceProduct(
            model: ProductCardModel,
            taxValueList: List<ProductVariationTaxValueVM>,
            paymentObjectTypes: List<PaymentObjectType>
    ) = with(binding) {
        rightButton.setText(R.string.action_btn_save)
        deleteButton.viewVisible()

        // The header reads advance payment for advance items and free-price product otherwise.
        productNameTextView.text = when {
            model.isAdvance -> resources.getString(R.string.advance_payment)
            else -> resources.getString(R.string.free_price_product)
        }

        priceLabelEditText.isEnabled = true
        weightEditText.viewVisible()

        ndsSpinnerView.setVisible(taxValueList.isNotEmpty())

        plusMinusCountView.viewGone()

        productFieldsScrollView.setBackgroundColor(requireContext().getAttrColorId(R.attr.background3))

        updateCountUnitsHints(model)

        nameEditText.setText(model.name)
        // The price is written even when zero; a zero price shows as "0".
        priceLabelEditText.setText(getFormattedPriceValue(model.priceForOneItem))

        // Picks the tax row to show. A null or 0 taxSection takes the row marked isDef and writes
        // its 1-based position back into model.taxSection; for example, a default at index 2 gives
        // taxSection 3. Otherwise the first row whose taxSection equals the model's is chosen. The
        // null and 0 cases both stop on the first iteration.
        if (taxValueList.isNotEmpty()) {
            // Stays -1 when taxSection is set but no row carries it.
            var selectedIndex = -1

            val values = taxValueList.map { it.name!! }
            val defaultIndex =
                taxValueList.indexOfFirst { v -> v.isDef }
            for ((i, v) in taxValueList.iterator().withIndex()) {
                when {
                    model.taxSection == null -> {
                        selectedIndex = defaultIndex
                        model.taxSection = selectedIndex + 1
                        break
                    }
                    model.taxSection == 0 -> {
                        selectedIndex = defaultIndex
                        model.taxSection = selectedIndex + 1
                        break
                    }
                    // При равенстве с taxSection переменная selectedIndex хранит свое актуальное значение
                    v.taxSection.toInt() == model.taxSection -> {
                        selectedIndex = i
                        break
                    }
                }
            }

            ndsSpinnerView.setValues(values)
            ndsSpinnerView.setSelection(selectedIndex)
        }

        if (paymentObjectTypes.isNotEmpty()) {
            val values = paymentObjectTypes.map { getPaymentObjectTypeName(it) }
            paymentObjectSpinnerView.setValues(values)

            // Position of model.paymentObject within the list, or 0 when the model has none.
            var selectedIndex = 0
            model.paymentObject?.also { paymentObject ->
                selectedIndex = paymentObjectTypes.indexOf(paymentObject)
            }
            paymentObjectSpinnerView.setSelection(selectedIndex)
            // The listener is attached after setSelection.
            paymentObjectSpinnerView.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    presenter.selectPaymentObject(paymentObjectTypes[position])
                }
            })
        }
        addWatchers()
    }

    /**
     * Replaces the name only when it equals the label of some payment object type, so a name typed
     * by the user is kept.
     */
    override fun changeNameByPaymentObject(paymentObjectType: PaymentObjectType) {
        if (PaymentObjectType.values().map { getPaymentObjectTypeName(it) }.contains(binding.nameEditText.text)) {
            binding.nameEditText.setText(getPaymentObjectTypeName(paymentObjectType))
        }
    }

    /**
     * Maps each type to its string resource; any type not listed falls to the unknown label.
     */
    private fun getPaymentObjectTypeName(paymentObjectType: PaymentObjectType) =
        requireContext().getString(
            when (paymentObjectType) {
                PaymentObjectType.COMMODITY -> R.string.payment_object_commodity
                PaymentObjectType.EXCISE -> R.string.payment_object_excise
                PaymentObjectType.JOB -> R.string.payment_object_job
                PaymentObjectType.SERVICE -> R.string.payment_object_service
                PaymentObjectType.GAMBLING_BET -> R.string.payment_object_gambling_bet
                PaymentObjectType.GAMBLING_PRIZE -> R.string.payment_object_gambling_prize
                PaymentObjectType.LOTTERY -> R.string.payment_object_lottery
                PaymentObjectType.LOTTERY_PRIZE -> R.string.payment_object_lottery_prize
                PaymentObjectType.INTELLECTUAL_ACTIVITY -> R.string.payment_object_intellectual_activity
                PaymentObjectType.PAYMENT -> R.string.payment_object_payment
                PaymentObjectType.AGENT_COMMISSION -> R.string.payment_object_agent_commission
                PaymentObjectType.PROPRIETARY_LAW -> R.string.payment_object_proprietary_law
                PaymentObjectType.NON_OPERATING_INCOME -> R.string.payment_object_non_operating_income
                PaymentObjectType.OTHER_CONTRIBUTIONS -> R.string.payment_object_other_contributions
                PaymentObjectType.MERCHANT_TAX -> R.string.payment_object_merchant_tax
                PaymentObjectType.RESORT_FEE -> R.string.payment_object_resort_fee
                PaymentObjectType.PAY -> R.string.payment_object_pay
                PaymentObjectType.ANOTHER -> R.string.payment_object_another
                PaymentObjectType.DEPOSIT -> R.string.payment_object_deposit
                PaymentObjectType.CONSUMPTION -> R.string.payment_object_consumption
                PaymentObjectType.SOLE_PROPRIETOR_CPI_CONTRIBUTIONS -> R.string.payment_object_sole_proprietor_cpi_contributions
                PaymentObjectType.CPI_CONTRIBUTIONS -> R.string.payment_object_cpi_contributions
                PaymentObjectType.SOLE_PROPRIETOR_CMI_CONTRIBUTIONS -> R.string.payment_object_sole_proprietor_cmi_contributions
                PaymentObjectType.CMI_CONTRIBUTIONS -> R.string.payment_object_cmi_contributions
                PaymentObjectType.CSI_CONTRIBUTIONS -> R.string.payment_object_csi_contributions
                PaymentObjectType.CASINO_PAYMENT -> R.string.payment_object_casino_payment
                PaymentObjectType.MOBILE -> R.string.payment_object_mobile
                PaymentObjectType.PAYMENT_FUNDS -> R.string.payment_object_funds
                PaymentObjectType.BANK_EXCHANGE -> R.string.payment_object_bank_exchange
                PaymentObjectType.EXCHANGE_OFFICE -> R.string.payment_object_exchange_office
                else -> R.string.payment_object_unknown
            }
        )

    override fun onResume() {
        super.onResume()
        // On every resume, focuses the price field and opens the keyboard when the presenter asks
        // for it.
        if (presenter.needToShowKeyboardForPrice()) {
            binding.priceLabelEditText.requestFocusWithKeyboard()
        }
    }

    override fun showKeyboardForWeight() {
        binding.weightEditText.isEnabled = true
        // Enables the field first, then asks for focus and keyboard 500 ms later through the
        // view's queue.
        binding.weightEditText.postDelayed({ binding.weightEditText.requestFocusWithKeyboard() }, 500)
    }

    override fun stopRightButtonProgress() {
        rightButton.hideLoadingState()
    }

    /**
     * title is ignored; only resId is shown, as a snackbar, on the UI thread.
     */
    override fun showToast(title: Int, resId: Int) {
        requireActivity().runOnUiThread {
            super.showSnackBar(resId, true)
        }
    }

    override fun showError(title: Int, resId: Int) {
        // Switched to the UI thread, so this can be called from any thread.
        requireActivity().runOnUiThread {
            QaslInfoDialog.Builder(requireContext())
                .title(title)
                .text(resId)
                .cancelButtonText(R.string.understand)
                .build()
                .show()
        }
    }

    /**
     * Non-null while the duplicate-code dialog is built or shown, which blocks a second one. It is
     * reset by the dialog's cancel button and in onDetach.
     */
    private var dataMatrixAlreadyAddedDialog: BaseQaslDialog? = null

    override fun showDataMatrixAddedError(title: Int, resId: Int) {
        if (dataMatrixAlreadyAddedDialog != null) return
        // Built on the calling thread but shown on the UI thread.
        dataMatrixAlreadyAddedDialog = QaslInfoDialog.Builder(requireContext())
            .title(title)
            .text(resId)
            .cancelButtonText(R.string.understand)
            .cancelButtonClick { dataMatrixAlreadyAddedDialog = null }
            .build()

        requireActivity().runOnUiThread {
            dataMatrixAlreadyAddedDialog?.show()
        }
    }

    override fun showDataMatrixNotFoundDialog() {
        ScannerQaslDialog.Builder(requireContext())
            .title(R.string.data_matrix_error_not_found_title)
            .text(R.string.data_matrix_error_not_found_text)
            .imgSource(R.drawable.ic_marked_product_not_found)
            .build()
            .show()
    }

    override fun showSubscriptionDataMatrixDisableDialog(result: SubscriptionStateModel.Disabled) {
        SubscriptionLockInfoDialog(requireContext(), result).show()
    }

    override fun showScanDataMatrixDialog(
            productName: String,
            productType: ProductType,
            price: BigDecimal,
            dataMatrixReceivedAction: (String) -> Unit,
            noDataMatrixAction: () -> Unit
    ) {
        // Any scanner already open is closed first, so only one exists at a time.
        scannerDialog?.dismiss()
        scannerDialog = null

        // dismissOnScan(false) keeps the dialog open after a scan so that several codes can be
        // read. Each result goes to dataMatrixReceivedAction, and cancelling stops the right
        // button's loading state.
        val builder = ScannerQaslDialog.Builder(requireContext())
            .imgSrc(productType.scanDataMatrixIconRes)
            .scannerResultListener { result ->
                dataMatrixReceivedAction(result)
            }
            .dismissOnScan(false)
            .addFilterSameScanResultOnSigma5()
            .title(R.string.camera_scan_title)
            .text(getString(R.string.scan_data_matrix_dialog_text_template, productName))
            .cancelButtonClick { stopRightButtonProgress() }
            .cancelButtonText(R.string.data_matrix_scan_dialog_cancel)
        // Alcohol gets its own title, empty text and null ok-button text.
        if (productType == ProductType.ALCOHOL) {
            builder.okButtonText(null)
            builder.title(R.string.egais_alco_production)
            builder.text("")
        }
        val dialog = builder.build() as ScannerQaslDialog
        scannerDialog = dialog
        dialog.show()
    }

    override fun updateMarkCount(count: Int, amount: Int) {
        requireActivity().runOnUiThread {
            // Rewrites the open scanner's title with count and amount placed around two string
            // resources. Nothing happens when no scanner is open.
            scannerDialog?.setTitle(
                    "${getString(R.string.data_matrix_scan_dialog_message)} " +
                    "$count ${
                        getString(R.string.data_matrix_refund_from_scan_dialog_message)} $amount"
            )
        }
    }

    override fun dismissScanDialog() {
        scannerDialog?.dismiss()
        scannerDialog = null
    }

    override fun onScannerVcomEventReceived(code: String) {
        // Passes a code from the external scanner to the open scanner dialog's handler; with no
        // dialog open, the code is dropped.
        scannerDialog?.dataMatrixReceivedAction(code)
    }

    override fun showSwitchToVcomMessage(close: Boolean) {
        requireActivity().runOnUiThread {
            // OK switches to the COM scanner when close is true, and otherwise reopens the
            // data-matrix dialog in mobile-scanner mode. Cancel reports the product as added and
            // passes close on.
            QaslInfoDialog.Builder(requireContext())
                .title(R.string.switch_to_vcom_title)
                .text(R.string.switch_to_vcom_text)
                .html(true)
                .okButtonText(R.string.switch_to_vcom_ok)
                .cancelButtonText(R.string.switch_to_vcom_cancel)
                .cancelButtonClick { presenter.onProductDatamatrixAdded(close) }
                .okButtonClick {
                    if (close) presenter.switchToComScanner() else presenter.showDatamatrixDialog(
                            mobileScanner = true
                    )
                }
                .build()
                .show()
        }
    }

    override fun showZeroRemaindersDialog(item: ProductCardModel) {
        // Confirming the dialog adds the given item to the order through the presenter.
        ZeroRemaindersDialog(requireContext(), { presenter.addProductToOrder(item) }).show()
    }

    override fun updateTotal(sum: String) {
        binding.priceValue.text = sum
    }

    override fun setupLeftButton() {
        leftButton.setText(R.string.close)
        leftButton.setImageRes(R.drawable.ic_close_56dp)
        leftButton.setIconColor(R.color.white)
    }

    override fun setupRightButton() {
        rightButton.setImageRes(R.drawable.ic_check_56dp)
        rightButton.setText(R.string.action_btn_save)
    }

    override fun onLeftActionBtnClick() {
        close()
    }

    override fun onRightActionBtnClick() {
        // Hides the keyboard, then sends field values to the presenter. Catalog items send only
        // the name. Free-price items send the name, tax and payment-object positions, unit, count,
        // pack text and both marking switches. Every other product sends the pack field text.
        view?.hideSoftKeyBoard()
        when {
            catalogItem -> presenter.onClickAddToOrderCatalogItem(binding.nameEditText.text)
            isFreePrice -> presenter.onClickAddToOrder(
                binding.nameEditText.text,
                binding.ndsSpinnerView.getSelectedIndex(),
                binding.paymentObjectSpinnerView.getSelectedIndex(),
                binding.measurementUnitsView.getSelectedItemOrNull(),
                binding.productCountEditText.text,
                binding.weightInPackEditTextTouchMode.text,
                binding.markingSelectorView.exciseSwitch.isChecked,
                binding.markingSelectorView.markingSwitch.isChecked,
            )

            else -> presenter.onClickAddToOrder(binding.weightInPackEditText.text)
        }
    }

    override fun close() {
        // Logs the close event before dismissing.
        SigmaAnalytics.closeProductCard()
        view?.hideSoftKeyBoard()
        dismiss()
    }

    override fun setScalesState(enabled: Boolean) {
        // With scales enabled the field accepts no typed input (TYPE_NULL); otherwise decimal
        // numbers can be typed.
        binding.weightEditText.editText.inputType =
            if (enabled) InputType.TYPE_NULL else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    override fun updateCount(count: String, isWeight: Boolean, isFreePrice: Boolean, showPackField: Boolean) {
        // Watchers are removed so the count set here doesn't go back to the presenter, and they
        // are restored afterwards.
        removeWatchers()
        if (isWeight) {
            binding.weightEditText.viewVisible()
            binding.plusMinusCountView.viewGone()
            binding.ndsAndCounterLayout.setVisible(isFreePrice)
            binding.weightEditText.setText(count)
            // A count of exactly "0" shows as an empty field, while "0.0" would still show.
            if (count == "0") binding.weightEditText.setText("")
        } else {
            binding.weightEditText.viewGone()
            binding.plusMinusCountView.viewVisible()
            binding.ndsAndCounterLayout.viewVisible()
            binding.plusMinusCountView.setCount(count)
        }
        addWatchers()
        binding.weightInPackEditText.setVisible(showPackField)
    }

    override fun updateCountTouchMode(
            count: String,
            isWeight: Boolean,
            isFreePrice: Boolean,
            showPackField: Boolean
    ) {
        // Watchers stay attached here, so the count watcher passes this text on to
        // presenter.updateCount.
        binding.productCountEditText.setText(count)
    }

    override fun setCounterEnabled(enabled: Boolean) {
        // Writes only when the state actually changes.
        if (binding.plusMinusCountView.isEnabled != enabled)
            binding.plusMinusCountView.isEnabled = enabled
    }

    override fun showPropertiesLoader() {
        // Hides the list (alpha 0) and shows the progress bar; updateProperties fades the list
        // back in.
        binding.productFieldsScrollView.setBackgroundColor(requireContext().getAttrColorId(R.attr.background2))
        binding.modifiersContainer.alpha = 0f
        binding.progressBar.viewVisible()
    }

    private var adapter: ProductCardAdapter? = null

    override fun updateProperties(items: List<IProductProperty>) {
        // A non-empty list switches the background. The adapter is built once, with its callbacks
        // wired to the presenter's selectVariation and selectModifier. Its rows are then replaced
        // and the list fades to full opacity over 500 ms, hiding the progress bar when done.
        if (items.isNotEmpty()) {
            binding.productFieldsScrollView.setBackgroundColor(requireContext().getAttrColorId(R.attr.background2))
        }
        if (adapter == null) {
            adapter = ProductCardAdapter(
                presenter::selectVariation,
                presenter::selectModifier,
            )
            binding.modifiersContainer.layoutManager = LinearLayoutManager(requireContext())
            binding.modifiersContainer.adapter = adapter
        }
        adapter?.setItems(items)
        binding.modifiersContainer.animate().alpha(1f).setDuration(500).setInterpolator(DecelerateInterpolator())
            .withEndAction { binding.progressBar?.viewGone() }.start()
    }

    override fun setRightButtonEnabled(enabled: Boolean) {
        rightButton.isEnabled = enabled
    }

    override fun notifyPropertyChanged(index: Int, selected: Boolean) {
        // Ignored while no adapter exists, for example before the first updateProperties or after
        // onDetach.
        adapter?.notifyPropertyChanged(index, selected)
    }

    override fun updatePriceForOneItem(price: BigDecimal) {
        // Same watcher pause as in updateCount, so the price sent by the presenter isn't echoed
        // back to it.
        removeWatchers()
        binding.priceLabelEditText.setText(getFormattedPriceValue(price))
        addWatchers()
    }

    /**
     * Rounds to two decimals half-up and drops an all-zero fraction: 12.5 gives "12.50", 12 gives
     * "12", and 0.999 gives "1".
     */
    private fun getFormattedPriceValue(price: BigDecimal): String {
        fun String.removeExcessRightZeros(): String {
            // The dot is swapped for a comma only to split on it and is swapped back at the end. A
            // fraction of 0 keeps just the integer part.
            val tokens = this.split(",".toRegex(), 0).dropLastWhile { it.isEmpty() }
            return if (tokens.size == 2 && tokens[1].toInt() == 0) {
                tokens[0]
            } else this
        }

        return price.setScale(2, RoundingMode.HALF_UP)
            .toPlainString()
            .replace(".", ",")
            .removeExcessRightZeros()
            .replace(",", ".")
    }

    private fun setParentColor(parentColor: Int?) {
        // A null color leaves all backgrounds as they are.
        parentColor?.apply {
            binding.apply {
                productFieldsScrollView.setBackgroundColor(parentColor)
                toolbarView.setBackgroundColor(parentColor)
                productFieldsLayout.setBackgroundColor(parentColor)
                priceLayout.setBackgroundColor(parentColor)
            }
        }
    }

    private fun updateCountUnitsHints(model: ProductCardModel) {
        // Product and service variations get hints naming the unit's short name, with a different
        // count text when isSigma5() is true; the pack hint is set only for products. Anything
        // else, including having no selected variation, gets generic hints.
        when {
            model.selectedVariation?.variationModelType == VariationModelType.PRODUCT ||
            model.selectedVariation?.variationModelType == VariationModelType.SERVICE -> {
                model.selectedVariation?.run {
                    binding.priceLabelEditText.textInputLayout.hint = resources.getString(
                        R.string.order_item_details_price_title_generic,
                        "1",
                        this.productUnitShortName
                    )
                    binding.weightEditText.textInputLayout.hint =
                        resources.getString(
                            if (requireContext().isSigma5()) R.string.product_details_count_title_generic_5
                            else R.string.product_details_count_title_generic, this.productUnitShortName
                        )
                    binding.plusMinusCountView.getHintTextView().text =
                        resources.getString(
                            if (requireContext().isSigma5()) R.string.product_details_count_title_generic_5
                            else R.string.product_details_count_title_generic, this.productUnitShortName
                        )

                    if (model.selectedVariation?.variationModelType == VariationModelType.PRODUCT) {
                        binding.weightInPackEditText.textInputLayout.hint =
                            resources.getString(
                                R.string.product_details_pack_title_generic,
                                this.productUnitShortName
                            )
                    }
                }
            }
            else -> {
                binding.priceLabelEditText.textInputLayout
                    .hint = resources.getString(R.string.order_item_details_price_title_service)
                binding.weightEditText.textInputLayout.hint =
                    resources.getString(R.string.product_details_count_title)
                binding.plusMinusCountView.getHintTextView().text =
                    resources.getString(R.string.product_details_count_title)
            }
        }
    }

    override fun onDestroy() {
        // Releases the Dagger component that providePresenter requested.
        val provider =
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider as ProductCardDependencyProvider
        provider.releaseProductCardComponent()
        super.onDestroy()
    }

    private fun removeWatchers() {
        binding.plusMinusCountView.countChangeCallback = null
        priceTextWatcher?.run { binding.priceLabelEditText.removeTextChangedListener(this) }
        weightTextWatcher?.run { binding.weightEditText.removeTextChangedListener(this) }
        // The weight watcher is also removed from the count field, because addWatchers attaches
        // the same instance to both.
        weightTextWatcher?.run { binding.productCountEditText.removeTextChangedListener(this) }
    }

    private fun addWatchers() {
        // Fresh instances replace the stored ones on each call. The weight watcher serves both the
        // weight field and the typed count, and, like the plus/minus counter callback, always
        // calls updateCount with true.
        priceTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                presenter.updatePrice(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }

        weightTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                presenter.updateCount(s.toString(), true)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
        binding.priceLabelEditText.addTextChangedListener(priceTextWatcher!!)
        binding.weightEditText.addTextChangedListener(weightTextWatcher!!)
        binding.productCountEditText.addTextChangedListener(weightTextWatcher!!)
        binding.plusMinusCountView.countChangeCallback = { count ->
            presenter.updateCount(count, true)
            true
        }
    }

    private fun addPackCountWatched() {
        val packCountTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                presenter.setPackCount(s.toString())
            }
        }
        // Attached once per updateWithTouchModeProduct call and never removed.
        binding.weightInPackEditTextTouchMode.addTextChangedListener(packCountTextWatcher)
    }

    private fun addProductNameWatcher() {
        val nameTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                presenter.setProductName(s.toString())
            }

        }
        binding.nameEditText.addTextChangedListener(nameTextWatcher)
    }
}
