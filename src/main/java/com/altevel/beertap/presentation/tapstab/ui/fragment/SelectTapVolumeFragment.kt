/*
 * Shows a dialog for choosing how much to pour from one tap and adding it to the order. The tap id
 * goes in through the fragment arguments, and the presenter reads it when it is created. Liter
 * buttons and edits to the price or weight field are forwarded to the presenter. The presenter
 * pushes back the title, the formatted price and weight, the total and the right-button state.
 * Text watchers are detached while the presenter's values are written into the fields, so those
 * writes never come back to the presenter as user input.
 */
package com.altevel.beertap.presentation.tapstab.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import com.altevel.beertap.di.BeerTapDependencyProvider
import com.altevel.beertap.domain.model.BeerTapItemVM
import com.altevel.beertap.presentation.tapstab.contract.ISelectTapVolumeView
import com.altevel.beertap.presentation.tapstab.presenter.SelectTapVolumePresenter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.isTablet
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.utils.QaslUtil
import ru.altevel.beertap.R
import ru.altevel.beertap.databinding.FragmentSelectTapVolumeBinding
import ru.altevel.mainmenu.data.db.model.ProductVariation

/**
 * Bundle key used both by newInstance, which writes the tap id, and by providePresenter, which
 * reads it.
 */
private const val TAP_ID = "TAP_ID"

class SelectTapVolumeFragment() : BaseFragment(), ISelectTapVolumeView {

    companion object {
        /**
         * The UUID is stored as a Serializable in the arguments, so it is kept when the system
         * recreates the fragment and is read back in providePresenter.
         */
        fun newInstance(tapId: UUID): SelectTapVolumeFragment {
            val fragment = SelectTapVolumeFragment()
            val bundle = Bundle()
            bundle.putSerializable(TAP_ID, tapId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in inflateView; touching it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSelectTapVolumeBinding

    /**
     * Set by Dagger when inject runs in providePresenter, and also by the Moxy binder through its
     * bind method, so it must stay a non-private lateinit var.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SelectTapVolumePresenter

    override fun getStyle(): Style {
        return Style.DIALOG
    }

    /**
     * Injection has to run first, because the presenter field is read right after it. With no
     * arguments, tapId is left untouched. An argument that is not a UUID yields null.
     */
    @ProvidePresenter
    fun providePresenter(): SelectTapVolumePresenter {
        BeerTapDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        )
            .beerTapComponent.inject(this)
        presenter.apply {
            arguments?.let {
                val tapId: UUID? = run {
                    // Uses the typed getSerializable overload on newer SDKs; otherwise it casts
                    // with as?, which gives null instead of throwing.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(TAP_ID, UUID::class.java)
                    } else {
                        it.getSerializable(TAP_ID) as? UUID
                    }
                }
                this.tapId = tapId
            }
        }
        return presenter
    }

    override fun setupLeftButton() {

    }

    override fun setupRightButton() {
        showActionButton()
        rightButton?.setText(R.string.action_btn_add)
    }

    override val contentLayout: Int = R.layout.fragment_select_tap_volume

    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = FragmentSelectTapVolumeBinding.bind(it)
        }
    }

    /**
     * Kept in fields so that removeWatchers can detach the exact instances it attached; both are
     * null until the first addWatchers call.
     */
    private var priceTextWatcher: TextWatcher? = null
    private var weightTextWatcher: TextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tablets lay out the panels side by side, and phones stack them.
        binding.topPanelView.orientation =
            if (requireContext().isTablet()) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        binding.bottomPanelView.orientation =
            if (requireContext().isTablet()) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        binding.weightEditText.editText.filters =
            arrayOf<InputFilter>(QaslUtil.InputUtils.getInputFilter(4, 3))
        // 0.5 and 1.5 can be written exactly as doubles, so the BigDecimal(Double) constructor
        // yields exactly 0.5 and 1.5 here.
        binding.button05Liter.setOnClickListener { presenter.onClickLiterButton(BigDecimal(0.5)) }
        binding.button1Liter.setOnClickListener { presenter.onClickLiterButton(BigDecimal(1)) }
        binding.button15Liter.setOnClickListener { presenter.onClickLiterButton(BigDecimal(1.5)) }
        binding.button3Liter.setOnClickListener { presenter.onClickLiterButton(BigDecimal(3)) }
        // Attached last, after the filter is set, so the setup itself triggers no presenter
        // updates.
        addWatchers()
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun onRightActionBtnClick() {
        presenter.addItemToOrder()
    }

    /**
     * Only the variation's fullName is used; a null variation or name gives an empty title, and
     * tap is ignored.
     */
    override fun updateWithTap(tap: BeerTapItemVM?, variation: ProductVariation?) {
        setTitle(variation?.fullName.orEmpty())
    }

    // Rounds to two decimals and drops the fractional part when it is zero
    private fun getFormattedPriceValue(price: BigDecimal): String {
        // The comma swap and split isolate the fraction digits. For 12.5, scaling gives "12.50",
        // split gives ["12","50"] and the method returns "12.50"; for 12, it gives "12.00", then
        // ["12","00"], and returns "12".
        val value = price.setScale(2, RoundingMode.HALF_UP).toPlainString().replace(".", ",")
        val splited = value.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val finalPrice = if (splited.size == 2 && splited[1].toInt() == 0) {
            splited[0]
        } else {
            value
        }
        return finalPrice.replace(",", ".")
    }

    // Watchers are detached while the text is set programmatically
    override fun updatePriceForOneItem(price: BigDecimal) {
        removeWatchers()
        binding.priceLabelEditText.setText(getFormattedPriceValue(price))
        addWatchers()
    }

    override fun updateTotalAmount(amount: String) {
        binding.priceValue.text = amount
    }

    /**
     * Weight goes through the price formatter too, so 0.5 shows as "0.50" and 1 shows as "1".
     */
    override fun updateWeightForOneItem(weight: BigDecimal) {
        removeWatchers()
        binding.weightEditText.setText(getFormattedPriceValue(weight))
        addWatchers()
    }

    private fun removeWatchers() {
        priceTextWatcher?.let {
            binding.priceLabelEditText.removeTextChangedListener(it)
        }
        weightTextWatcher?.let {
            binding.weightEditText.removeTextChangedListener(it)
        }
    }

    /**
     * Creates new watcher instances on each call and overwrites the fields; callers remove the
     * previous ones first, so each field holds one watcher.
     */
    private fun addWatchers() {
        priceTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Sends the raw text, which can be empty or partly typed, and leaves parsing to
                // the presenter.
                presenter.updatePrice(s.toString())
            }
        }
        weightTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Edits to the weight field go to updateCount.
                presenter.updateCount(s.toString())
            }
        }
        // Both fields were assigned just above, so !! cannot throw here.
        binding.priceLabelEditText.addTextChangedListener(priceTextWatcher!!)
        binding.weightEditText.addTextChangedListener(weightTextWatcher!!)
    }

    /**
     * Loading state the presenter can show while the item is being added.
     */
    override fun startRightButtonProgress() {
        rightButton?.showLoadingState()
    }

    override fun stopRightButtonProgress() {
        rightButton?.hideLoadingState()
    }

    override fun setRightButtonEnabled(enabled: Boolean) {
        rightButton?.let {
            it.isEnabled = enabled
        }
    }
}
