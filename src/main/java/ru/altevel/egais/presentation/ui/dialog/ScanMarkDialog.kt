/*
 * Asks the user to scan an alcohol mark and passes each code to stampListener. On devices where
 * isSigma5 is true, the camera view is set up and shown; on others, a static image is shown
 * instead. A hidden input field with a text watcher is wired in both cases. show suppresses the
 * soft keyboard on that field and checks camera permissions, and dismiss stops the camera. Callers
 * can reset the field with clearInput and show the remaining count with updateMarkCount.
 */
package ru.altevel.egais.presentation.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import androidx.annotation.LayoutRes
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.extensions.isSigma5
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.InputTextWatcher
import ru.altevel.egais.R
import ru.altevel.egais.databinding.ScanMarkBinding

/**
 * This is the settings key read by useBelritra; an absent key means false.
 */
private const val USE_BELRITRA = "USE_BELRITRA"

class ScanMarkDialog @JvmOverloads constructor(
    private val activity: Activity,
    private val marksCount: Int = 1,
    private val cancelClick: () -> Unit,
    private val stampListener: (String) -> Unit
) : BaseQaslDialog(activity) {
    @LayoutRes
    override val contentLayout: Int? = R.layout.scan_mark

    private lateinit var binding: ScanMarkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScanMarkBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.egais_order_alcohol_body)
        setCancelButton(R.string.cancel, cancelClick)
        val isSigma5 = context.isSigma5()
        // Only the Sigma 5 branch calls setup, so the camera view is configured only when it is
        // visible.
        if (!isSigma5) {
            setImageSource(R.drawable.ic_datamatrix_alcohol)
            binding.cameraScanView.viewGone()
        } else {
            binding.cameraScanView.viewVisible()
            binding.cameraScanView.setup(activity, stampListener, useBelritra())
        }

        // The watcher is attached in both branches, so the hidden field stays an input path even
        // when the camera is shown.
        binding.hiddenBarcodeHolder.addTextChangedListener(InputTextWatcher(stampListener))
    }

    override fun show() {
        super.show()
        // After a 50 ms delay, the field takes focus with on-screen input disabled, so it can
        // receive text without the keyboard appearing.
        binding.hiddenBarcodeHolder.postDelayed({ hideKeyBoard(binding.hiddenBarcodeHolder) }, 50)
        binding.cameraScanView.checkPermissions(activity)
    }

    override fun dismiss() {
        binding.cameraScanView.stop()
        super.dismiss()
    }

    private fun hideKeyBoard(editText: EditText?) {
        editText?.apply {
            requestFocus()
            setShowSoftInputOnFocus(false)
        }
    }

    private fun useBelritra(): Boolean {
        // This builds a new provider and reads the setting on every call, so the current value is
        // used each time render runs.
        return SharedPreferencesProvider(activity).settingsPreferences.getBoolean(USE_BELRITRA, false)
    }

    fun clearInput() {
        // Setting text also fires the attached watcher, this time with an empty value.
        binding.hiddenBarcodeHolder.setText("")
    }

    fun updateMarkCount(countLeft: Int) {
        // With countLeft = 3, the text is the title string followed by " (" + egais_mark_count
        // formatted with 3 + ")". The resource must therefore hold an integer placeholder.
        val markCount = context.getString(R.string.egais_order_alcohol_body) +
                " (${context.getString(R.string.egais_mark_count).format(countLeft)})"
        setText(markCount)
    }
}
