/*
 * Spinner listener that looks up the product type at the selected position and forwards it to the
 * fragment's presenter; the types list must follow the spinner's order.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment

import android.view.View
import android.widget.AdapterView

import ru.altevel.mainmenu.data.db.model.ProductType

class ProductTypeItemSelectedListener(
    private val types: List<ProductType>,
    private val fragment: ProductCardFragment
) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val type = types[position]
        fragment.presenter.selectProductType(type)
    }

}
