/*
 * Shows a camera barcode scanner in a dialog and hands the scanned code to the caller's listener.
 * render sets up the scan view with the activity, the code callback and a flag read from settings
 * preferences. show then has the view check camera permission, and the host calls
 * onCameraPermissionGranted to start scanning. A result is posted to the UI thread, passed on with
 * null turned into an empty string, and closes the dialog.
 */
package ru.altevel.base.presentation.ui.dialogs

import android.app.Activity
import android.os.Bundle
import ru.altevel.base.R
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.databinding.FragmentScanBarcodeDialogBinding
import ru.altevel.base.utils.extensions.timber

private const val USE_BELRITRA = "USE_BELRITRA"

class ScanBarcodeDialog(private val activity: Activity, private val listener: (String) -> Unit, private val text: String? = null) : BaseQaslDialog(activity) {

    override val contentLayout: Int? = R.layout.fragment_scan_barcode_dialog
    private lateinit var binding: FragmentScanBarcodeDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the dialog's existing view, so view must already be non-null here or the !!
        // throws.
        binding = FragmentScanBarcodeDialogBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.camera_scan_title)
        setCancelButton(R.string.close)
        setText(text)
        setCancellable(true)
        binding.cameraScanView.setup(activity, ::onCodeAdded, useBelritra)
    }

    override fun show() {
        super.show()
        binding.cameraScanView.checkPermissions(activity)
    }

    /**
     * Read from settings preferences on every access, defaulting to false when the key is absent.
     */
    private val useBelritra: Boolean
        get() {
            val bindDevicePreferences = SharedPreferencesProvider(activity).getSettingsPreferences()
            return bindDevicePreferences.getBoolean(USE_BELRITRA, false)
        }

    override fun dismiss() {
        // Stops the scan view before the base dismissal on every dismiss call, including the one
        // that follows a scan.
        binding.cameraScanView.stop()
        super.dismiss()
    }

    private fun onCodeAdded(barcode: String?) {
        // Runs the logging, listener and dismiss on the UI thread, whatever thread the scan view
        // calls back on.
        activity.runOnUiThread {
            timber().d("Scanned with camera: $barcode")
            listener.invoke(barcode ?: "")
            dismiss()
        }
    }

    fun onCameraPermissionGranted() {
        binding.cameraScanView.start()
    }
}
