/*
 * Renders the given url as a QR code image inside a cancellable dialog whose only button is close.
 * render has ZXing encode the url into a 256x256 BitMatrix. It copies the matrix into a row-major
 * ARGB pixel array, with set modules black and clear ones white, and shows the resulting bitmap.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.settings.R
import ru.altevel.settings.databinding.DialogQrCodePaymentConnectBinding

class QrCodePaymentConnectionDialog(
    context: Context,
    private val url: String
) : BaseQaslDialog(context) {

    override val contentLayout = R.layout.dialog_qr_code_payment_connect
    private lateinit var binding: DialogQrCodePaymentConnectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogQrCodePaymentConnectBinding.bind(view!!)
    }

    override fun render() {
        setCancellable(true)
        setCancelButton(R.string.close, null)

        setTitle(R.string.qr_pay_title)

        // ZXing's encode throws WriterException when the url cannot be encoded, and the exception
        // propagates out of render.
        val qrCode = QRCodeWriter().encode(
            url,
            BarcodeFormat.QR_CODE,
            256,
            256
        )
        val qrCodeBitmap = qrCode.run {
            val width = getWidth()
            val height = getHeight()
            val pixels = IntArray(width * height)
            for (i in 0 until height) {
                // This is the row start in the flat array. For width 256, pixel x=3 in row 2 lands
                // at 2*256+3 = 515.
                val offset = i * width
                for (j in 0 until width) {
                    // BitMatrix.get takes x (column j) first, then y (row i).
                    pixels[offset + j] = if (get(j, i)) BLACK else WHITE
                }
            }
            Bitmap.createBitmap(width, height, ARGB_8888).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        }

        binding.qrCodeImage.setImageBitmap(qrCodeBitmap)
    }
}
