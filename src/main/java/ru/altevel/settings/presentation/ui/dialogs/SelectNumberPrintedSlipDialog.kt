/*
 * Lets the user set how many slips to print, within the bounds given to the constructor, and
 * passes the chosen count to action. render loads the stored count into the count view, applies
 * the bounds, then wires OK to read the count, convert it to Int, report it and close.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.os.Bundle
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.settings.R
import ru.altevel.settings.databinding.DialogSelectCountSlipBinding

class SelectNumberPrintedSlipDialog(
    context: Context,
    private val numberPrintedSlip: Int,
    private val minCountSlip: Int,
    private val maxCountSlip: Int,
    private val action: (Int) -> Unit
) : BaseQaslDialog(context) {

    override val contentLayout: Int = R.layout.dialog_select_count_slip

    private lateinit var binding: DialogSelectCountSlipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be in place before render, which reads it in every step.
        binding = DialogSelectCountSlipBinding.bind(view!!)
    }

    override fun render() {
        setTitle(R.string.number_printed_slip)
        binding.numberSlipCountView.setHintText(context.getString(R.string.product_details_count_title))
        // The count view takes text, so a stored value of 2 is passed as "2".
        setStoredNumberPrintedSlips(numberPrintedSlip.toString())
        setLimitedNumberPrintedSlip(minCountSlip, maxCountSlip)
        setOkButton(R.string.action_btn_done) {
            // The value reported is whatever the count view holds when OK is pressed, not the
            // original numberPrintedSlip.
            action.invoke(binding.numberSlipCountView.getCount().toInt())
            dismiss()
        }
        // Cancel closes without calling action, so the caller's value stays unchanged.
        setCancelButton(R.string.cancel) { dismiss() }
    }

    private fun setStoredNumberPrintedSlips(numberSlips: String) {
        binding.numberSlipCountView.setCount(numberSlips)
    }

    private fun setLimitedNumberPrintedSlip(minNumberSlips: Int, maxNumberSlips: Int) {
        binding.numberSlipCountView.apply {
            setMinCount(minNumberSlips)
            setMaxCount(maxNumberSlips)
        }
    }
}
