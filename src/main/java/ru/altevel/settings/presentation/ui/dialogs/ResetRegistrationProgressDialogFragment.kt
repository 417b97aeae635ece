/*
 * Shows a dialog built from a view-binding layout. The binding exists only from onCreateView to
 * onDestroyView. onCreateDialog makes the dialog non-cancelable and gives its window a transparent
 * background, so only the inflated layout is visible.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentDialogProgressResetRegistrationBinding

/**
 * Progress shown while the registration is being reset; the parent closes it when done.
 */
class ResetRegistrationProgressDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ResetRegistrationProgressDialogFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; it must not be read outside that span.
     */
    private var _binding: FragmentDialogProgressResetRegistrationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog attaches the returned root itself.
        _binding = FragmentDialogProgressResetRegistrationBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the binding, and the views it references, are not kept alive after the
        // view is destroyed.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The reset can't be interrupted, so the dialog ignores back and outside touches.
        isCancelable = false
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        return dialog
    }
}
