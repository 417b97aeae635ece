/*
 * A contract for activities that open a camera scanner. Its default method interprets the
 * permission request result. A grant leads to onCameraPermissionGranted, while a denial hides the
 * scanner and shows an error toast. The implementer supplies the four abstract members, and the
 * caller passes the request code and result arrays.
 */
package ru.altevel.base.presentation.ui.activities

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast

import ru.altevel.base.R
import ru.altevel.base.presentation.ui.toasts.DynamicToast
import ru.altevel.base.utils.extensions.timber

interface IScanCameraActivity {
    /**
     * Вызывается, когда разрешение на камеру предоставлено
     */
    fun onCameraPermissionGranted()

    /**
     * Вызывает соответсвующий фрагмент для показа сканера
     */
    fun showScannerDialog()

    /**
     * Переключить видимость кнопки сканирования
     */
    fun changeScannerButtonVisibility(visible: Boolean)

    /**
     * Закрывает фрагмент, в котором показывается сканер
     */
    fun hideScannerDialog()

    /**
     * Results with a different request code are ignored. Only grantResults[0] is checked, and an
     * empty array counts as a denial.
     */
    fun onRequestCameraPermissionResult(
        context: Context,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                timber().i("Camera permission granted")
                onCameraPermissionGranted()
            } else {
                timber().i("Camera permission denied")
                hideScannerDialog()
                DynamicToast.makeError(
                    context,
                    context.resources.getString(R.string.camera_scan_no_permission),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
