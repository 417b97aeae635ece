/*
 * Lets the user pick one product type from a spinner and hands it to a callback. The spinner
 * labels come from ProductTypeHelper, in the same order as availableProductTypes. Each spinner
 * selection is stored, and the OK button passes the stored type on and then closes the dialog.
 */
package ru.altevel.mainmenu.presentation.menu.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.utils.ProductTypeHelper
import ru.altevel.mainmenu.databinding.DialogSelectProductTypeBinding

class SelectProductTypeDialog(
    context: Context,
    private val availableProductTypes: List<ProductType>,
    private val onProductTypeSelected: (ProductType) -> Unit,
) : BaseQaslDialog(context) {

    private lateinit var binding: DialogSelectProductTypeBinding

    override val contentLayout: Int = R.layout.dialog_select_product_type

    private var selectedProductType: ProductType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws if the base dialog has not produced its view by the time onCreate
        // runs.
        binding = DialogSelectProductTypeBinding.bind(requireNotNull(view))
    }

    override fun render() {
        binding.productTypeSpinner.setValues(
            availableProductTypes.map {
                ProductTypeHelper.mapProductTypeToString(context, it)
            }
        )

        binding.productTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position indexes availableProductTypes directly, which holds because the
                // spinner values were mapped from this list in the same order.
                selectedProductType = availableProductTypes[position]
                setOkButtonEnabled()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        setTitle(R.string.payment_history_select_product_type)
        setOkButton(R.string.apply) {
            // If no selection was ever reported, the dialog closes without calling the callback.
            selectedProductType?.also(onProductTypeSelected)
            dismiss()
        }
        setCancellable(true)
    }
}
