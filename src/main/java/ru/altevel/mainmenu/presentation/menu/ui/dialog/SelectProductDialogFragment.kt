/*
 * Shows a dialog-styled fragment listing product candidates so the user can pick one after a scan.
 * newInstance builds a fresh instance, stores the weight barcode model, the scanned string and
 * both callbacks on it, and fills the adapter before any view exists. onViewCreated then attaches
 * that same adapter to a vertical list with dividers. Tapping a row passes the product, the stored
 * barcode model and the scanned string to onVariationClick, then dismisses. The optional dismiss
 * listener runs from onStop.
 */
package ru.altevel.mainmenu.presentation.menu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.FragmentDialogSelectProductVariationBinding
import ru.altevel.mainmenu.domain.model.ProductModel
import ru.altevel.mainmenu.domain.model.WeightBarcodeModel
import ru.altevel.mainmenu.presentation.menu.ui.adapter.ProductsAdapter

class SelectProductDialogFragment : BaseFragment() {

    companion object {
        fun newInstance(
            items: List<ProductModel>,
            weightBarcodeModel: WeightBarcodeModel?,
            initialScannedString: String?,
            onDismissListener: (() -> Unit)? = null,
            onVariationClick: (productModel: ProductModel, weightBarcodeModel: WeightBarcodeModel?, initialScannedString: String)
            -> Unit
        ) = SelectProductDialogFragment()
            .apply {
                this.weightBarcodeModel = weightBarcodeModel
                this.initialScannedString = initialScannedString
                this.onVariationClick = onVariationClick
                this.onDismissListener = onDismissListener
                // The adapter is created by its property initializer when the fragment is
                // constructed, so it can take items here before the view exists; they appear once
                // onViewCreated attaches it to the list.
                adapter.updateDataSet(items)
            }
    }

    /**
     * The lambda reads the fields at click time, so it sees the values newInstance set;
     * onVariationClick is lateinit and must be assigned before any row is clicked. A null scanned
     * string is passed on as an empty string.
     */
    private val adapter: ProductsAdapter = ProductsAdapter { productModel ->
        onVariationClick(
            productModel,
            weightBarcodeModel,
            initialScannedString ?: ""
        )
        dismiss()
    }

    override fun getStyle(): Style = Style.DIALOG
    override val contentLayout: Int = R.layout.fragment_dialog_select_product_variation

    lateinit var onVariationClick: (productModel: ProductModel, weightBarcodeModel: WeightBarcodeModel?, initialScannedString: String) -> Unit
    private var initialScannedString: String? = null
    private var weightBarcodeModel: WeightBarcodeModel? = null

    private var onDismissListener: (() -> Unit)? = null

    private lateinit var binding: FragmentDialogSelectProductVariationBinding

    override fun inflateView(view: View): View {
        val view = super.inflateView(view)
        binding = FragmentDialogSelectProductVariationBinding.bind(view)
        return view
    }

    /**
     * onStop runs on every stop of the fragment, not only on dismissal, so the listener can also
     * fire when the screen is merely hidden.
     */
    override fun onStop() {
        super.onStop()
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.choose_product_or_variation)
        // The list is set up only while a context is attached; otherwise the adapter stays
        // unattached and nothing is shown.
        context?.let { context ->
            val rv = binding.recyclerView
            rv.layoutManager = LinearLayoutManager(context)
            rv.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            rv.adapter = adapter
        }
    }

    override fun setupLeftButton() {
        hideBackButtonHorizontal()
    }

    /**
     * The left action closes the dialog without calling onVariationClick.
     */
    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun setupRightButton() {
        hideActionButton()
    }
}
