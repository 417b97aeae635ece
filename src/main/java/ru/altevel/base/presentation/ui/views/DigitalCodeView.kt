/*
 * Six-cell code entry that keeps the typed string and mirrors each character into its cell,
 * highlighting the cell where the next character goes. Characters arrive through appendInputText
 * and removeInputText. After incorrectAnimation marks every cell as erroneous, the next append
 * first clears the whole code.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.altevel.base.databinding.ViewDigitalCodeBinding

class DigitalCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val passwordCount = 6
    var input = ""
        private set
    private val digitalItems = mutableListOf<DigitalCodeItemView>()
    private val binding = ViewDigitalCodeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        digitalItems.add(binding.digit1)
        digitalItems.add(binding.digit2)
        digitalItems.add(binding.digit3)
        digitalItems.add(binding.digit4)
        digitalItems.add(binding.digit5)
        digitalItems.add(binding.digit6)
        reset()
    }

    fun incorrectAnimation() {
        digitalItems.forEach { it.setIncorrect() }
    }

    fun reset() {
        input = ""
        digitalItems.forEach { it.clear() }
        binding.digit1.active = true
    }

    fun appendInputText(text: String) {
        // A full code marked as incorrect is cleared before new input
        if (input.length == passwordCount && digitalItems.all { it.isError }) reset()
        // Input that would go past the limit is dropped whole; with 5 characters typed, a
        // 2-character text is ignored.
        if ((text.length + input.length) > passwordCount) return
        input += text
        digitalItems[input.length - 1].text = text
        digitalItems.forEach { it.active = false }
        // When input "123" becomes "1234", cell 3 shows the new text and cell 4 becomes active; at
        // full length no cell is active.
        if (input.length < passwordCount) digitalItems[input.length].active = true
    }

    fun removeInputText() {
        if (input.isEmpty()) return
        input = input.dropLast(1)
        digitalItems[input.length].text = ""
        digitalItems.forEach { it.active = false }
        if (input.length < passwordCount) digitalItems[input.length].active = true
    }
}
