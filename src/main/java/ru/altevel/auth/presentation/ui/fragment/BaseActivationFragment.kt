/*
 * Gives activation screens a common layout and pin-pad behaviour on top of the calculator
 * fragment. inflateCalcView binds the activation content, and on view creation the title is set,
 * the code indicator is reset and the resend button is hidden. Digit and delete keys edit the
 * indicator's input, and every real change goes to the subclass through pinPadAction. Subclasses
 * supply the title and can use helpers for the toolbar info button, the resend button and error
 * dialogs.
 */
package ru.altevel.auth.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.altevel.auth.R
import ru.altevel.auth.databinding.FragmentBaseActivationBinding
import ru.altevel.auth.databinding.ToolbarAuthCodeInfoBinding
import ru.altevel.base.presentation.ui.dialogs.QaslErrorDialog
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.base.presentation.ui.fragments.BaseCalculatorFragment
import ru.altevel.base.presentation.ui.views.DigitalCodeView

abstract class BaseActivationFragment : BaseCalculatorFragment() {

    /**
     * Set only in inflateCalcView; touching the view getters below before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBaseActivationBinding

    override fun getCalcContentLayout(): Int = R.layout.fragment_base_activation

    override fun inflateCalcView(view: View): View {
        val baseView = super.inflateCalcView(view)
        binding = FragmentBaseActivationBinding.bind(baseView)

        return baseView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getTitle())
        resetValues()
        setRepeatButton(false)
    }

    fun setInfoButton(isVisible: Boolean, click: (() -> Unit)? = null) {
        // The custom toolbar view is asserted non-null, so a null from setCustomContent throws
        // here.
        val toolbarCustomView = getToolbar().setCustomContent(R.layout.toolbar_auth_code_info)
        ToolbarAuthCodeInfoBinding.bind(toolbarCustomView!!).apply {
            infoButton.setVisible(isVisible)

            if (click != null) {
                // Both the text button and its image get the same handler, so a tap on either one
                // fires it; a null click keeps any listeners set earlier.
                infoButton.setOnClickListener { click() }
                infoButtonIV.setOnClickListener { click() }
            }
        }
    }

    fun setRepeatButton(isVisible: Boolean, click: (() -> Unit)? = null) {
        val repeatButton = binding.sendAgainTextView
        repeatButton.setVisible(isVisible)

        // With a null click, the listener from an earlier call stays in place.
        if (click != null) {
            repeatButton.setOnClickListener { click() }
        }
    }

    protected fun getSendAgainButton(): TextView = binding.sendAgainTextView

    abstract fun getTitle(): Int

    protected fun showErrorDialog(message: String) {
        QaslErrorDialog.Builder(requireContext())
                .text(message)
                .cancelButtonText(R.string.action_btn_cancel)
                .build()
                .show()
    }

    override fun setupLeftButton() {
        showBackButton(true)
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override val isCalculatorMode = false

    protected fun resetValues() {
        binding.indicatorView.reset()
    }

    override fun onDigitClick(digit: Int) {
        val oldValue = binding.indicatorView.input
        binding.indicatorView.appendInputText(digit.toString())
        // Report only when the digit was actually accepted by the indicator
        if (oldValue != binding.indicatorView.input) {
            pinPadAction(binding.indicatorView.input)
        }
    }

    override fun onDeleteClick() {
        // A delete on empty input does nothing, so the subclass is never called for an unchanged
        // empty code.
        if (binding.indicatorView.input.isNotEmpty()) {
            binding.indicatorView.removeInputText()
            pinPadAction(binding.indicatorView.input)
        }
    }

    /**
     * The comma key is turned off through showComma = false, so this handler has nothing to do.
     */
    override fun onCommaClick() {}

    override val showComma = false

    abstract fun pinPadAction(inputCode: String)

    val contentMessageTextView: TextView get() = binding.contentMessageTextView

    val pinPadProgressBar: LinearLayout get() = binding.pinPadProgressBar

    val indicatorView: DigitalCodeView get() = binding.indicatorView
}
