/*
 * Shows a dialog that collects a scanned code from one of two sources: hardware scanner key events
 * typed into an edit text, or, on a Sigma5 device, a camera scan view. Each code reaches
 * scannerResultListener on the main thread, and the dialog then closes if dismissAfterScan is set.
 * render wires both sources, show asks for camera permission, and dismiss stops the camera and
 * drops the key-event subscription. Builder gathers the options and copies them onto a new dialog.
 */
package ru.altevel.mainmenu.presentation.menu.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.widget.EditText
import androidx.annotation.DrawableRes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.zenlalio.qasl_reader_lib.hardware.CommonHidKeyEventProcessor
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.extensions.isSigma5
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.databinding.DialogQaslScannerBinding

/**
 * Settings preference key read by useBelritra; it defaults to false when absent and is passed to
 * the camera view setup.
 */
private const val USE_BELRITRA = "USE_BELRITRA"
private const val INITIAL_HIDE_DELAY_MS = 50L;

class ScannerQaslDialog(
    private val activity: Activity,
    private val title: String,
    private val text: String,
    @DrawableRes private val imgSrc: Int,
    private var filterCameraSameScanResult: Boolean) : BaseQaslDialog(activity) {

    /**
     * Assigned in onCreate, so render, show and dismiss must not run before it or the lateinit
     * access throws.
     */
    private lateinit var binding: DialogQaslScannerBinding

    /**
     * Holds the hardware scanner subscription; dismiss clears it so no result arrives after the
     * dialog closes.
     */
    private val disposables = CompositeDisposable()

    var scannerResultListener: (String) -> Unit = {}

    var dismissAfterScan = true

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog.
     */
    private val keyboardHandler = Handler()


    override val contentLayout: Int?
        get() = R.layout.dialog_qasl_scanner


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the base dialog has no view when this runs.
        binding = DialogQaslScannerBinding.bind(view!!)
    }

    override fun render() {
        setTitle(title)
        setText(text)
        // Non-Sigma5 devices show the static image and hide the camera, leaving the key-event path
        // as the only input.
        if (!context.isSigma5()) {
            setImageSource(imgSrc)
            binding.cameraScanView.viewGone()
        } else {
            binding.cameraScanView.viewVisible()
            binding.cameraScanView.setup(
                activity,
                this::dataMatrixReceivedAction,
                useBelritra(),
                filterCameraSameScanResult
            )
        }

        // Falls back to the localized close string when no cancel text was set.
        setCancelButton(cancelText ?: context.getString(R.string.close), cancelListener)
        binding.scannerEditText.apply {
            text.clear()
            // Runs 50 ms later and focuses the field so it receives scanner key events without
            // popping up the soft keyboard.
            keyboardHandler.postDelayed({ hideKeyBoard(this) }, INITIAL_HIDE_DELAY_MS)
        }

        // Hardware scanner input arrives as key events; the code is emitted once input settles
        val subject = PublishSubject.create<String>();
        // Debounce emits only the last value after 300 ms of silence, so values at 0 and 100 ms
        // yield just the second one, at 400 ms; trimEnd then turns "ABC\n\n" into "ABC".
        subject
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())
            .map { it.trimEnd('\n') }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    scannerResultListener(it)
                    if (dismissAfterScan) {
                        dismiss()
                    }
                },
                {
                    // An error ends this subscription, so later key events are no longer
                    // delivered; the dialog still closes when dismissAfterScan is set.
                    binding.timber().e(it)
                    if (dismissAfterScan) {
                        dismiss()
                    }
                })
            .addTo(disposables)

        val processor = CommonHidKeyEventProcessor(subject::onNext)

        binding.scannerEditText.apply {
            // The processor's result tells Android whether the key event was consumed.
            setOnKeyListener { _, _, keyEvent -> processor.onKeyEvent(keyEvent) }
        }
    }

    private fun useBelritra(): Boolean {
        return SharedPreferencesProvider(activity).getSettingsPreferences()
            .getBoolean(USE_BELRITRA, false)
    }

    fun onCameraPermissionGranted() {
        binding.cameraScanView.start()
    }

    override fun show() {
        super.show()
        // The caller must call onCameraPermissionGranted once permission is granted, since only
        // that starts the camera.
        binding.cameraScanView.checkPermissions(activity)
    }

    override fun dismiss() {
        // The camera is stopped and subscriptions are cleared before the base dismiss, so neither
        // source reports after closing.
        binding.cameraScanView.stop()
        disposables.clear()
        super.dismiss()
    }

    private fun hideKeyBoard(editText: EditText?) {
        editText?.apply {
            requestFocus()
            showSoftInputOnFocus = false
        }
    }

    fun clearScanInput() {
        binding.scannerEditText?.setText("")
    }

    fun dataMatrixReceivedAction(code: String) {
        // Camera results may arrive off the main thread; this moves the listener and dismiss onto
        // the UI thread.
        activity.runOnUiThread {
            scannerResultListener(code)
            if (dismissAfterScan) {
                dismiss()
            }
        }
    }

    class Builder(
        context: Context
    ) : BaseQaslDialog.BaseBuilder(context) {
        @DrawableRes
        private var imgSrc = 0
        private var dismissAfterScan = true
        private var scannerResultCallback: (String) -> Unit = {}
        private var filterCameraSameScanResult = false

        fun imgSrc(imgSrc: Int?): Builder {
            // A null image becomes 0, meaning no drawable resource.
            this.imgSrc = imgSrc ?: 0
            return this
        }

        fun scannerResultListener(scannerResultCallback: (String) -> Unit): Builder {
            this.scannerResultCallback = scannerResultCallback
            return this
        }

        fun dismissOnScan(dismiss: Boolean = true): Builder {
            this.dismissAfterScan = dismiss
            return this
        }

        fun addFilterSameScanResultOnSigma5(): Builder {
            this.filterCameraSameScanResult = true
            return this
        }

        override fun build(): ScannerQaslDialog {
            val dialog = ScannerQaslDialog(
                context as CoreActivity, title, text!!, imgSrc, filterCameraSameScanResult
            )
            dialog.setOkButton(okButtonText, okButtonClick)
            dialog.setCancelListener(cancelButtonClick)
            if (cancelButtonText != null) {
                dialog.setCancelButton(cancelButtonText!!, dialog.cancelListener)
            }
            dialog.scannerResultListener = this.scannerResultCallback
            dialog.dismissAfterScan = this.dismissAfterScan
            dialog.dismissOnOkButton = this.dismissOnOkButton
            return dialog
        }
    }
}
