/*
 * Shows a QR code for a payment and then the payment result, acting as the Moxy view for
 * PayFlowQrCodePresenter. newInstance stores the script and original sum in the arguments, and
 * providePresenter reads them back and passes them to the QR code component that injects the
 * presenter. The presenter moves the screen between a QR state, a progress state, a success state
 * and an error state, each toggling the same qrCodeView and payStatusView groups. Hardware back
 * presses are consumed, so the user leaves through the confirmation dialog or the close button,
 * which finishes the activity.
 */
package ru.altevel.payment.presentation.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.model.TerminalOperation
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.extensions.timber
import ru.altevel.payment.R
import ru.altevel.payment.databinding.FragmentPayFlowQrCodeBinding
import ru.altevel.payment.di.qrcode.PaymentQrCodeDependencyProvider
import ru.altevel.payment.presentation.contract.IPayFlowQrCodeView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter

/**
 * These bundle keys are read by providePresenter; the companion declares the same values for
 * newInstance to write, so both sides use identical keys.
 */
private const val ORIGINAL_PAYMENT_SUM = "ORIGINAL_PAYMENT_SUM"
private const val PAYMENT_SCRIPT = "PAYMENT_SCRIPT"

class PayFlowQrCodeFragment : BaseFragment(), IPayFlowQrCodeView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PayFlowQrCodePresenter

    private lateinit var binding: FragmentPayFlowQrCodeBinding

    override val contentLayout: Int = R.layout.fragment_pay_flow_qr_code

    override fun getStyle(): Style {
        return Style.TOOLBAR
    }

    @ProvidePresenter
    fun providePresenter(): PayFlowQrCodePresenter {
        // The cast throws ClassCastException if the application's provider is not a
        // PaymentQrCodeDependencyProvider.
        val dependencyProvider = PaymentQrCodeDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        )
        // Both arguments are required. requireNotNull throws IllegalArgumentException when the
        // bundle is missing, lacks a key, or holds a value of another type, so the fragment has to
        // be created through newInstance.
        dependencyProvider.getPaymentQrCodeComponent(
            originalPaymentSum =
            requireNotNull(
                arguments?.let {
                    // The typed getters are used only above API level 33; lower levels use the
                    // untyped getter with a safe cast, which yields null on a type mismatch.
                    if (Build.VERSION.SDK_INT > 33) {
                        it.getSerializable(ORIGINAL_PAYMENT_SUM, BigDecimal::class.java)
                    } else {
                        it.getSerializable(ORIGINAL_PAYMENT_SUM) as? BigDecimal
                    }
                }
            ),
            paymentScript =
            requireNotNull(
                arguments?.let {
                    if (Build.VERSION.SDK_INT > 33) {
                        it.getParcelable(PAYMENT_SCRIPT, PaymentScriptPresentationModel::class.java)
                    } else {
                        it.getParcelable<android.os.Parcelable>(PAYMENT_SCRIPT) as? PaymentScriptPresentationModel
                    }
                }
            ),
        ).inject(this)
        return presenter
    }

    /**
     * Asks the application's dependency provider to release the QR code component it holds.
     */
    override fun releaseComponent() {
        PaymentQrCodeDependencyProvider::class.java.cast(
            (requireActivity().applicationContext as IDependencyProvider).dependencyProvider
        ).releasePaymentQrCodeComponent()
    }


    override fun inflateView(view: View): View {
        val view = super.inflateView(view)
        // Every binding access in this class relies on this bind having run on the inflated root.
        binding = FragmentPayFlowQrCodeBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.qrPrintButton.setOnClickListener {
            presenter.printQrCode()
        }
        // Closing finishes the whole activity, not only this fragment.
        binding.payCloseButton.setOnClickListener {
            requireActivity().finish()
        }
        setTitle(R.string.pay_flow_qr_header)
        // Consume hardware back presses on this screen
        view.setOnKeyListener { v, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN
        }
    }

    /**
     * A null or empty code means the code is still loading, so the spinner shows and the image
     * stays hidden. Otherwise the text is encoded with ZXing into a 256 by 256 bit matrix, and
     * each set module becomes a black pixel and each clear one a white pixel.
     */
    override fun setQrCodeState(code: String?) {
        binding.qrCodeView.viewVisible()
        binding.payStatusView.viewGone()
        if (code.isNullOrEmpty()) {
            binding.qrProgressBar.viewVisible()
            binding.qrCodeImageView.viewGone()
        } else {
            binding.qrProgressBar.viewGone()
            binding.qrCodeImageView.viewVisible()

            val writer = QRCodeWriter()
            val encode = writer.encode(code, BarcodeFormat.QR_CODE, 256, 256)
            val width = encode.width
            val height = encode.height
            // The buffer is row-major, so pixel (x, y) sits at y * width + x; for example, x 3 on
            // row 2 of a 256-wide matrix is index 515.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (encode.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            // With the stride equal to width, setPixels copies the whole buffer into the ARGB_8888
            // bitmap in one call.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            binding.qrCodeImage.setImageBitmap(bitmap)
        }

    }


    /**
     * Hides the QR group and shows the status group with its icon, texts and close button; setIcon
     * then tints the icon white and the circle green.
     */
    override fun setSuccessState(operation: TerminalOperation) {
        binding.qrCodeView.viewGone()
        binding.payStatusView.viewVisible()
        binding.payProgressBar.viewGone()
        binding.payStatusIcon.viewVisible()
        binding.payStatusIconBg.viewVisible()
        binding.payStatusText.viewVisible()
        binding.payStatusText.setText(R.string.atol_pay_terminal_success)
        binding.payStatusHintText.viewVisible()
        binding.payStatusHintText.setText(R.string.atol_pay_kassa_hint_success)
        binding.payCloseButton.viewVisible()
        setIcon(R.drawable.ic_check_56dp, error = false)
    }

    override fun setProgressState(isRefund: Boolean) {
        // The sum title switches between the refund and payment labels. The status icon is made
        // invisible rather than gone, so it keeps its space while the spinner runs.
        binding.sumTitle.text = getText(
            if (isRefund) {
                R.string.pay_flow_card_refund_sum
            } else {
                R.string.pay_flow_card_payment_sum
            }
        )
        binding.qrCodeView.viewGone()
        binding.payStatusView.viewVisible()
        binding.payProgressBar.viewVisible()
        binding.payStatusIcon.viewInvisible()
        binding.payStatusIconBg.viewInvisible()
        binding.payStatusText.viewVisible()
        binding.payStatusText.setText(R.string.atol_pay_progress)
        binding.payStatusHintText.viewGone()
        binding.payCloseButton.viewGone()
    }

    override fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean) {
        binding.qrCodeView.viewGone()
        binding.payStatusView.viewVisible()
        binding.payProgressBar.viewGone()
        binding.payStatusIcon.viewVisible()
        binding.payStatusIconBg.viewVisible()
        binding.payStatusText.viewVisible()
        binding.payStatusText.setText(R.string.error)
        binding.payStatusHintText.viewVisible()
        // A non-empty message text wins. Otherwise the resource id is used, with the generic error
        // string when it is null; for example, ("", null) shows R.string.error in both the status
        // line and the hint line.
        if (error.first.isNotEmpty()) {
            binding.payStatusHintText.text = error.first
        } else {
            binding.payStatusHintText.text = getText(error.second ?: R.string.error)
        }
        binding.payCloseButton.viewVisible()
        setIcon(R.drawable.ic_close_56dp, error = true)
    }

    override fun close() {
        // If requireActivity is called after the fragment is detached, it throws
        // IllegalStateException, and that is logged here rather than propagated; finish is posted
        // through runOnUiThread.
        try {
            super.dismiss()
            requireActivity().let {
                it.runOnUiThread {
                    it.finish()
                }
            }

        } catch (e: Exception) {
            timber().e(e)
        }
    }

    /**
     * Tints the icon drawable with the theme's white attribute and the circle background with the
     * error or green attribute. Both use SRC_ATOP, so only the drawable's opaque pixels take the
     * colour.
     */
    private fun setIcon(@DrawableRes id: Int, error: Boolean) {
        binding.payStatusIcon.viewVisible()
        binding.payStatusIconBg.viewVisible()

        binding.payProgressBar.viewGone()
        ContextCompat.getDrawable(requireContext(), id)?.let { drawable ->
            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                requireContext().getAttrColorId(R.attr.white),
                BlendModeCompat.SRC_ATOP
            )
            binding.payStatusIcon.setImageDrawable(drawable)
        }

        ContextCompat.getDrawable(requireContext(), R.drawable.circle_red)?.let { drawable ->
            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                requireContext().getAttrColorId(
                    if (error) {
                        R.attr.error
                    } else {
                        R.attr.green
                    }
                ),
                BlendModeCompat.SRC_ATOP
            )
            binding.payStatusIconBg.background = drawable

        }
    }

    override fun setupLeftButton() {
        // The back arrow's clicks arrive in onLeftActionBtnClick.
        showBackButton()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        // Asks for confirmation before leaving. The dialog's cancel button, labelled with the exit
        // text, leaves through the activity's back handling; its ok button, labelled with
        // R.string.cancel, has no handler attached here.
        QaslInfoDialog.Builder(requireContext()).title(
            R.string.qr_code_exit_title
        )
            .text(R.string.qr_code_exit_text).cancelButtonText(R.string.qr_code_exit_button)
            .okButtonText(R.string.cancel)
            .cancelButtonClick {
                requireActivity().onBackPressed()
            }.build().show()
    }

    override fun updatePaymentSum(totalSum: Money?) {
        // A null total leaves the sum text empty.
        binding.sumText.text = totalSum?.format(true, true)
    }

    override fun showProgress(
        mode: Int?,
        message: String?,
        readerType: ReaderType
    ) {
        super.showProgress(mode, message, readerType)
    }

    override fun setInterruptState() {
        super.setInterruptState()
    }

    companion object {
        private const val ORIGINAL_PAYMENT_SUM = "ORIGINAL_PAYMENT_SUM"
        private const val PAYMENT_SCRIPT = "PAYMENT_SCRIPT"

        @JvmStatic
        fun newInstance(
            script: PaymentScriptPresentationModel,
            originalSum: BigDecimal
        ) = PayFlowQrCodeFragment().apply {
            // The sum is stored as Serializable and the script as Parcelable, matching the getters
            // providePresenter uses to read them.
            arguments = Bundle().apply {
                putSerializable(ORIGINAL_PAYMENT_SUM, originalSum)
                putParcelable(PAYMENT_SCRIPT, script)
            }
        }
    }
}
