/*
 * Blocks any edit to a price field whose resulting text would exceed the digit limits set in the
 * constructor.
 */
package ru.altevel.base.presentation.ui.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

/**
 * Фильтр для ввода цены с указанием
 * максимального количества цифр до запятой и после нее
 */
class PriceInputFilter(
        digitsBeforeZero: Int,
        digitsAfterZero: Int) : InputFilter {


    /**
     * With limits 5 and 2, "12,34" and "1 000" match but "12,345" does not. A lone "." or empty
     * text also match.
     */
    private var pattern: Pattern = Pattern.compile("[0-9 ]{0,$digitsBeforeZero}+((["
        + ".,][0-9]{0,"
        + digitsAfterZero + "})?)|(\\.)?")


    fun isPrice(text: CharSequence): Boolean = pattern.matcher(text).matches()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int,
                        dend: Int): CharSequence? {

        // Splices the replacement into dest to get the would-be text. Returning "" drops the edit,
        // and null accepts it unchanged.
        val resultText = TextUtils.concat(dest.subSequence(0, dstart), source.subSequence(start, end)
                , dest.subSequence(dend, dest.length))
        return if (!isPrice(resultText)) {
            ""
        } else
            null
    }

}
