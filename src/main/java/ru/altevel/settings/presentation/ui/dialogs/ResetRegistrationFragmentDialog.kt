/*
 * Lets the user choose between saving and resetting data, configured by a serialized Params
 * argument. newInstance stores Params in arguments, and onViewCreated reads them back before
 * filling the texts and reset option. Confirming reports the choice to the parent fragment through
 * onActivityResult, then dismisses. Declining dismisses this dialog and, when the parent is a
 * BaseFragmentDialog, the parent as well.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic
import ru.altevel.base.presentation.ui.extensions.clearDialogFlags
import ru.altevel.base.presentation.ui.extensions.enableImmersiveMode
import ru.altevel.base.presentation.ui.fragments.BaseFragmentDialog
import ru.altevel.settings.R
import ru.altevel.settings.databinding.FragmentDialogChooseVariantResetRegistrationBinding
import ru.altevel.settings.presentation.model.Params

class ResetRegistrationFragmentDialog :
    DialogFragment() {

    companion object {
        private const val PARAM_KEY = "PARAM_KEY"

        const val TAG = "ResetRegistrationFragmentDialog"

        @JvmStatic
        fun newInstance(params: Params): ResetRegistrationFragmentDialog =
            ResetRegistrationFragmentDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_KEY, params)
                }
            }
    }

    private var _binding: FragmentDialogChooseVariantResetRegistrationBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentDialogChooseVariantResetRegistrationBinding == null")

    private var param: Params? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentDialogChooseVariantResetRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        isCancelable = false
        val background = ColorDrawable(Color.TRANSPARENT)
        dialog.window?.setBackgroundDrawable(background)
        setStyle(STYLE_NO_TITLE, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments must be read before initView, which uses param to fill the texts.
        initArgs()

        initView()
    }

    override fun onStart() {
        // This is called before super.onStart, which shows the dialog. FLAG_NOT_FOCUSABLE is
        // cleared only after the dialog is shown.
        enableImmersiveMode()
        super.onStart()
        clearDialogFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    private fun initView() {
        with(binding) {
            negativeButton.setOnClickListener {
                dismiss()

                (parentFragment as? BaseFragmentDialog)?.dismiss()
            }

            positiveButton.setOnClickListener {
                // When shown from ResetRegistrationFragment, parentFragment is that fragment,
                // which forwards this code to its presenter. The host activity's intent is passed
                // as the data.
                parentFragment?.onActivityResult(
                    createRequestCode(),
                    Activity.RESULT_OK,
                    activity?.intent
                )
                dismiss()
            }

            with(param) {
                this?.let {
                    // title and message are string resource ids. A null id leaves the layout's
                    // text in place, and a null param skips this whole block.
                    it.title?.let {resTitle ->
                        subTitleTextView.text = getString(resTitle)
                    }
                    it.message?.let {resMessage ->
                        messageTextView.text = getString(resMessage)
                    }

                    // The reset option can be picked only when hardReset is true.
                    resetDataRadioButton.isEnabled = it.hardReset
                }
            }
        }
    }

    private fun initArgs() {
        arguments?.let {
            // The typed getSerializable overload is used only above TIRAMISU. Otherwise the as?
            // cast gives null for a value that is not Params, and missing arguments leave param
            // null.
            param = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PARAM_KEY, Params::class.java)
            } else {
                it.getSerializable(PARAM_KEY) as? Params
            }
        }
    }

    private fun createRequestCode(): Int {
        // Save is checked first. With neither button checked the result is 0, which matches
        // neither ResetRegistrationFragment code.
        return when {
            binding.saveDataRadioButton.isChecked -> ResetRegistrationFragment.SAVE_DATA_REQUEST_CODE
            binding.resetDataRadioButton.isChecked -> ResetRegistrationFragment.RESET_DATA_REQUEST_CODE
            else -> 0
        }
    }
}
