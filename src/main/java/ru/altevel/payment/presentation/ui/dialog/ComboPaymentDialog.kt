/*
 * Confirmation dialog for a combined payment, with its own content layout and yes/no buttons; only
 * the no button is wired to the listener.
 */
package ru.altevel.payment.presentation.ui.dialog

import android.content.Context

import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.payment.R

class ComboPaymentDialog(context: Context, val listener: () -> Unit) : QaslInfoDialog(
    context,
    context.getString(R.string.pay_flow_combo_dialog_title)
) {

    override val contentLayout: Int? = R.layout.dialog_combo_payment

    override fun render() {
        super.render()
        setOkButton(R.string.pay_flow_combo_dialog_yes)
        // The listener runs on the no choice; the yes button is set without a callback.
        setCancelButton(R.string.pay_flow_combo_dialog_no, listener)
    }
}
