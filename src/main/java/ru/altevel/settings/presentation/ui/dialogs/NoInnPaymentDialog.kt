/*
 * Shows a notice dialog that only closes. render calls the base hideViews, allows cancelling, and
 * gives the understand-labelled cancel button a dismiss action.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentDialogNoInnBinding

class NoInnPaymentDialog(context: Context): BaseQaslDialog(context) {
    override val contentLayout = R.layout.fragment_dialog_no_inn
    private lateinit var binding: FragmentDialogNoInnBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // view!! throws if the base dialog has no view once super.onCreate returns.
        binding = FragmentDialogNoInnBinding.bind(view!!)
    }

    override fun render() {
        hideViews()
        setCancellable(true)
        setCancelButton(R.string.understand) {
            dismiss()
        }
    }
}
