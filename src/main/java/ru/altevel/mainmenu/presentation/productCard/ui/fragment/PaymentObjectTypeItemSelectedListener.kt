/*
 * Spinner listener that takes the entry at the chosen position in paymentObjectTypes and hands it
 * to the fragment's presenter.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment

import android.view.View
import android.widget.AdapterView

import ru.zenlalio.print.lib.data.model.PaymentObjectType

class PaymentObjectTypeItemSelectedListener(
    private val paymentObjectTypes: List<PaymentObjectType>,
    private val fragment: ProductCardFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position must be within paymentObjectTypes, so the list has to follow the spinner's
        // values in the same order.
        val selectedPaymentObjectType = paymentObjectTypes[position]
        fragment.presenter.selectPaymentObject(selectedPaymentObjectType)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
