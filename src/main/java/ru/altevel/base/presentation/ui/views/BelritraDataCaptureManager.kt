package ru.altevel.base.presentation.ui.views

import android.content.Context
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.area.RadiusLocationSelection
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSource
import com.belritra.datacapture.core.time.TimeInterval
import ru.altevel.base.data.prefs.SharedPreferencesProvider

/**
 * Construction reads the license key, claims the default camera and builds the capture mode; it
 * throws when no camera is available.
 */
class BelritraDataCaptureManager(context: Context) {
    val dataCaptureContext: DataCaptureContext
    var camera: Camera? = null
    var barcodeCapture: BarcodeCapture

    init {
        val pref = SharedPreferencesProvider(context).getScannerSharedPreferences()
        // getString may return null, so the fallback keeps the key non-null.
        val key = pref.getString("BELRITRA_KEY", "") ?: ""
        // Initialize the Data Capture Context with your license key.
        dataCaptureContext = DataCaptureContext.forLicenseKey(key)

        // Use the recommended camera settings for the BarcodeCapture mode.
        val cameraSettings = BarcodeCapture.createRecommendedCameraSettings()

        // Use the default camera and set it as the frame source of the context.
        camera = Camera.getDefaultCamera(cameraSettings)

        // getDefaultCamera returns null when no camera can be provided; stopping here means the
        // cast below always has a camera.
        if (camera == null) {
            throw IllegalStateException("Sample depends on a camera, which failed to initialize.")
        }

        dataCaptureContext.setFrameSource(camera as FrameSource)

        // Create the barcode capture mode with the settings built below.
        val settings = getBarcodeCaptureSettings()
        barcodeCapture = BarcodeCapture.forDataCaptureContext(dataCaptureContext, settings)
    }

    /**
     * A new settings object is built on each call; init calls this only once.
     */
    private fun getBarcodeCaptureSettings(): BarcodeCaptureSettings {
        val settings = BarcodeCaptureSettings()

        // Enable the supported symbologies.
        settings.enableSymbology(Symbology.EAN13_UPCA, true)
        settings.enableSymbology(Symbology.EAN8, true)
        settings.enableSymbology(Symbology.QR, true)
        settings.enableSymbology(Symbology.CODE11, true)
        settings.enableSymbology(Symbology.CODE25, true)
        settings.enableSymbology(Symbology.CODE32, true)
        settings.enableSymbology(Symbology.DATA_MATRIX, true)
        settings.enableSymbology(Symbology.CODE39, true)
        settings.enableSymbology(Symbology.CODE128, true)

        // Filter out repeated reads of the same code within one second.
        settings.codeDuplicateFilter = TimeInterval.seconds(1f)

        // Select barcodes at the point of interest only.
        settings.locationSelection = RadiusLocationSelection(
            FloatWithUnit(0.0f, MeasureUnit.FRACTION)
        )

        // Also read light-on-dark Data Matrix codes.
        val symbologySetting = settings.getSymbologySettings(Symbology.DATA_MATRIX)
        // This flag is set per symbology, so only Data Matrix reads inverted codes here.
        symbologySetting.isColorInvertedEnabled = true

        return settings
    }
}
