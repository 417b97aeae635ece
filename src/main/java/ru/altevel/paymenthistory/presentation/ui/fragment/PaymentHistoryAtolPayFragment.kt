/*
 * Runs a card refund or cancellation through a payment terminal as a dialog-style fragment driven
 * by a Moxy presenter. newInstance packs the operation, cash and card sums, comment, contact and
 * cancellation flag into the arguments and keeps the selected items in a field. onViewCreated
 * binds the views, wires the buttons to the presenter and passes all of that to it through
 * setData. The presenter then moves the screen between states by calling the view methods: attach
 * card and PIN entry, which use the hint area and an instruction video, and progress, terminal and
 * kassa success or error, which use the status area with a tinted icon and buttons. Dismissing
 * releases the video player, removes the earlier flow fragments and asks the host activity to
 * refresh its list.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.airbnb.lottie.LottieAnimationView
import java.lang.reflect.Field
import java.math.BigDecimal
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.dialogs.QaslInfoDialog
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.base.presentation.ui.views.PasswordView
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryDependencyProvider
import ru.altevel.paymenthistory.presentation.contract.IPaymentHistoryAtolPayView
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter
import ru.altevel.paymenthistory.presentation.ui.activity.PaymentHistoryActivity

/**
 * Every state method sets the toolbar, the hint view and the status view together, so exactly one
 * of the hint and status areas is visible at any time.
 */
class PaymentHistoryAtolPayFragment : BaseFragment(), IPaymentHistoryAtolPayView {

    /**
     * Dagger fills this inside providePresenter, and the same instance is then returned to Moxy;
     * nothing may read it before providePresenter has run.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentHistoryAtolPayPresenter

    /**
     * Items chosen for the refund. Only newInstance sets this field, and it is not stored in the
     * arguments bundle, so it stays an empty list when the fragment is built any other way.
     */
    private var selectedItems: List<OrderDetailItemVM> = ArrayList()
    /**
     * Player behind the VideoView, captured by the info listener installed in setAttachCardState.
     * It stays null until that listener fires, and releaseVideoView sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Bound in onViewCreated; every state method below assumes these are already set.
     */
    private lateinit var atolPayCancelButton: Button
    private lateinit var atolPayCloseButton: Button
    private lateinit var atolPayContinueButton: Button
    private lateinit var atolPayHintText: TextView
    private lateinit var atolPayHintView: ConstraintLayout
    private lateinit var atolPayProgressBar: ProgressBar
    private lateinit var atolPayRetryButton: Button
    private lateinit var atolPayStatusHintText: TextView
    private lateinit var atolPayStatusIcon: ImageView
    private lateinit var atolPayStatusIconBg: View
    private lateinit var atolPayStatusText: TextView
    private lateinit var atolPaySumText: TextView
    private lateinit var atolPaySumTitle: TextView
    private lateinit var atolPayVideoView: VideoView
    private lateinit var pinCodeView: PasswordView
    private lateinit var enterPinArrow: LottieAnimationView
    private lateinit var videoPlaceholder: View
    private lateinit var atolPayStatusView: View

    /**
     * Moxy calls this to create the presenter. The application context is cast to
     * IDependencyProvider and its provider to PaymentHistoryDependencyProvider, the component
     * injects this fragment, and the freshly injected field is returned; either cast throws
     * ClassCastException if the application is set up differently.
     */
    @ProvidePresenter
    fun providePresenter(): PaymentHistoryAtolPayPresenter {
        (requireActivity().applicationContext as IDependencyProvider).dependencyProvider.run {
            (this as PaymentHistoryDependencyProvider).run {
                paymentHistoryComponent.inject(this@PaymentHistoryAtolPayFragment)
            }
        }
        return presenter
    }

    override fun getStyle(): BaseFragment.Style = BaseFragment.Style.TOOLBAR

    override val contentLayout: Int = R.layout.fragment_atol_pay

    override fun setupLeftButton() {
        showBackButton()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.run {
            atolPayCancelButton = findViewById(R.id.atolPayCancelButton)
            atolPayCloseButton = findViewById(R.id.atolPayCloseButton)
            atolPayContinueButton = findViewById(R.id.atolPayContinueButton)
            atolPayHintText = findViewById(R.id.atolPayHintText)
            atolPayHintView = findViewById(R.id.atolPayHintView)
            atolPayProgressBar = findViewById(R.id.atolPayProgressBar)
            atolPayRetryButton = findViewById(R.id.atolPayRetryButton)
            atolPayStatusHintText = findViewById(R.id.atolPayStatusHintText)
            atolPayStatusIcon = findViewById(R.id.atolPayStatusIcon)
            atolPayStatusIconBg = findViewById(R.id.atolPayStatusIconBg)
            atolPayStatusText = findViewById(R.id.atolPayStatusText)
            atolPaySumText = findViewById(R.id.atolPaySumText)
            atolPaySumTitle = findViewById(R.id.atolPaySumTitle)
            atolPayVideoView = findViewById(R.id.atolPayVideoView)
            pinCodeView = findViewById(R.id.pinCodeView)
            enterPinArrow = findViewById(R.id.enterPinArrow)
            videoPlaceholder = findViewById(R.id.videoPlaceholder)
            atolPayStatusView = findViewById(R.id.atolPayStatusView)

            // Background colour comes from the theme attribute bg_white, not from a fixed colour.
            setBackgroundColor(requireContext().getAttrColorId(R.attr.bg_white))
        }

        setTitle(R.string.atol_refund_title)

        // These are the initial bindings; setTerminalSuccessState later rebinds the continue
        // button to onSuccessAction.
        atolPayCloseButton.setOnClickListener { dismiss() }
        atolPayCancelButton.setOnClickListener { presenter.onCancelButtonClick() }
        atolPayRetryButton.setOnClickListener { presenter.onRetryButtonClick() }
        atolPayContinueButton.setOnClickListener { presenter.onContinuePrintButtonClick() }

        // Tapping the sum title switches to PIN entry with a cleared PIN, unless a status is shown.
        atolPaySumTitle.setOnClickListener {
            if (atolPayStatusView.visibility != View.VISIBLE) {
                setEnterPinState("")
            }
        }

        // With no arguments at all, setData is never called and the presenter receives no data.
        arguments?.run {
            // On API levels above 33 the class-typed overload is used; on lower levels the untyped
            // call is used. Both results pass through as?, so a value of another type becomes
            // null.
            val vm = if (android.os.Build.VERSION.SDK_INT > 33) {
                getSerializable(PAYMENT_OPERATION_ARG, PaymentHistoryItemVM::class.java)
            } else {
                getSerializable(PAYMENT_OPERATION_ARG)
            } as? PaymentHistoryItemVM
            // A missing or mistyped sum becomes BigDecimal.ZERO rather than null, so the presenter
            // always gets a number.
            val cashSum = if (android.os.Build.VERSION.SDK_INT > 33) {
                getSerializable(CASH_SUM_ARG, BigDecimal::class.java)
            } else {
                getSerializable(CASH_SUM_ARG)
            } as? BigDecimal ?: BigDecimal.ZERO
            val cardSum = if (android.os.Build.VERSION.SDK_INT > 33) {
                getSerializable(CARD_SUM_ARG, BigDecimal::class.java)
            } else {
                getSerializable(CARD_SUM_ARG)
            } as? BigDecimal ?: BigDecimal.ZERO
            val comment = getString(COMMENT_ARG) ?: ""
            // getBoolean returns false when the key is absent.
            val isCancellation = getBoolean(CANCELLATION_ARG)
            val emailOrPhone = getString(EMAIL_OR_PHONE_ARG)
            // vm!! throws NullPointerException if the operation argument is absent or of another
            // type; newInstance always supplies one.
            presenter.setData(vm!!, cashSum, cardSum, comment, selectedItems, isCancellation, emailOrPhone)
        }
    }

    override fun configDialog() {
        super.configDialog()
        // Lets the back button cancel the dialog even if the base configuration set it otherwise.
        dialog?.setCancelable(true)
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    /**
     * The order matters: release the video, remove the earlier flow fragments, ask a
     * PaymentHistoryActivity host to reload its list, then dismiss. Hosts of any other type are
     * skipped by as?.
     */
    override fun dismiss() {
        releaseVideoView()
        removeBackStack()

        (requireActivity() as? PaymentHistoryActivity)?.forceUpdateList()

        super.dismiss()
    }

    /**
     * Removes the cash input, comment and refund fragments when they are found under their
     * class-name tags, each in its own commit, so none of them stays in the fragment manager after
     * this screen closes.
     */
    private fun removeBackStack() {
        requireFragmentManager().findFragmentByTag(PaymentHistoryCashInputFragment::class.java.name)?.let { fragment ->
            requireFragmentManager().beginTransaction()
                    .remove(fragment).commit()
        }

        requireFragmentManager().findFragmentByTag(PaymentHistoryCommentFragment::class.java.name)?.let { fragment ->
            requireFragmentManager().beginTransaction()
                    .remove(fragment).commit()
        }

        requireFragmentManager().findFragmentByTag(PaymentHistoryRefundFragment::class.java.name)?.let { fragment ->
            requireFragmentManager().beginTransaction()
                    .remove(fragment).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback of the last video URI set by a state method each time the fragment
        // resumes.
        atolPayVideoView.start()
    }

    override fun onDestroy() {
        releaseVideoView()
        super.onDestroy()
    }

    override fun setSum(sum: String) {
        atolPaySumText.text = sum
    }

    /**
     * Unlike dismiss, this finishes the whole activity, and it neither removes the flow fragments
     * nor refreshes the list.
     */
    override fun close() {
        releaseVideoView()
        requireActivity().finish()
    }

    override fun appendInputTextPinCode(text: String) {
        pinCodeView.appendInputText(text)
    }

    override fun resetPinCode() {
        pinCodeView.reset()
    }

    override fun removeInputText() {
        pinCodeView.removeInputText()
    }

    /**
     * Card-attach instruction: the hint text is shown, the PIN field is hidden but keeps its
     * space, the arrow is removed, and a looping video plays.
     */
    override fun setAttachCardState() {
        viewVisible(getToolbar())
        viewVisible(atolPayHintView)
        viewGone(atolPayStatusView)

        atolPaySumTitle.setText(R.string.pay_flow_card_refund_sum)

        atolPayHintText.setText(R.string.atol_pay_attach_card_refund)
        viewInvisible(pinCodeView)
        viewGone(enterPinArrow)

        // The info listener stores the player for later release and fades out the placeholder once
        // the first video frame renders. Returning true marks that event as handled; every other
        // event returns false.
        atolPayVideoView.setOnPreparedListener { mp ->
            mp.isLooping = true
            mp.setOnInfoListener { mediaPlayer, what, _ ->
                this@PaymentHistoryAtolPayFragment.mediaPlayer = mediaPlayer
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    hideVideoPlaceholder()
                    return@setOnInfoListener true
                }
                false
            }
        }

        // The video comes from the raw resource atol_pay_attach_card in this package.
        val uri = "android.resource://${requireContext().packageName}/raw/atol_pay_attach_card"
        atolPayVideoView.setVideoURI(Uri.parse(uri))
        atolPayVideoView.start()
    }

    /**
     * Prefills the PIN field. An empty pin clears it, a pin no longer than passwordCount is shown,
     * and a longer one leaves the field unchanged; for example, with passwordCount 4, "12345" is
     * ignored.
     */
    override fun setEnterPinState(pin: String) {
        viewVisible(getToolbar())
        viewVisible(atolPayHintView)
        viewGone(atolPayStatusView)

        atolPaySumTitle.setText(R.string.pay_flow_card_refund_sum)

        atolPayHintText.setText(R.string.atol_pay_pin_hint)
        viewVisible(pinCodeView)
        viewVisible(enterPinArrow)

        if (pin.isEmpty()) {
            pinCodeView.reset()
        } else if (pin.length <= pinCodeView.passwordCount) {
            pinCodeView.setInputText(pin)
        }

        // Switches the same VideoView to the PIN video. A prepared listener set earlier by
        // setAttachCardState, if any, still applies.
        val uri = "android.resource://${requireContext().packageName}/raw/atol_pay_enter_pin"
        atolPayVideoView.setVideoURI(Uri.parse(uri))
        atolPayVideoView.start()
    }

    /**
     * error and icon are resource ids. Cancel and retry are the only buttons shown, so the user
     * can either abort or repeat the terminal step.
     */
    override fun setTerminalErrorState(error: Int, icon: Int) {
        viewInvisible(getToolbar())
        viewGone(atolPayHintView)
        viewVisible(atolPayStatusView)

        setIcon(icon, true)

        atolPaySumTitle.setText(R.string.pay_flow_card_refund_sum)
        atolPayStatusText.setText(error)
        viewGone(atolPayStatusHintText)
        viewVisible(atolPayCancelButton)
        viewVisible(atolPayRetryButton)
        viewGone(atolPayContinueButton)
        viewGone(atolPayCloseButton)
    }

    /**
     * After the terminal succeeds, the continue button is shown, enabled again and rebound from
     * onContinuePrintButtonClick to onSuccessAction.
     */
    override fun setTerminalSuccessState() {
        viewInvisible(getToolbar())
        viewGone(atolPayHintView)
        viewVisible(atolPayStatusView)

        setIcon(R.drawable.ic_sidebar_payment_history, false)

        atolPaySumTitle.setText(R.string.atol_pay_refund)
        atolPayStatusText.setText(R.string.atol_pay_terminal_refund_success)
        viewVisible(atolPayStatusHintText)
        atolPayStatusHintText.setText(R.string.atol_pay_terminal_hint_success)
        viewGone(atolPayCancelButton)
        viewGone(atolPayRetryButton)
        viewVisible(atolPayContinueButton)
        viewGone(atolPayCloseButton)

        atolPayContinueButton.isEnabled = true

        atolPayContinueButton.setOnClickListener { presenter.onSuccessAction() }
    }

    override fun disableContinueButton() {
        // The button stays disabled until setTerminalSuccessState enables it again.
        atolPayContinueButton.isEnabled = false
    }

    /**
     * Error that ends the flow: only the close button is shown, and the hint line is removed when
     * hint is null.
     */
    fun setKassaErrorState(error: String, hint: String?, icon: Int) {
        viewInvisible(getToolbar())
        viewGone(atolPayHintView)
        viewVisible(atolPayStatusView)

        setIcon(icon, true)

        atolPaySumTitle.setText(R.string.pay_flow_card_refund_sum)
        atolPayStatusText.setText(error)
        if (hint != null) {
            viewVisible(atolPayStatusHintText)
            atolPayStatusHintText.setText(hint)
        } else {
            viewGone(atolPayStatusHintText)
        }
        viewGone(atolPayCancelButton)
        viewGone(atolPayRetryButton)
        viewGone(atolPayContinueButton)
        viewVisible(atolPayCloseButton)
    }

    /**
     * Final success screen; close is the only action left, and it dismisses.
     */
    override fun setKassaSuccessState() {
        viewInvisible(getToolbar())
        viewGone(atolPayHintView)
        viewVisible(atolPayStatusView)

        setIcon(R.drawable.ic_check_56dp, false)

        atolPaySumTitle.setText(R.string.atol_pay_refund)
        atolPayStatusText.setText(R.string.atol_pay_refund_success)
        viewVisible(atolPayStatusHintText)
        atolPayStatusHintText.setText(R.string.atol_pay_kassa_hint_success)
        viewGone(atolPayCancelButton)
        viewGone(atolPayRetryButton)
        viewGone(atolPayContinueButton)
        viewVisible(atolPayCloseButton)
    }

    override fun setSuccessState() {
        // General success reuses the kassa success screen.
        setKassaSuccessState()
    }

    /**
     * Modal print error dialog that cannot be cancelled, so one of its buttons must be pressed:
     * continue runs retry and close runs cancel, both supplied by the presenter.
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
            .build().show()
    }

    /**
     * The progress bar replaces the status icon, and a null message falls back to the
     * atol_pay_progress string. Every action button is hidden, so the screen offers no action
     * until the presenter changes state.
     */
    override fun setProgressState(message: String?) {
        viewInvisible(getToolbar())
        viewGone(atolPayHintView)
        viewVisible(atolPayStatusView)

        viewVisible(atolPayProgressBar)
        viewInvisible(atolPayStatusIcon)
        viewInvisible(atolPayStatusIconBg)

        atolPaySumTitle.setText(R.string.pay_flow_card_refund_sum)
        atolPayStatusText.setText(message ?: getString(R.string.atol_pay_progress))
        viewGone(atolPayStatusHintText)
        viewGone(atolPayCancelButton)
        viewGone(atolPayRetryButton)
        viewGone(atolPayContinueButton)
        viewGone(atolPayCloseButton)
    }

    /**
     * A code of 0 is treated as no code and gives no hint line; for example, code 51 gives the
     * pay_flow_card_error_code text followed by " 51".
     */
    override fun showErrorState(message: String, code: Int) {
        // Показывать код ошибки, если он доступен
        val hint =
            if (code != 0) getString(R.string.pay_flow_card_error_code) + " " + code else null

        // Known server messages that match exactly are mapped to localized strings; any other
        // message is shown as received.
        val errorText = when (message) {
            "transactions is processing" -> getString(R.string.atol_pay_refund_processing)
            "trans already refunded/reversaled" -> getString(R.string.atol_pay_alredy_refund)
            "trans already can't be reversaled" -> getString(R.string.atol_pay_cant_reverse)
            else -> message
        }

        setKassaErrorState(
            error = errorText,
            hint = hint,
            icon = R.drawable.ic_sidebar_payment_history
        )
    }

    /**
     * Shows the icon over a circle background and hides the progress bar. The icon is tinted with
     * the theme white using SRC_ATOP, which keeps its shape, while circle_red is tinted with the
     * error colour when error is true and green otherwise.
     */
    private fun setIcon(icon: Int, error: Boolean) {
        viewVisible(atolPayStatusIcon)
        viewVisible(atolPayStatusIconBg)
        viewGone(atolPayProgressBar)

        ContextCompat.getDrawable(requireContext(), icon)?.run {
            setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    requireContext().getAttrColorId(R.attr.white),
                    BlendModeCompat.SRC_ATOP
                )
            )
            atolPayStatusIcon.setImageDrawable(this)
        }

        ContextCompat.getDrawable(requireContext(), R.drawable.circle_red)?.run {
            setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    requireContext().getAttrColorId(if (error) R.attr.error else R.attr.green),
                    BlendModeCompat.SRC_ATOP
                )
            )
            atolPayStatusIconBg.background = this
        }
    }

    /**
     * Fades the placeholder covering the video to fully transparent over 150 ms with linear
     * timing; showVideoPlaceholder runs the same animation back to opaque.
     */
    private fun hideVideoPlaceholder() {
        videoPlaceholder.animate().run {
            interpolator = LinearInterpolator()
            duration = 150L
            alpha(0f)
            startDelay = 0
            start()
        }
    }

    private fun showVideoPlaceholder() {
        videoPlaceholder.animate().run {
            interpolator = LinearInterpolator()
            duration = 150L
            alpha(1f)
            startDelay = 0
            start()
        }
    }

    override fun onStop() {
        // The presenter is notified before the base class handles the stop.
        presenter.onStopEvent()
        super.onStop()
    }

    /**
     * Detaches the prepared listener, suspends and stops playback, then clears and frees the
     * captured player. The outer catch ignores any failure, including unbound views when this runs
     * before onViewCreated.
     */
    private fun releaseVideoView() {
        try {
            atolPayVideoView.run {
                setOnPreparedListener(null)
                suspend()
                stopPlayback()

                mediaPlayer?.run {
                    // clear internal references held by the media player via reflection
                    try {
                        // Reflection clears the subtitle controller's anchor and the player's
                        // subtitle controller and surface holder fields. If any lookup fails, the
                        // inner catch skips the rest and reset and release still run.
                        val subtitleControllerField: Field = MediaPlayer::class.java.getDeclaredField(
                            "mSubtitleController"
                        )
                        subtitleControllerField.setAccessible(true)
                        val surfaceHolderField = MediaPlayer::class.java.getDeclaredField("mSurfaceHolder")
                        surfaceHolderField.isAccessible = true
                        val subtitleController = subtitleControllerField.get(this)
                        val anchorField = subtitleControllerField.get(this).javaClass.getDeclaredField("mAnchor")
                        anchorField.isAccessible = true
                        anchorField[subtitleController] = null
                        subtitleControllerField.set(this, null)
                        surfaceHolderField.set(this, null)
                    } catch (e: Exception) {
                    }
                    // Setting the field to null after release means a later call from dismiss,
                    // close or onDestroy finds no player and does not release it a second time.
                    reset()
                    release()
                    mediaPlayer = null
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {

        /**
         * These keys are shared by newInstance and onViewCreated, and each must match on both
         * sides.
         */
        private const val PAYMENT_OPERATION_ARG = "payment_operation"
        private const val CASH_SUM_ARG = "cash_sum"
        private const val CARD_SUM_ARG = "card_sum"
        private const val COMMENT_ARG = "comment"
        private const val EMAIL_OR_PHONE_ARG = "email_or_phone"
        private const val CANCELLATION_ARG = "cancellation"

        /**
         * Builds the fragment with serializable arguments. The items skip the bundle and go
         * straight into selectedItems.
         */
        @JvmStatic
        fun newInstance(
            vm: PaymentHistoryItemVM,
            cashSum: BigDecimal,
            cardSum: BigDecimal,
            comment: String,
            items: List<OrderDetailItemVM>,
            isCancellation: Boolean,
            emailOrPhone: String?
        ) = PaymentHistoryAtolPayFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PAYMENT_OPERATION_ARG, vm)
                putSerializable(CASH_SUM_ARG, cashSum)
                putSerializable(CARD_SUM_ARG, cardSum)
                putString(COMMENT_ARG, comment)
                putString(EMAIL_OR_PHONE_ARG, emailOrPhone)
                putBoolean(CANCELLATION_ARG, isCancellation)
            }
            selectedItems = items
        }

    }
}

private const val PAYMENT_OPERATION = "payment_operation"
private const val CASH_SUM = "cash_sum"
private const val CARD_SUM = "card_sum"
private const val COMMENT = "comment"
private const val IS_CANCELLATION = "cancellation"
private const val EMAIL_OR_PHONE = "email_or_phone"
