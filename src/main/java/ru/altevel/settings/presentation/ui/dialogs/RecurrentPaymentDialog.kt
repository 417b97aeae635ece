/*
 * Displays an informational dialog with a single way out. render calls the base hideViews, makes
 * the dialog cancellable, and wires the understand-labelled cancel button to dismiss.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentDialogRecurrentBinding

class RecurrentPaymentDialog(context: Context) : BaseQaslDialog(context) {
    override val contentLayout = R.layout.fragment_dialog_recurrent
    private lateinit var binding: FragmentDialogRecurrentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding needs the base dialog's view after super.onCreate, and view!! throws if that
        // view is absent.
        binding = FragmentDialogRecurrentBinding.bind(view!!)
    }

    override fun render() {
        hideViews()
        setCancellable(true)
        setCancelButton(R.string.understand) {
            dismiss()
        }
    }
}
