/*
 * Hosts a calculator keypad in a dialog-style screen: a subclass-chosen layout is inflated into a
 * ViewStub, and the keypad's digit, delete and comma presses are forwarded to abstract handlers.
 * binding is set in inflateView before onViewCreated wires the listeners. Both mode flags are
 * fixed to true, so the comma button always gets its label and setCalculatorMode is never called.
 */
package ru.altevel.base.presentation.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button

import androidx.annotation.CallSuper

import ru.altevel.base.R
import ru.altevel.base.databinding.FragmentBaseSmallCalculatorBinding

abstract class BaseSmallCalculatorFragment : BaseFragment() {

    private lateinit var binding: FragmentBaseSmallCalculatorBinding

    private val isCalculatorMode = true
    private val showComma = true


    /**
     * Marked final, so subclasses place their own content only through getCalcContentLayout.
     */
    final override val contentLayout: Int = R.layout.fragment_base_small_calculator

    @CallSuper
    override fun inflateView(view: View): View {
        val view = super.inflateView(view)
        binding = FragmentBaseSmallCalculatorBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarDark()

        val calcStub: ViewStub = view.findViewById(R.id.viewStubCalc)
        // layoutResource must be assigned before inflate(), which swaps the stub for the inflated
        // layout.
        calcStub.layoutResource = getCalcContentLayout()
        calcStub.inflate()

        with(binding) {
            // Method references pass each keypad event straight to the abstract handlers below.
            calculatorRootView.setOnDigitClickListener(::onDigitClick)
            calculatorRootView.setBackClickListener(::onDeleteClick)
            calculatorRootView.setCommaClickListener(::onCommaClick)

            if (!isCalculatorMode) {
                calculatorRootView.setCalculatorMode(isCalculatorMode)
            }

            if (showComma) {
                calculatorRootView.findViewById<Button>(R.id.buttonComma)
                    .setText(R.string.pin_pad_comma)
            } else
                calculatorRootView.findViewById<Button>(R.id.buttonComma).setText("")
        }
    }

    /**
     * Every subclass gets the dialog style unless it overrides this again.
     */
    override fun getStyle(): Style = Style.DIALOG

    protected abstract fun getCalcContentLayout(): Int

    abstract fun onDigitClick(digit: Int)

    abstract fun onCommaClick()

    abstract fun onDeleteClick()
}
