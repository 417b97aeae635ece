/*
 * Runs the card-payment screen, which shows the terminal's progress, success and error states as
 * the Moxy presenter pushes them. Moxy gets the presenter from providePresenter, which builds a
 * dependency component from the bundled script and sum and injects it; releaseComponent frees that
 * component. Each state method calls super first, then recolours the root, shows or hides the
 * details, card-type and done-message views, and rewires the buttons by orientation. Button
 * clicks, close and onStop are forwarded to the presenter.
 */
package ru.altevel.payment.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.model.TerminalOperation
import ru.altevel.base.di.IDependencyProvider
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewInvisible
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.payment.R
import ru.altevel.payment.databinding.FragmentPayFlowCardBinding
import ru.altevel.payment.di.card.PaymentCardDependencyProvider
import ru.altevel.payment.presentation.contract.IPayFlowCardView
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel
import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter
import kotlin.Pair

/**
 * newInstance writes these bundle keys and providePresenter and onViewCreated read them back, so
 * the keys must stay paired.
 */
private const val PAYMENT_SCRIPT = "PAYMENT_SCRIPT"

private const val PAYMENT_SUM = "PAYMENT_SUM"

class PayFlowCardFragment :
	BasePayFlowDoneFragment(),
	IPayFlowCardView {

	companion object {
		@JvmStatic
		fun newInstance(
			script: PaymentScriptPresentationModel,
			sum: BigDecimal,
		) = PayFlowCardFragment().apply {
			// The script is stored as a Parcelable and the sum as a Serializable, so the readers
			// must use the matching getters.
			arguments = Bundle().apply {
				putParcelable(PAYMENT_SCRIPT, script)
				putSerializable(PAYMENT_SUM, sum)
			}
		}
	}

	@InjectPresenter
	@Inject
	lateinit var presenter: PayFlowCardPresenter

	private lateinit var binding: FragmentPayFlowCardBinding

	override val contentLayout = R.layout.fragment_pay_flow_card

	/**
	 * Reads both arguments, and requireNotNull throws IllegalArgumentException if either is
	 * missing or of the wrong type. The component must inject this fragment before the presenter
	 * field is returned.
	 */
	@ProvidePresenter
	fun providePresenter(): PayFlowCardPresenter {
		val paymentScriptPresentationModel = arguments?.let {
			// On API levels above 33 the typed overload is used; otherwise the untyped getter with
			// a safe cast turns a wrong type into null.
			if (Build.VERSION.SDK_INT > 33) {
				it.getParcelable(PAYMENT_SCRIPT, PaymentScriptPresentationModel::class.java)
			} else {
				it.getParcelable<Parcelable>(PAYMENT_SCRIPT) as? PaymentScriptPresentationModel
			}
		}
		val sum = arguments?.let {
			if (Build.VERSION.SDK_INT > 33) {
				it.getSerializable(PAYMENT_SUM, BigDecimal::class.java)
			} else {
				it.getSerializable(PAYMENT_SUM) as? BigDecimal
			}
		}

		requireNotNull(paymentScriptPresentationModel)
		requireNotNull(sum)

		// The application context must implement IDependencyProvider and its provider must be a
		// PaymentCardDependencyProvider, otherwise the cast throws ClassCastException.
		PaymentCardDependencyProvider::class.java
			.cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
			.getPaymentCardComponent(sum, paymentScriptPresentationModel)
			.inject(this)

		return presenter
	}

	/**
	 * Releases the component that providePresenter created through the same provider.
	 */
	override fun releaseComponent() {
		PaymentCardDependencyProvider::class.java
			.cast((requireActivity().applicationContext as IDependencyProvider).getDependencyProvider())
			.releasePaymentCardComponent()
	}

	override fun inflateView(view: View): View =
		super.inflateView(view).also {
			// Every state method reads binding, so none of them may run before inflateView has set
			// it.
			binding = FragmentPayFlowCardBinding.bind(it)
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The script is read again only to pick the title; if it is missing, the when falls to
		// else and the title is left unchanged.
		val paymentScriptPresentationModel = arguments?.let {
			if (Build.VERSION.SDK_INT > 33) {
				it.getParcelable(PAYMENT_SCRIPT, PaymentScriptPresentationModel::class.java)
			} else {
				it.getParcelable<Parcelable>(PAYMENT_SCRIPT) as? PaymentScriptPresentationModel
			}
		}

		when (paymentScriptPresentationModel?.paymentType) {
			TransactionMethod.Card ->
				setTitle(R.string.card_payment)

			TransactionMethod.Combo ->
				setTitle(R.string.pay_flow_combo_payment_step2_title)
			else -> Unit
		}

		setTitleTextColor(requireContext().getAttrColorRes(R.attr.white))
		setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.background3))

		// Swallow the back key so the payment flow can't be left with it
		view.isFocusableInTouchMode = true
		view.requestFocus()
		// Returning false for every other key lets it pass on, and the listener only works while
		// this view keeps focus.
		view.setOnKeyListener { _, keyCode, event ->
			keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN
		}
	}

	override fun onStop() {
		// The presenter is notified before the base class stops.
		presenter.onStopEvent()
		super.onStop()
	}

	override fun setupLeftButton() = with(leftButton) {
		setButtonText(this, getString(R.string.close))
		setButtonImgResId(this, R.drawable.ic_close_56dp)
	}

	override fun setupRightButton() = with(rightButton) {
		setButtonText(this, getString(R.string.action_btn_confirm_payment_card))
		setButtonImgResId(this, R.drawable.ic_forward_56dp)
	}

	override fun onLeftActionBtnClick() {
		presenter.onLeftActionBtnClick()
	}

	override fun onRightActionBtnClick() {
		presenter.onRightActionBtnClick()
	}

	override fun updatePaymentSum(sum: BigDecimal) {
		// Formats the sum without the currency sign and with cents.
		binding.paymentDetailsView.setSumText(Money(sum).format(withRubble = false, showCents = true))
	}

	// Update state
	override fun setProgressState(isRefund: Boolean) {
		// isRefund picks the header and the sum label, and the card-type view is shown only for a
		// payment. In vertical orientation the right button shows loading and loses its click
		// listener, and close is wired but disabled.
		super.setProgressState(isRefund)

		context?.run { binding.rootLayout.setBackgroundColor(getAttrColorId(R.attr.background3)) }

		if (isRefund.not()) {
			setTitle(R.string.pay_flow_card_header_payment)
		} else {
			setTitle(R.string.pay_flow_card_header_cancel)
		}

		binding.paymentDetailsView.apply {
			viewVisible()
			hideIcon()
			setSumTextVisible()
			if (isRefund.not()) {
				setTitleRes(R.string.pay_flow_card_payment_sum)
			} else {
				setTitleRes(R.string.pay_flow_card_refund_sum)
			}
		}

		if (isRefund.not()) {
			binding.cardTypesView.viewVisible()
		}

		binding.paymentDoneMessageView.viewGone()


		// Invisible keeps the buttons' layout space while they are hidden.
		if (horizontalOrientation) {
			rightButton.viewInvisible()
			leftButton.viewInvisible()
		} else {
			// Close stays disabled until showProgress reports SkyPos code 40, 41 or 42, or
			// showErrorState enables it in vertical orientation.
			leftButton.apply {
				viewVisible()
				setOnClickListener { presenter.onClose() }
				setEnabled(false)
			}
			rightButton.apply {
				showLoadingState()
				setOnClickListener(null)
			}
		}
	}

	/**
	 * Every operation other than PAYMENT is treated as a cancel: it gets the cancel header and
	 * title, and the done message is hidden.
	 */
	override fun setSuccessState(operation: TerminalOperation) {
		super.setSuccessState(operation)

		context?.run { binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black_3)) }

		val addString: Int

		if (operation == TerminalOperation.PAYMENT) {
			addString = R.string.pay_flow_cash_done_header_success
			setTitle(R.string.card_payment)

			binding.paymentDoneMessageView.apply {
				viewVisible()
				setSuccessMessage(getString(R.string.pay_flow_cash_done_success_message_no_charge))
			}
		} else {
			addString = R.string.pay_flow_card_cancel_header_success
			setTitle(R.string.card_cancel)

			binding.paymentDoneMessageView.viewGone()
		}

		binding.paymentDetailsView.apply {
			viewVisible()
			hideIcon()
			showCustomText(getString(addString))
		}

		binding.cardTypesView.viewGone()

		val button = rightButton

		// In horizontal orientation the right button is only hidden; in vertical orientation it is
		// shown and sends onPaymentStateEvent.
		if (horizontalOrientation) {
			rightButton.viewInvisible()
		} else {
			button.apply {
				viewVisible()
				setOnClickListener { presenter.onPaymentStateEvent() }
			}
		}

		leftButton.viewVisible()
	}

	/**
	 * The whole error pair and the refund flag go to super, and this view shows only error.first
	 * in the done-message view.
	 */
	override fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean) {
		super.showErrorState(error, showRefundButton)

		context?.run { binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.error)) }

		binding.paymentDetailsView.apply {
			viewVisible()
			showErrorIcon()
		}

		binding.cardTypesView.viewGone()

		binding.paymentDoneMessageView.apply {
			viewVisible()
			showMessageWithIcon(error.first)
		}

		setTitle(R.string.pay_flow_card_header_error)

		val button = rightButton

		if (horizontalOrientation) {
			button.viewInvisible()
		} else {
			button.apply {
				viewVisible()
				setOnClickListener { presenter.onPaymentStateEvent() }
			}
		}

		// Close is visible in both orientations but is enabled and wired only when
		// verticalOrientation is true.
		leftButton.apply {
			viewVisible()

			if (verticalOrientation) {
				setEnabled(true)
				setOnClickListener { presenter.onPaymentStateEvent() }
			}
		}
	}

	/**
	 * Paired with setDefaultBackground, which puts back the background3 colour on the same two
	 * views.
	 */
	override fun setErrorBackground() {
		binding.paymentDetailsView.setBackgroundColor(requireContext().getAttrColorId(R.attr.error))
		setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.error))
	}

	override fun setDefaultBackground() {
		binding.paymentDetailsView.setBackgroundColor(requireContext().getAttrColorId(R.attr.background3))
		setTitleBackgroundColor(requireContext().getAttrColorRes(R.attr.background3))
	}

	override fun setInterruptState() {
		binding.cardTypesView.setSubTitleText(R.string.pay_flow_card_interrupt)
	}

	/**
	 * A null progressMessage changes nothing. For SkyPos, codes 40 to 42 replace the message with
	 * local strings and code -1 skips the subtitle update. Close is enabled only for 40 to 42, so
	 * code 43 shows the terminal's text but disables close. Other reader types show the message as
	 * given and leave the buttons unchanged.
	 */
	override fun showProgress(
		code: Int?,
		progressMessage: String?,
		posTerminalType: ReaderType,
	) {
		progressMessage?.let {
			var message = it

			if (posTerminalType == ReaderType.SkyPos) {
				// SkyPos progress codes: 40 waiting, 41 QR or card reading, 42 QR reading, -1 hide
				when (code) {
					40 -> message = getString(R.string.sky_pos_status_qr_waiting)
					41 -> message = getString(R.string.sky_pos_status_qr_or_card_reading)
					42 -> message = getString(R.string.sky_pos_status_qr_reading)
				}

				if (code != -1) {
					binding.cardTypesView.setSubTitleText(message)
				}

				leftButton.setEnabled(
					code == 40 ||
						code == 41 ||
						code == 42,
				)
			} else {
				binding.cardTypesView.setSubTitleText(message)
			}
		}
	}
}
