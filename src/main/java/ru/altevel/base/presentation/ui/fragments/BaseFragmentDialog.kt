/*
 * Provides an abstract full-screen dialog fragment base. onCreate applies a no-title style.
 * onCreateView inflates a shared shell layout, and inflateView puts the subclass's contentLayout
 * into that shell's ViewStub. onStart then sizes the window and sets its background. Subclasses
 * supply only contentLayout and may override inflateView or configDialog. Messages appear as long
 * toasts through showSnackBar.
 */
package ru.altevel.base.presentation.ui.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import moxy.MvpAppCompatDialogFragment
import ru.altevel.base.R
import ru.altevel.base.presentation.ui.extensions.clearDialogFlags
import ru.altevel.base.presentation.ui.extensions.enableImmersiveMode
import ru.altevel.base.presentation.ui.extensions.isHorizontalOrientation
import ru.altevel.base.presentation.ui.extensions.isVerticalOrientation
import ru.altevel.base.presentation.ui.toasts.DynamicToast

abstract class BaseFragmentDialog : MvpAppCompatDialogFragment() {

    protected abstract val contentLayout: Int

    val verticalOrientation: Boolean
        get() = isVerticalOrientation()

    val horizontalOrientation: Boolean
        get() = isHorizontalOrientation()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or the style is not applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.QaslDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dialog_base, container, false)
            .apply {
                inflateView(this)
            }
    }

    @CallSuper
    override fun onStart() {
        // super.onStart shows the dialog, so immersive mode is enabled before it and the window is
        // configured after it.
        enableImmersiveMode()
        super.onStart()
        configDialog()
        clearDialogFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    protected open fun inflateView(view: View): View {
        // Replaces the stub with contentLayout and returns the inflated content view. A ViewStub
        // can be inflated only once, so this must run once per created view.
        return view.findViewById<ViewStub>(R.id.viewStub).run {
            layoutResource = contentLayout
            inflate()
        }
    }

    protected open fun configDialog() {
        // Does nothing when there is no dialog or window, as when the fragment is not shown as a
        // dialog.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.base_38_light
                    )
                )
            )
        }
    }

    fun showSnackBar(message: String, isError: Boolean) {
        // Posting to the UI thread lets callers on any thread use this. requireActivity and
        // requireContext throw if the fragment is detached.
        requireActivity().runOnUiThread {
            with(requireContext()) {
                (if (isError) {
                    DynamicToast.makeError(this, message, Toast.LENGTH_LONG)
                } else {
                    DynamicToast.make(this, message, Toast.LENGTH_LONG)
                }).show()
            }
        }
    }

    open fun showSnackBar(messageId: Int, isError: Boolean) {
        showSnackBar(getString(messageId), isError)
    }
}
