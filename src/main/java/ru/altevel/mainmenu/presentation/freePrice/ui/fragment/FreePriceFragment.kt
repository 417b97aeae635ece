/*
 * Shows an on-screen calculator for entering a free-form price, optionally as "price × quantity",
 * and checks the entered text as it changes. Key presses go to the presenter, which answers
 * through updateContent and updateNds. updateContent then decides from that text which of the
 * multiply and check buttons are enabled. The presenter is built through providePresenter, which
 * runs dependency injection. It is loaded in onViewCreated only after the binding, the initial "0"
 * and the padding are in place.
 */
package ru.altevel.mainmenu.presentation.freePrice.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.FragmentNewFreePriceBinding
import ru.altevel.mainmenu.di.MainMenuDependencyProvider
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.ProductCardModel
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.freePrice.contract.IFreePriceView
import ru.altevel.mainmenu.presentation.freePrice.presenter.NewFreePricePresenter
import ru.altevel.mainmenu.presentation.menu.ui.ChangeMenuListener
import ru.altevel.mainmenu.presentation.menu.ui.dialog.SelectProductDialogFragment
import ru.altevel.mainmenu.presentation.menu.ui.fragment.BaseMenuFragment
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment

class FreePriceFragment : BaseMenuFragment<NewFreePricePresenter, IFreePriceView>(), IFreePriceView {

    private lateinit var binding: FragmentNewFreePriceBinding

    @InjectPresenter
    @Inject
    override lateinit var presenter: NewFreePricePresenter

    @LayoutRes
    override val contentLayout: Int = R.layout.fragment_new_free_price

    override fun inflateView(view: View): View {
        val inflated = super.inflateView(view)
        // The binding is created here because onViewCreated, bindClicks and every view callback
        // read it. Any access before inflateView throws for an uninitialised lateinit.
        binding = FragmentNewFreePriceBinding.bind(inflated)
        return inflated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an empty display is reset to "0", which also disables both buttons and greys the
        // text. Text already present in the view is left as it is.
        if (binding.priceTextView.text.isEmpty()) {
            updateContent("0")
        }

        val ndsBottomPadding: Int
        // Vertical layout: 32-gap bottom padding with the tax text at top-end. Otherwise: 16-gap
        // padding with the text at bottom-end.
        if (verticalOrientation) {
            ndsBottomPadding = resources.getDimensionPixelSize(R.dimen.common_gap_32)
            binding.ndsTextView.gravity = Gravity.TOP or Gravity.END
        } else {
            ndsBottomPadding = resources.getDimensionPixelSize(R.dimen.common_gap_16)
            binding.ndsTextView.gravity = Gravity.BOTTOM + Gravity.END
        }
        binding.ndsTextView.setPadding(
            0, 0,
            0, ndsBottomPadding
        )

        // Runs after the "0" default, so any content the presenter pushes while loading replaces
        // it.
        presenter.load()

        bindClicks()
    }

    override fun onResume() {
        super.onResume()
        presenter.makeTestingActionsIfNeeded()
    }

    private fun bindClicks() {
        with(binding.calculatorLayout) {
            setOnDigitClickListener { presenter.onDigitButtonClick(it.toString()) }
            setBackClickListener { presenter.onBackButtonClick() }
            setCommaClickListener { presenter.onCommaButtonClick() }
            // The keypad's done key goes through onCheck, so it is ignored whenever the check
            // button is disabled.
            setDoneClickListener { onCheck() }
        }
        binding.multiplyButton.setOnClickListener { presenter.onMultiplyButtonClick() }
        binding.checkButton.setOnClickListener { onCheck() }
    }

    /**
     * Shared by the check button and the done key. It sends the localized default product name,
     * and does so only while updateContent keeps the check button enabled.
     */
    private fun onCheck() {
        if (binding.checkButton.isEnabled) {
            presenter.onCheckButtonClick(getString(R.string.free_price_default_product_name))
        }
    }

    override fun updateNds(nds: String) {
        binding.ndsTextView.text = nds
    }

    override fun updateContent(price: String) {
        // Only the displayed text gets the spaced sign. All checks below use the raw price string.
        binding.priceTextView.text = price.replace(MULTIPLY_SIGN, " \u00d7 ")

        // Only zeros entered: nothing can be confirmed yet
        val mrpDigits = price.filter { it.isDigit() }
        // Digits from both factors count here. For example, "0,00" gives "000" and disables both
        // buttons, and an empty string also passes this check.
        if (mrpDigits.all { it == '0' }) {
            binding.multiplyButton.isEnabled = false
            binding.checkButton.isEnabled = false
            binding.priceTextView.setTextColor(requireContext().getAttrColorId(R.attr.base_38))

        } else {
            if (price.contains(MULTIPLY_SIGN)
                && !price.endsWith(MULTIPLY_SIGN)
            ) {
                // split always yields at least two parts here because the sign is present and not
                // trailing. Only the part right after the first sign is checked, so "12×0" gives
                // "0", which greys and disables both buttons.
                val quantityDigits = price
                    .split(MULTIPLY_SIGN)[1]
                    .filter { it.isDigit() }
                if (quantityDigits.all { it == '0' }) {
                    binding.multiplyButton.isEnabled = false
                    binding.checkButton.isEnabled = false
                    binding.priceTextView.setTextColor(requireContext().getAttrColorId(R.attr.base_38))

                    return
                }
            }

            // A complete product such as "12×3" allows confirming but not a second multiplication.
            if (price.contains(MULTIPLY_SIGN)
                && !price.endsWith(MULTIPLY_SIGN)
                && !price.endsWith(COMMA_SIGN)
            ) {
                binding.multiplyButton.isEnabled = false
                binding.checkButton.isEnabled = true
                binding.priceTextView.setTextColor(requireContext().getAttrColorId(R.attr.base_00))

            } else if (price.endsWith(MULTIPLY_SIGN)) {
                binding.multiplyButton.isEnabled = false
                binding.checkButton.isEnabled = false
                binding.priceTextView.setTextColor(requireContext().getAttrColorId(R.attr.base_00))

            } else if (price.endsWith(MULTIPLY_SIGN) || price.endsWith(COMMA_SIGN)) {
                binding.multiplyButton.isEnabled = false
                binding.checkButton.isEnabled = false
                binding.priceTextView.setTextColor(requireContext().getAttrColorId(R.attr.base_00))

            } else {
                // A plain nonzero price such as "12" enables both multiplying and confirming.
                binding.multiplyButton.isEnabled = true
                binding.checkButton.isEnabled = true
                binding.priceTextView.setTextColor(requireContext().getAttrColorId(R.attr.base_00))
            }
        }
    }

    override fun showSnackBarError(message: String?, isError: Boolean) {
        // A null message becomes an empty toast. isError picks the ERROR style, otherwise DEFAULT.
        super.showToast(message ?: "", if (isError) ToastType.ERROR else ToastType.DEFAULT)
    }

    override fun showSnackBarError(messageId: Int, isError: Boolean) {
        showSnackBarError(getString(messageId), isError)
    }

    override fun showOrderScreen() {
        // Does nothing unless the host activity implements ChangeMenuListener and the layout is
        // vertical.
        if (requireActivity() is ChangeMenuListener && verticalOrientation)
            (requireActivity() as ChangeMenuListener).showOrder()
    }

    override fun closeShift() {
        startActivity(uiProvider.getShiftActivity(true))
    }

    override fun showProductDialog(
        variations: List<ProductModel>,
        weightBarcodeModel: WeightBarcodeModel?,
        initialScannedString: String?,
    ) {

        // The fourth argument is passed as null. The chosen product, unit code and clean code go
        // to the presenter, whose second callback shows the zero-price warning toast.
        SelectProductDialogFragment
            .newInstance(
                variations,
                weightBarcodeModel,
                initialScannedString,
                null
            ) { product, productCodeUom, cleanCode ->
                presenter.onProductSelected(product, productCodeUom, cleanCode) { _, _ ->
                    showToast(R.string.price_is_zero_put_mrp, ToastType.WARNING)
                }
            }
            .show(requireFragmentManager(), SelectProductDialogFragment::class.simpleName)
    }

    override fun showProductDetailsDialog(model: AddFreePriceItemModel) {
        // A card already registered under this tag in the activity's manager blocks a second one
        // from being shown.
        activity?.supportFragmentManager?.findFragmentByTag(ProductCardFragment::class.java.name)
            ?: ProductCardFragment.newInstance(
                ProductCardModel(model)
            ).show(
                requireActivity().supportFragmentManager,
                ProductCardFragment::class.java.name
            )
    }

    /**
     * Moxy calls this to build the presenter. inject fills the presenter field, and that same
     * instance is returned and later assigned back through the binder.
     */
    @ProvidePresenter
    fun providePresenter(): NewFreePricePresenter {
        ((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider() as MainMenuDependencyProvider)
            .getMainMenuComponent().inject(this)
        return presenter
    }

    companion object {

        @JvmStatic
        fun newInstance() = FreePriceFragment()
    }
}
