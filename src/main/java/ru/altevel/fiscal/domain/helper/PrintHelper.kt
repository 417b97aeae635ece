package ru.altevel.fiscal.domain.helper

import javax.inject.Inject
import ru.altevel.base.utils.extensions.timber

/**
 * This helper splits slips and determines number of duplicated slips
 */
class PrintHelper @Inject constructor() {

    /**
     * Formats, splits, then fixes the count: one slip with slipsNumber 3 gives three copies; three
     * slips with slipsNumber 1 give only the first.
     */
    fun prepareSlips(slip: String, slipsNumber: Int): List<String> =
        changeSlipsCount(separateSlips(slip = formatPrintText(text = slip)), number = slipsNumber)

    /**
     * Order matters: "\r\n" goes before a lone "\r", or each CRLF would become two line feeds;
     * "~S" goes before "~", or an "S" would be left behind.
     */
    fun formatPrintText(text: String): String =
        text.replace(BREAK_LINE, LINE_FEED)
            .replace(CARRIAGE_RETURN, LINE_FEED)
            .replace(HEXADECIMAL_WITH_CARET_SYMBOL, EMPTY_SYMBOL)
            .replace(OTHER_SYMBOL, EMPTY_SYMBOL)
            .replace(END_TEXT_SYMBOL, EMPTY_SYMBOL)
            .replace(TILDA_SYMBOL, EMPTY_SYMBOL)

    private fun separateSlips(slip: String): List<String> {
        val result =
            if (slip.isBlank()) listOf()
            else {
                // The v10 check runs on the whole text, so its separators are never split on.
                if (isSlipLooksLikeV10Slip(slip = slip)) {
                    timber().d("Parse like v10 slip")
                    listOf(slip) // slip can have the same separator which was used
                    // in PATTERN_SLIP ("[=]{24,}" symbols) in this case splitting
                    // will corrupt printed slip and must be skipped
                } else {
                    timber().d("Parse like regular slip")
                    findSlips(slip).filter { it.isNotBlank() }
                }

            }
        timber().d("Separate done with result = $result")
        return result
    }

    private fun changeSlipsCount(slipsToPrint: List<String>, number: Int): List<String> {
        val formattedSlips = mutableListOf<String>()
        timber().i("number printed slips $number")

        // Empty input gives an empty list whatever the number is.
        if (slipsToPrint.isNotEmpty()) {
            when {
                // Several slips with any number other than 1 are kept unchanged.
                number == ONE_SLIP && slipsToPrint.size != 1 ->  // reduce
                    formattedSlips.add(slipsToPrint.first())
                number != ONE_SLIP && slipsToPrint.size == 1 ->  //duplicate
                    duplicateSlips(formattedSlips, slipsToPrint, number)
                else -> formattedSlips.addAll(slipsToPrint)
            }
        }

        return formattedSlips
    }

    private fun duplicateSlips(formattedSlips: MutableList<String>, slipsToPrint: List<String>, number: Int) {
        // A number of zero or less adds nothing, so a single slip yields an empty list.
        for (i in 0 until number) {
            formattedSlips.addAll(slipsToPrint)
        }
    }


    /**
     * Find slips by one or more slip separator "===...===="
     */
    private fun findSlips(text: String): List<String> = text.replace("|", "")
            .split(PATTERN_SLIP)
            .filterNot {
                // Drops gaps such as the newline between two consecutive separator lines.
                it.replace('\n', ' ').isBlank()
            }

    /**
     * Checks whether income slip looks like v10 slip
     */
    private fun isSlipLooksLikeV10Slip(slip: String): Boolean = TERMINAL_V10_SLIP.matches(slip)


}
