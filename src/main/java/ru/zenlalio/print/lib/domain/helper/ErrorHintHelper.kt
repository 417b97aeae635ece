/*
 * Turns a printer error code and its description into a pair of title and hint for display. The
 * constructor loads every known title and hint from string resources into a table keyed by code.
 * getErrorDescription then looks the code up, except for code 148, which is resolved by searching
 * its description text for a nested code. Codes without an entry keep the raw description as title
 * and get the default hint.
 */
package ru.zenlalio.print.lib.domain.helper

import android.content.Context
import android.util.SparseArray
import ru.zenlalio.print.lib.R

class ErrorHintHelper(context: Context) {

    companion object {
        const val NO_CONNECTION_PRINTER_ERROR_CODE = 2
        const val NO_PAPER_PRINTER_ERROR_CODE = 44
        const val DKKT_IS_DISABLED_ERROR_CODE = 1

        /**
         * Code 148 carries a further code inside its description text; these two strings are the
         * ones searched for, and each has its own entry in the table.
         */
        private const val SPECIAL_ERROR_148 = 148
        private const val SPECIAL_CODE_148_1008 = "1008"
        private const val SPECIAL_CODE_148_1212 = "1212"
    }

    /**
     * Maps an error code to (title, hint); filled once in init and only read afterwards.
     */
    private val printerErrorTips = SparseArray<Pair<String, String>>()
    /**
     * Hint used when no entry matches, including a 148 whose description contains neither nested
     * code.
     */
    private val DEFAULT_ERROR: String = context.getString(R.string.error_hint_default)

    init {
        // Keys are appended in ascending order, which lets SparseArray.append add at the end
        // cheaply; a key out of order still works but loses that shortcut.
        printerErrorTips.append(1, Pair(context.getString(R.string.error_title_1), context.getString(R.string.error_hint_1)))
        // Code 2 reuses the resources of code 1, and code 9 those of code 3.
        printerErrorTips.append(2, Pair(context.getString(R.string.error_title_1), context.getString(R.string.error_hint_1)))
        printerErrorTips.append(3, Pair(context.getString(R.string.error_title_3), context.getString(R.string.error_hint_3)))
        printerErrorTips.append(9, Pair(context.getString(R.string.error_title_3), context.getString(R.string.error_hint_3)))
        printerErrorTips.append(11, Pair(context.getString(R.string.error_title_11), context.getString(R.string.error_hint_11)))
        printerErrorTips.append(23, Pair(context.getString(R.string.error_title_23), context.getString(R.string.error_hint_23)))
        printerErrorTips.append(44, Pair(context.getString(R.string.error_title_44), context.getString(R.string.error_hint_44)))
        printerErrorTips.append(45, Pair(context.getString(R.string.error_title_45), context.getString(R.string.error_hint_45)))
        printerErrorTips.append(57, Pair(context.getString(R.string.error_title_57), context.getString(R.string.error_hint_57)))
        printerErrorTips.append(68, Pair(context.getString(R.string.error_title_68), context.getString(R.string.error_hint_68)))
        printerErrorTips.append(82, Pair(context.getString(R.string.error_title_82), context.getString(R.string.error_hint_82)))
        printerErrorTips.append(96, Pair(context.getString(R.string.error_title_96), context.getString(R.string.error_hint_96)))
        printerErrorTips.append(103, Pair(context.getString(R.string.error_title_103), context.getString(R.string.error_hint_103)))
        printerErrorTips.append(136, Pair(context.getString(R.string.error_title_136), context.getString(R.string.error_hint_136)))
        printerErrorTips.append(137, Pair(context.getString(R.string.error_title_137), context.getString(R.string.error_hint_137)))
        printerErrorTips.append(182, Pair(context.getString(R.string.error_title_182), context.getString(R.string.error_hint_182)))
        printerErrorTips.append(194, Pair(context.getString(R.string.error_title_194), context.getString(R.string.error_hint_194)))
        printerErrorTips.append(195, Pair(context.getString(R.string.error_title_195), context.getString(R.string.error_hint_195)))
        printerErrorTips.append(1008, Pair(context.getString(R.string.error_title_1008), context.getString(R.string.error_hint_1008)))
        printerErrorTips.append(1212, Pair(context.getString(R.string.error_title_1212), context.getString(R.string.error_hint_1212)))
    }

    /**
     * Example: code 44 gives the error_title_44 text plus " (44)" and the error_hint_44 text; code
     * 500, with no entry, gives "<description> (500)" and the default hint.
     */
    fun getErrorDescription(errorCode: Int, errorDescription: String): Pair<String, String> {
        var errTitle = "$errorDescription ($errorCode)"
        var errBody = DEFAULT_ERROR
        if (errorCode == SPECIAL_ERROR_148) {
            // Plain substring match, checked for 1008 before 1212, so a description holding both
            // yields 1008.
            if (errorDescription.contains(SPECIAL_CODE_148_1008)) {
                // The entry exists from init, so first and second can be read directly; removing
                // it from init would make this throw a NullPointerException.
                val printerError = printerErrorTips.get(1008)
                errTitle = printerError.first + " (1008)"
                errBody = printerError.second
            } else if (errorDescription.contains(SPECIAL_CODE_148_1212)) {
                val printerError = printerErrorTips.get(1212)
                errTitle = printerError.first + " (1212)"
                errBody = printerError.second
            }
        } else {
            // Direct codes, 1008 and 1212 included, go through this lookup and keep their own
            // number in the title.
            printerErrorTips[errorCode]?.let {
                errTitle = it.first + " ($errorCode)"
                errBody = it.second
            }
        }
        return Pair(errTitle, errBody)
    }
}
