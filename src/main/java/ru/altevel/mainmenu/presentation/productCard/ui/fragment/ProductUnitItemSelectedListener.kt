/*
 * Spinner listener that looks up the unit at the selected position and forwards it to the
 * fragment's presenter; productUnits must follow the spinner's order.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment

import android.view.View
import android.widget.AdapterView

import ru.altevel.mainmenu.data.db.model.ProductUnit

class ProductUnitItemSelectedListener(
    private val productUnits: List<ProductUnit>,
    private val fragment: ProductCardFragment
) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val unit = productUnits[position]
        fragment.presenter.selectProductUnit(unit)
    }

}
