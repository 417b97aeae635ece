/*
 * Confirmation dialog with cancel and continue buttons. The host activity must implement
 * MultipleSnoConfirmListener, which onAttach checks before any button can be pressed. Continue
 * notifies that listener and then dismisses, while cancel only dismisses. The view binding exists
 * only between onCreateView and onDestroyView, and newInstance makes the dialog non-cancelable, so
 * only the buttons close it.
 */
package ru.altevel.order.presentation.sno.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.altevel.mainmenu.presentation.menu.ui.MultipleSnoConfirmListener
import ru.altevel.order.R
import ru.altevel.order.databinding.FragmentDialogSnoMultipleCheckBinding

class MultipleSnoCheckDialogFragment : DialogFragment() {

    private var _binding: FragmentDialogSnoMultipleCheckBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentDialogSnoMultipleCheckBinding == null")

    private lateinit var listener: MultipleSnoConfirmListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Rethrows a failed cast with a message that names the activity.
            listener = activity as MultipleSnoConfirmListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement MultipleSnoConfirmListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDialogSnoMultipleCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout's own background define the dialog's
        // visible shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        return dialog
    }

    private fun initListener() {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.continueButton.setOnClickListener {
            // The listener is told before dismiss, while the fragment is still attached.
            listener.snoContinueButtonClicked()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        _binding = null
    }

    companion object {

        const val TAG = "MultipleSnoCheckDialogFragment"

        @JvmStatic
        fun newInstance():  MultipleSnoCheckDialogFragment {
           return  MultipleSnoCheckDialogFragment().apply {
                // Back presses and outside touches do not close the dialog.
                isCancelable = false
            }
        }
    }
}
