/*
 * Runs card payment and refund through a terminal as a single screen that an AtolPayPresenter
 * drives through IAtolPayView calls. Each call switches between two panels: a hint panel with a
 * looping instruction video for card attach or PIN entry, and a status panel for progress,
 * terminal or kassa results and errors. Button taps go back to the presenter, except close, which
 * finishes the activity. providePresenter builds the presenter from the sum and script that
 * newInstance put in the arguments, using a DI component that onDetach releases. The MediaPlayer
 * captured from the video view is released on back and on destroy.
 */
package ru.altevel.payment.presentation.ui.fragment

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.toasts.ToastType
import ru.altevel.payment.R
import ru.altevel.payment.databinding.FragmentAtolPayBinding
import ru.altevel.payment.di.atolpay.PaymentAtolPayDependencyProvider
import ru.altevel.payment.presentation.contract.IAtolPayView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.presenter.AtolPayPresenter
import ru.zenlalio.terminal.domain.model.TerminalOperation
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AtolPayFragment : BaseFragment(), IAtolPayView {

    /**
     * Both annotations meet here: the DI component's inject call in providePresenter fills this
     * field, and providePresenter then returns it to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AtolPayPresenter

    private lateinit var binding: FragmentAtolPayBinding

    /**
     * Set only from the video view's info callback, so it stays null until playback reports info;
     * releaseVideoView is its only reader and clears it.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Reads the arguments written by newInstance, with typed getters above the version check and
     * casts at or below it. A missing or wrong-typed argument becomes null, and requireNotNull
     * turns that into an IllegalArgumentException.
     */
    @ProvidePresenter
    fun providePresenter(): AtolPayPresenter {
        val paymentScript = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_PAYMENT_SCRIPT, PaymentScriptPresentationModel::class.java)
        } else {
            arguments?.getParcelable<Parcelable>(ARG_PAYMENT_SCRIPT) as? PaymentScriptPresentationModel
        }
        val paymentSum = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_PAYMENT_SUM, BigDecimal::class.java)
        } else {
            arguments?.getSerializable(ARG_PAYMENT_SUM) as? BigDecimal
        }
        // The sum and script are passed into the component, whose inject call assigns presenter;
        // run then returns that injected instance.
        return requireNotNull(paymentSum)
            .let { sum ->
                requireNotNull(paymentScript).let { script ->
                    PaymentAtolPayDependencyProvider::class.java
                        .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
                        .getPaymentAtolPayComponent(sum, script).inject(this)
                }
            }.run { presenter }
    }

    /**
     * Every binding access below depends on this assignment having run on the inflated view.
     */
    override fun inflateView(root: View): View {
        val view = super.inflateView(root)
        binding = FragmentAtolPayBinding.bind(view)
        return view
    }

    /**
     * Pairs with getPaymentAtolPayComponent in providePresenter and is called from onDetach.
     */
    override fun releaseComponent() {
        PaymentAtolPayDependencyProvider::class.java
            .cast((requireActivity().applicationContext as IDependencyProvider).dependencyProvider)
            .releasePaymentAtolPayComponent()
    }

    override fun getStyle(): Style = Style.TOOLBAR

    override val contentLayout: Int = R.layout.fragment_atol_pay

    override fun setupLeftButton() = showBackButton()

    override fun setupRightButton() = hideActionButton()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getAttrColorId(R.attr.bg_white))
        setTitle(R.string.atol_pay_title)

        // Close skips the presenter and finishes the activity directly; the other buttons only
        // forward the tap.
        binding.atolPayCloseButton.setOnClickListener { dismiss() }
        binding.atolPayCancelButton.setOnClickListener { presenter.onCancelButtonClick() }
        binding.atolPayRetryButton.setOnClickListener { presenter.onRetryButtonClick() }
        binding.atolPayContinueButton.setOnClickListener { presenter.onContinuePrintButtonClick() }
        binding.atolPayRefundButton.setOnClickListener { presenter.onRefundButtonClick() }
        binding.atolPaySumTitle.setOnClickListener {
            // While no status panel is shown, tapping the sum title switches to PIN entry as a
            // payment, with an empty PIN, so the PIN view is reset.
            if (binding.atolPayStatusView.visibility != View.VISIBLE) {
                setEnterPinState(pin = "", isRefund = false)
            }
        }
    }


    /**
     * Playback is stopped and the player released before leaving by back press.
     */
    override fun onLeftActionBtnClick() {
        releaseVideoView()
        requireActivity().onBackPressed()
    }

    override fun onDestroy() {
        releaseVideoView()
        super.onDestroy()
    }

    override fun setSum(sum: String) {
        binding.atolPaySumText.text = sum
    }

    override fun close() {
        requireActivity().finish()
    }

    /**
     * Restarts the instruction video whenever the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.atolPayVideoView.start()
    }

    override fun onDetach() {
        super.onDetach()
        releaseComponent()
    }

    override fun appendInputTextPinCode(text: String) {
        binding.pinCodeView.appendInputText(text)
    }

    override fun resetPinCode() {
        binding.pinCodeView.reset()
    }

    override fun removeInputText() {
        binding.pinCodeView.removeInputText()
    }

    override fun dismiss() {
        requireActivity().finish()
    }

    /**
     * Shows the card attach instruction: the hint panel is visible and the status panel gone. The
     * PIN view is made invisible rather than gone, so it keeps its place in the layout.
     */
    override fun setAttachCardState(isRefund: Boolean) {
        viewVisible(getToolbar())
        viewVisible(binding.atolPayHintView)
        viewGone(binding.atolPayStatusView)

        if (isRefund) {
            binding.atolPaySumTitle.text = getString(R.string.pay_flow_card_refund_sum)
            binding.atolPayHintText.text = getString(R.string.atol_pay_attach_card_refund)
        } else {
            binding.atolPaySumTitle.text = getString(R.string.pay_flow_card_payment_sum)
            binding.atolPayHintText.text = getString(R.string.atol_pay_attach_card)
        }

        viewInvisible(binding.pinCodeView)
        viewGone(binding.enterPinArrow)

        // The video loops. The player is kept for later release, and the placeholder fades out
        // only once the first frame renders; returning true marks that info event as handled.
        binding.atolPayVideoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true

            mediaPlayer.setOnInfoListener { mediaPlayer, what, _ ->
                this.mediaPlayer = mediaPlayer
                when (what) {
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        hideVideoPlaceholder()
                        true
                    }
                    else -> false
                }
            }
        }

        // Builds a raw resource URI from the app package name, so the clip is loaded from the
        // app's own resources.
        val videoUri = ("android.resource://" + requireContext().packageName + "/raw/atol_pay_attach_card")
        val uri = Uri.parse(videoUri)
        binding.atolPayVideoView.setVideoURI(uri)

        binding.atolPayVideoView.start()
    }

    /**
     * Shows PIN entry. The prepared listener set by setAttachCardState, if any, stays on the video
     * view, so looping and the placeholder fade still apply.
     */
    override fun setEnterPinState(pin: String, isRefund: Boolean) {
        viewVisible(getToolbar())
        viewVisible(binding.atolPayHintView)
        viewGone(binding.atolPayStatusView)

        if (isRefund) {
            binding.atolPaySumTitle.text = getString(R.string.pay_flow_card_refund_sum)
            binding.atolPayHintText.text = getString(R.string.atol_pay_pin_hint)
        } else {
            binding.atolPaySumTitle.text = getString(R.string.pay_flow_card_payment_sum)
            binding.atolPayHintText.text = getString(R.string.atol_pay_pin_hint)
        }

        viewVisible(binding.pinCodeView)
        viewVisible(binding.enterPinArrow)

        // An empty pin clears the view, and a pin that fits is shown. A longer one is ignored and
        // leaves the current input: with passwordCount 4, "12345" changes nothing.
        if (pin.isEmpty()) {
            binding.pinCodeView.reset()
        } else if (pin.length <= binding.pinCodeView.passwordCount) {
            binding.pinCodeView.setInputText(pin)
        }

        val videoUri = ("android.resource://" + requireContext().packageName + "/raw/atol_pay_enter_pin")
        val uri = Uri.parse(videoUri)
        binding.atolPayVideoView.setVideoURI(uri)

        binding.atolPayVideoView.start()
    }

    /**
     * A terminal failure shows the error text with a red icon background, and only cancel and
     * retry stay available.
     */
    override fun setTerminalErrorState(@StringRes error: Int, @DrawableRes icon: Int) {
        viewInvisible(getToolbar())
        viewGone(binding.atolPayHintView)
        viewVisible(binding.atolPayStatusView)

        setIcon(icon = icon, error = true)

        binding.atolPaySumTitle.text = getString(R.string.pay_flow_card_payment_sum)
        binding.atolPayStatusText.text = getString(error)
        viewGone(binding.atolPayStatusHintText)

        viewVisible(binding.atolPayCancelButton)
        viewVisible(binding.atolPayRetryButton)
        viewGone(binding.atolPayContinueButton)
        viewGone(binding.atolPayCloseButton)
    }

    /**
     * The continue button is enabled again, since disableContinueButton may have turned it off.
     * Its listener is replaced, so it calls onSuccessAction instead of the print action set in
     * onViewCreated.
     */
    override fun setTerminalSuccessState() {
        viewInvisible(getToolbar())
        viewGone(binding.atolPayHintView)
        viewVisible(binding.atolPayStatusView)

        setIcon(icon = R.drawable.ic_sidebar_payment_history, error = false)

        binding.atolPaySumTitle.text = getString(R.string.atol_pay_paid)
        binding.atolPayStatusText.text = getString(R.string.atol_pay_terminal_success)
        viewVisible(binding.atolPayStatusHintText)
        binding.atolPayStatusHintText.text = getString(R.string.atol_pay_terminal_hint_success)

        viewGone(binding.atolPayCancelButton)
        viewGone(binding.atolPayRetryButton)
        viewVisible(binding.atolPayContinueButton)
        viewGone(binding.atolPayCloseButton)
        binding.atolPayContinueButton.isEnabled = true
        binding.atolPayContinueButton.setOnClickListener { presenter.onSuccessAction() }
    }

    override fun disableContinueButton() {
        binding.atolPayContinueButton.isEnabled = false
    }

    /**
     * A kassa failure leaves only the close button. The hint line is shown only when a hint is
     * given.
     */
    private fun setKassaErrorState(error: String, hint: String?, @DrawableRes icon: Int) {
        viewInvisible(getToolbar())
        viewGone(binding.atolPayHintView)
        viewVisible(binding.atolPayStatusView)

        setIcon(icon = icon, error = true)

        binding.atolPaySumTitle.text = getString(R.string.pay_flow_card_payment_sum)
        binding.atolPayStatusText.text = error
        if (hint != null) {
            viewVisible(binding.atolPayStatusHintText)
            binding.atolPayStatusHintText.text = hint
        } else {
            viewGone(binding.atolPayStatusHintText)
        }

        viewGone(binding.atolPayCancelButton)
        viewGone(binding.atolPayRetryButton)
        viewGone(binding.atolPayContinueButton)
        viewVisible(binding.atolPayCloseButton)
    }

    /**
     * Also hides the refund button, which showErrorState may have made visible.
     */
    override fun setKassaSuccessState(isRefund: Boolean) {
        viewInvisible(getToolbar())
        viewGone(binding.atolPayHintView)
        viewVisible(binding.atolPayStatusView)
        setIcon(icon = R.drawable.ic_check_56dp, error = false)

        if (isRefund) {
            binding.atolPaySumTitle.text = getString(R.string.atol_pay_refund)
            binding.atolPayStatusText.text = getString(R.string.atol_pay_terminal_refund_success)
            viewGone(binding.atolPayStatusHintText)
        } else {
            binding.atolPaySumTitle.text = getString(R.string.atol_pay_paid)
            binding.atolPayStatusText.text = getString(R.string.atol_pay_kassa_success)
            viewVisible(binding.atolPayStatusHintText)
            binding.atolPayStatusHintText.text = getString(R.string.atol_pay_kassa_hint_success)
        }

        viewGone(binding.atolPayRefundButton)

        viewGone(binding.atolPayCancelButton)
        viewGone(binding.atolPayRetryButton)
        viewGone(binding.atolPayContinueButton)
        viewVisible(binding.atolPayCloseButton)
    }

    /**
     * Only a REFUND operation uses the refund texts; every other operation shows the payment
     * success.
     */
    override fun setSuccessState(operation: TerminalOperation) {
        val isRefund = operation == TerminalOperation.REFUND
        setKassaSuccessState(isRefund = isRefund)
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so it ends through either the
     * retry callback or the cancel callback.
     */
    override fun showPrintError(retry: () -> Unit, cancel: () -> Unit) {
        QaslInfoDialog.Builder(requireContext())
            .title(ru.zenlalio.print.lib.R.string.error_title_44)
            .text(ru.zenlalio.print.lib.R.string.error_hint_44)
            .imgSource(ru.altevel.account.R.drawable.ic_no_paper_error)
            .okButtonText(ru.altevel.account.R.string.continue_print)
            .okButtonClick { retry() }
            .cancelButtonText(ru.altevel.account.R.string.close)
            .cancelButtonClick { cancel() }
            .cancellable(false)
            .build()
            .show()
    }

    /**
     * The spinner replaces the icon; the icon views are made invisible, not gone, so they keep
     * their space, and the next setIcon call hides the spinner again.
     */
    override fun setProgressState(isRefund: Boolean) {
        viewInvisible(getToolbar())
        viewGone(binding.atolPayHintView)
        viewVisible(binding.atolPayStatusView)
        viewVisible(binding.atolPayProgressBar)
        viewInvisible(binding.atolPayStatusIcon)
        viewInvisible(binding.atolPayStatusIconBg)

        binding.atolPaySumTitle.text = getString(R.string.pay_flow_card_payment_sum)
        binding.atolPayStatusText.text = getString(R.string.atol_pay_progress)
        viewGone(binding.atolPayStatusHintText)

        viewGone(binding.atolPayCancelButton)
        viewGone(binding.atolPayRetryButton)
        viewGone(binding.atolPayContinueButton)
        viewGone(binding.atolPayCloseButton)
    }

    /**
     * A message with ";" splits into error text and hint: "Declined;Try another card" gives error
     * "Declined" and hint "Try another card", and any parts after the second are dropped. Without
     * ";", the hint is the error-code label plus the code, and there is no hint when the code is
     * null or 0. For example, ("Declined", 5) gives "<label> 5".
     */
    override fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean) {
        val errorSplitMessage = error.first.split(";")

        when {
            errorSplitMessage.size > 1 ->
                setKassaErrorState(
                    error = errorSplitMessage[0],
                    hint = errorSplitMessage[1],
                    icon = R.drawable.ic_sidebar_payment_history
                )
            else ->
                setKassaErrorState(
                    error = error.first,
                    hint = error.second
                        ?.takeIf { it != 0 }
                        ?.let { "${getString(R.string.pay_flow_card_error_code)} ${error.second}" },
                    icon = R.drawable.ic_sidebar_payment_history
                )
        }


        // Set after setKassaErrorState because that method does not touch the refund button.
        binding.atolPayRefundButton.setVisible(showRefundButton)
    }

    /**
     * Shows the icon views and hides the spinner. Both drawables are tinted with SRC_ATOP: the
     * icon white, the background circle with the error or green attribute colour. If a drawable
     * cannot be loaded, the view keeps its previous image.
     */
    private fun setIcon(@DrawableRes icon: Int, error: Boolean) {
        viewVisible(binding.atolPayStatusIcon)
        viewVisible(binding.atolPayStatusIconBg)
        viewGone(binding.atolPayProgressBar)

        ContextCompat.getDrawable(requireContext(), icon)?.let { drawable ->
            drawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    requireContext().getAttrColorId(R.attr.white),
                    BlendModeCompat.SRC_ATOP
                )
            binding.atolPayStatusIcon.setImageDrawable(drawable)
        }

        ContextCompat.getDrawable(requireContext(), R.drawable.circle_red)?.let { drawable ->
            drawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    requireContext().getAttrColorId(if (error) R.attr.error else R.attr.green),
                    BlendModeCompat.SRC_ATOP
                )
            binding.atolPayStatusIconBg.background = drawable
        }
    }

    /**
     * A 150 ms linear fade of the placeholder to fully transparent, starting at once.
     */
    private fun hideVideoPlaceholder() = with(binding.videoPlaceholder.animate()) {
        interpolator = LinearInterpolator()
        duration = 150
        alpha(0f)
        startDelay = 0
        start()
    }

    private fun showVideoPlaceholder() = with(binding.videoPlaceholder.animate()) {
        interpolator = LinearInterpolator()
        duration = 150
        alpha(1f)
        startDelay = 0
        start()
    }

    /**
     * The presenter hears of the stop before the base class handles it.
     */
    override fun onStop() {
        presenter.onStopEvent()
        super.onStop()
    }

    /**
     * Detaches the prepared listener, suspends and stops the view, then clears the captured
     * player. Every failure is swallowed, and because the field is nulled at the end, a second
     * call from back and then onDestroy does nothing more to the player.
     */
    private fun releaseVideoView() {
        try {
            binding.atolPayVideoView.setOnPreparedListener(null)
            binding.atolPayVideoView.suspend()
            binding.atolPayVideoView.stopPlayback()

            mediaPlayer?.let {
                // Clear the player's internal subtitle anchor and surface holder references via reflection
                try {
                    // Clears the subtitle controller's anchor, then the controller and surface
                    // holder fields on the player itself. If any of these private fields is
                    // absent, the inner catch skips the rest and goes on to reset and release.
                    val subtitleControllerField = MediaPlayer::class.java.getDeclaredField(
                        "mSubtitleController"
                    )
                    subtitleControllerField.isAccessible = true
                    val surfaceHolderField = MediaPlayer::class.java.getDeclaredField(
                        "mSurfaceHolder"
                    )
                    surfaceHolderField.isAccessible = true
                    val subtitleControllerObject = subtitleControllerField[mediaPlayer]
                    val anchorField = subtitleControllerField[mediaPlayer]
                        .javaClass
                        .getDeclaredField("mAnchor")
                    anchorField.isAccessible = true
                    anchorField[subtitleControllerObject] = null
                    subtitleControllerField[mediaPlayer] = null
                    surfaceHolderField[mediaPlayer] = null
                } catch (ignored: Exception) {

                }
                // Resetting before release, then nulling the field, keeps later calls from
                // touching a released player.
                mediaPlayer?.reset()
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (ignored: Exception) {
        }

    }

    override fun showCardRefund() {
        setTitle(R.string.atol_refund_title)
    }

    /**
     * The keys shared by newInstance, which writes the arguments, and providePresenter, which
     * reads them.
     */
    companion object {
        private const val ARG_PAYMENT_SCRIPT = "PAYMENT_SCRIPT"
        private const val ARG_PAYMENT_SUM = "PAYMENT_SUM"

        @JvmStatic
        fun newInstance(
            script: PaymentScriptPresentationModel,
            sum: BigDecimal
        ): AtolPayFragment {
            val fragment = AtolPayFragment()
            val args = Bundle()
            with(args) {
                // The script is stored as a Parcelable and the BigDecimal sum as a Serializable,
                // matching the getters used in providePresenter.
                putParcelable(ARG_PAYMENT_SCRIPT, script)
                putSerializable(ARG_PAYMENT_SUM, sum)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A snackbar request is shown as a toast, styled as an error or as the default.
     */
    override fun showSnackBar(resId: Int, isError: Boolean) {
        super.showToast(resId, if (isError) ToastType.ERROR else ToastType.DEFAULT)
    }
}
