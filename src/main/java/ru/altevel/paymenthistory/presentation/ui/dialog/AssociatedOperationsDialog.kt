/*
 * Shows the given payment history items as a list in a dialog with a close button, and hands the
 * tapped item to a callback. onCreate binds the dialog's view, render fills the list, and each tap
 * goes through clickAction to onClick before the dialog closes.
 */
package ru.altevel.paymenthistory.presentation.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.databinding.FragmentAssociatedOperationsBinding
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.paymenthistory.presentation.ui.adapter.PaymentHistoryListAdapter

class AssociatedOperationsDialog(
    val items: List<PaymentHistoryItemVM>,
    val onClick: (PaymentHistoryItemVM) -> Unit,
    context: Context
) : BaseQaslDialog(context) {

    private lateinit var binding: FragmentAssociatedOperationsBinding

    override val contentLayout: Int? = R.layout.fragment_associated_operations

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // view!! throws if the view is absent; render reads the lateinit binding, so this must
        // have run first.
        binding = FragmentAssociatedOperationsBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.associated_many_select_title)
        // Each tap on a row goes to clickAction rather than straight to onClick, so the dialog
        // also closes.
        val adapter = PaymentHistoryListAdapter(true, ::clickAction)
        binding.associatedRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AssociatedOperationsDialog.context)
            this.adapter = adapter
        }
        adapter.setItems(items)
        setCancelButton(R.string.close)
    }

    private fun clickAction(item: PaymentHistoryItemVM) {
        onClick.invoke(item)
        // Runs after onClick, so the callback is invoked while the dialog is still showing.
        dismiss()
    }
}
