/*
 * Offers two refund choices for a card payment; tapping either option runs the matching callback
 * supplied by the caller and then closes the dialog.
 */
package ru.altevel.paymenthistory.presentation.ui.dialog

import android.content.Context
import android.os.Bundle

import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.FragmentSelectRefundOptionBinding

class SelectCardRefundOptionDialog(val commonRefund: () -> Unit,
                                   val cancelRefund: () -> Unit,
                                   context: Context) : BaseQaslDialog(context) {

    override val contentLayout: Int? = R.layout.fragment_select_refund_option

    private lateinit var binding: FragmentSelectRefundOptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSelectRefundOptionBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.return_operation_refund)
        binding.cancelOptionView.setOnClickListener {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            cancelRefund.invoke()
            dismiss()
        }
        binding.refundOptionView.setOnClickListener {
            commonRefund.invoke()
            dismiss()
        }
        // No handler is passed for the footer button, so neither callback runs from it.
        setCancelButton(R.string.close)
    }

}
