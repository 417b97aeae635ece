/*
 * Base fragment for screens built around a calculator keypad. It binds the shared calculator
 * layout, inflates the subclass's content into a ViewStub, and routes digit, delete and comma
 * presses to abstract handlers. The fragment's action-button hooks are redirected to
 * calcActionButton in this layout. Because binding is set in inflateView, that call must come
 * before onViewCreated and before any button method.
 */
package ru.altevel.base.presentation.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button

import ru.altevel.base.R
import ru.altevel.base.databinding.FragmentBaseCalculatorBinding
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible

abstract class BaseCalculatorFragment : BaseFragment() {

    /**
     * Assigned in inflateView. Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBaseCalculatorBinding

    /**
     * Declared final so subclasses cannot swap the layout that binding expects.
     */
    final override val contentLayout: Int = R.layout.fragment_base_calculator

    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = FragmentBaseCalculatorBinding.bind(it)
        }
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflateCalcView(view)


        binding.calculatorRootView.setOnDigitClickListener(::onDigitClick)
        binding.calculatorRootView.setBackClickListener(::onDeleteClick)
        binding.calculatorRootView.setCommaClickListener(::onCommaClick)

        // setCalculatorMode is called only for false, so true leaves the view's own default mode
        // in place.
        if (!isCalculatorMode) {
            binding.calculatorRootView.setCalculatorMode(isCalculatorMode)
        }

        binding.calcActionButton.setOnClickListener {
            onRightActionBtnClick()
        }


        // When the comma is off, the button stays in place with empty text. Its click listener is
        // still attached.
        if (showComma) {
            binding.calculatorRootView.findViewById<Button>(R.id.buttonComma).setText(R.string.pin_pad_comma)
        } else {
            binding.calculatorRootView.findViewById<Button>(R.id.buttonComma).setText("")
        }
    }

    /**
     * A ViewStub inflates only once. A second call fails because the stub has already been
     * replaced in the hierarchy.
     */
    protected open fun inflateCalcView(view: View): View {
        val viewStub = view.findViewById<ViewStub>(R.id.viewStubCalc)
        viewStub.layoutResource = getCalcContentLayout()
        return viewStub.inflate()
    }

    protected abstract fun getCalcContentLayout(): Int

    abstract val isCalculatorMode: Boolean
    abstract val showComma: Boolean

    abstract fun onDigitClick(digit: Int)
    abstract fun onDeleteClick()
    abstract fun onCommaClick()

    override fun getStyle(): Style {
        return Style.TOOLBAR
    }

    override fun setupLeftButton() {
        hideBackButton()
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    /**
     * Hides the base action button through super and also hides the calculator's own button.
     */
    override fun hideActionButton() {
        super.hideActionButton()
        binding.calcActionButton.viewGone()
    }

    /**
     * Unlike hideActionButton, this does not call super, so only calcActionButton is shown.
     */
    override fun showActionButton() {
        binding.calcActionButton.viewVisible()
    }

    override fun setForwardButtonText(text: String) {
        binding.calcActionButton.text = text
    }

    fun hideActionButtonLoadingState() {
        binding.calcActionButton.hideLoadingState()
    }

}
