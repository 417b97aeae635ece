/*
 * Shows the given storehouses as a list in a dialog and, when one is tapped, passes its id
 * together with the removedGtins given at construction to clickAction, then closes. render builds
 * a StorehousesListAdapter and gives it onItemClick, so a row tap comes back to this dialog.
 * binding is only assigned in onCreate, so render must not run before it or the lateinit read
 * throws.
 */
package ru.altevel.upd.presentation.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.upd.R
import ru.altevel.upd.data.network.model.Storehouse
import ru.altevel.upd.data.network.model.UpdDocumentInnerErrorDetails
import ru.altevel.upd.databinding.DialogUpdStorehousesBinding
import java.util.UUID

class SelectStorehouseDialog(context: Context,
        private val storehouses: List<Storehouse>,
        private val removedGtins: List<UpdDocumentInnerErrorDetails>?,
        private val clickAction: (storehouseId: UUID, removedGtins: List<UpdDocumentInnerErrorDetails>?) -> Unit
) : BaseQaslDialog(context) {

    private lateinit var binding: DialogUpdStorehousesBinding

    override val contentLayout: Int? = R.layout.dialog_upd_storehouses

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException if the base dialog has no view yet at this point.
        binding = DialogUpdStorehousesBinding.bind(requireNotNull(view))
    }

    override fun render() {
        setTitle(R.string.upd_select_storehouse)
        setCancelButton(R.string.cancel) { dismiss() }

        // A new adapter is made on each render and is filled with the full storehouses list.
        val adapter = StorehousesListAdapter(::onItemClick)
        binding.storehousesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.storehousesRecyclerView.adapter = adapter

        adapter.setItems(storehouses)
    }

    private fun onItemClick(storehouseId: UUID) {
        // removedGtins is handed over unchanged and may be null; the callback runs before the
        // dialog is dismissed.
        clickAction(storehouseId, removedGtins)
        this.dismiss()
    }

}
