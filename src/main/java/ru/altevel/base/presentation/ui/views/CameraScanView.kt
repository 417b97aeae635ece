/*
 * Wraps two barcode engines in one layout and expects a fixed call order: setup() first, to choose
 * the engine and store the listener, then checkPermissions() or start(), and stop() when scanning
 * should end. The started flag is shared state that makes repeated start() or stop() calls do
 * nothing. Decoded text from the zxing callback goes through onCodeScanned, which applies the
 * repeat filter before the listener is called. The torch flag is kept in step with the zxing view
 * and is switched off by stop().
 */
package ru.altevel.base.presentation.ui.views

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.BarcodeCallback
import ru.altevel.base.databinding.ViewCameraScanBinding
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.utils.extensions.timber

/**
 * Camera barcode reader for devices without a hardware scanner. setup() picks the engine and the
 * listener, checkPermissions() asks for the camera, start() and stop() run and release it. The
 * torch button switches the flashlight.
 */
class CameraScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views are already children of this view.
     */
    private val binding = ViewCameraScanBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: ((String) -> Unit)? = null
    private var filterSameResult = false
    private var lastResult: String? = null
    /**
     * Null when zxing is the chosen engine; setup() sets it.
     */
    private var belritraManager: BelritraDataCaptureManager? = null
    private var torchOn = false
    private var started = false

    /**
     * A null result, or one without text, is ignored, so the listener only ever receives real
     * strings.
     */
    private val zxingCallback = BarcodeCallback { result ->
        val text = result?.text ?: return@BarcodeCallback
        onCodeScanned(text)
    }

    init {
        binding.torchButton.setOnClickListener {
            torchOn = !torchOn
            binding.zxingContainer.setTorch(torchOn)
        }
    }

    /**
     * [filterSameResult] drops a code equal to the one read just before it.
     */
    @JvmOverloads
    fun setup(
        activity: Activity,
        listener: (String) -> Unit,
        useBelritra: Boolean,
        filterSameResult: Boolean = false
    ) {
        this.listener = listener
        this.filterSameResult = filterSameResult
        // Cleared so the first code after a new setup() is never dropped as a repeat of an earlier
        // session.
        lastResult = null
        // createBelritraManager returns null when construction throws, so a failed Belritra setup
        // falls back to zxing in the same way as useBelritra false.
        belritraManager = if (useBelritra) createBelritraManager(activity) else null
        if (belritraManager != null) {
            binding.belritraContainer.viewVisible()
            binding.zxingContainer.viewGone()
        } else {
            binding.belritraContainer.viewGone()
            binding.zxingContainer.viewVisible()
        }
    }

    /**
     * Starts at once when the camera is allowed; otherwise asks for it, and the activity calls
     * start() back when the answer is yes.
     */
    fun checkPermissions(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            start()
        } else {
            // The answer goes to the activity under CAMERA_PERMISSION_REQUEST_CODE; this view
            // receives no callback of its own.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        }
    }

    fun start() {
        if (started) return
        started = true
        // Only the zxing engine is driven here; with a Belritra manager set, start() just marks
        // the view as started.
        if (belritraManager == null) {
            binding.zxingContainer.decodeContinuous(zxingCallback)
            binding.zxingContainer.resume()
        }
    }

    fun stop() {
        if (!started) return
        started = false
        // Turned off before pausing, so torchOn is false again and the next torch tap switches it
        // on.
        if (torchOn) {
            torchOn = false
            binding.zxingContainer.setTorch(false)
        }
        // Decoding stops before the camera pauses, the reverse of the order used in start().
        binding.zxingContainer.stopDecoding()
        binding.zxingContainer.pause()
    }

    private fun onCodeScanned(code: String) {
        // Only back-to-back repeats are dropped: with the filter on, A, A, B, A reaches the
        // listener as A, B, A. lastResult is updated even when the filter is off.
        if (filterSameResult && code == lastResult) return
        lastResult = code
        listener?.invoke(code)
    }

    private fun createBelritraManager(context: Context): BelritraDataCaptureManager? =
        try {
            BelritraDataCaptureManager(context)
        } catch (e: Exception) {
            timber().e(e, "Belritra camera is not available, zxing is used")
            null
        }

    companion object {
        /**
         * The code that BaseSearchFragment and the activities expect for the camera answer.
         */
        const val CAMERA_PERMISSION_REQUEST_CODE = 1001
    }
}
