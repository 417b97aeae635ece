/*
 * Spinner listener that turns a selected position into a product type and hands it to the
 * fragment's presenter. The types list must be in the same order as the spinner entries. An empty
 * selection is ignored.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import android.view.View
import android.widget.AdapterView

import ru.altevel.mainmenu.data.db.model.ProductType

internal class ProductTypeSelectedListener(
    private val types: List<ProductType>,
    private val fragment: CreateProductFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position outside types throws IndexOutOfBoundsException.
        val productType = types[position]
        fragment.presenter.selectProductType(productType)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // nothing
    }
}
