/*
 * Text helpers for laying out printed output within a fixed character width (beltWidth). Numbers
 * become fixed-decimal strings. Free text is wrapped into lines no wider than the width. Lines are
 * padded to sit left, right or centered. splitTextIntoLines hands each newline-separated line to
 * splitPlainTextIntoLines, which packs words greedily and cuts any overlong word with
 * splitTextIntoBeltWidthParts. All padding is built by getSpaces and getMultipleCharString.
 */
package ru.zenlalio.print.lib.service.utils

import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

object CommonPrintUtils
{

    // Both formatters are created once and format in the default time zone, as day-month-year plus
    // 24-hour time, or time alone.
    private val DATE_TIME_FORMAT: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")
    private val TIME_FORMAT: DateFormat = SimpleDateFormat("HH:mm")

    private const val sFractionalFormat = "%.2f"
    private const val sIntegerFormat = "%.2f"
    private const val sWeigntFractionalFormat = "%.3f"

    // Both patterns give two decimals, so 3.0 prints as 3.00 and 2.5 as 2.50, with the default
    // locale's decimal separator.
    fun formatMoney(value: Double): String {
        return if (value % 1 == 0.0) sFractionalFormat.format(value) else sIntegerFormat.format(value)
    }

    fun formatMoney(value: BigDecimal): String {
        return if (value.remainder(BigDecimal.ONE) == BigDecimal.ZERO) sFractionalFormat.format(value) else sIntegerFormat.format(value)
    }
    // BigDecimal equality also compares scale, so 2 counts as whole and gives 2.00, while 1.5
    // gives 1.500 and 2.000 gives 2.000 because its remainder 0.000 has scale 3.
    fun formatQuantity(value: BigDecimal): String {
        return if (value.remainder(BigDecimal.ONE) == BigDecimal.ZERO) sFractionalFormat.format(value) else sWeigntFractionalFormat.format(value)
    }


    fun splitTextIntoLines(text: String, beltWidth: Int): List<String> {
        val printLines: MutableList<String> = ArrayList()
        // Trailing empty pieces are dropped, so trailing newlines add no blank lines and empty
        // text yields an empty list.
        val textLines = text.split("\n", limit = 0).dropLastWhile { it.isEmpty() }
        for (textLine in textLines) {
            printLines.addAll(splitPlainTextIntoLines(textLine, beltWidth))
        }
        return printLines
    }

    // Greedy word wrap, for example "aa bbb cc" at width 6 gives "aa bbb" and "cc".
    fun splitPlainTextIntoLines(text: String, beltWidth: Int): List<String> {
        val printLines: MutableList<String> = ArrayList()
        // Only text strictly shorter than the width skips wrapping; text of exactly beltWidth goes
        // through the word loop and still fits on one line.
        if (text.length < beltWidth) {
            printLines.add(text)
            return printLines
        }
        val textWords = text.split(" ", limit = 0).dropLastWhile { it.isEmpty() }
        var lineBuilder = ""
        for (textWord in textWords) {
            val wordText = textWord.trim { it <= ' ' }
            val wordLength = wordText.length

            // Разбиение слова
            // Если одно слово не помещается на строку
            // разбиваем его на несколько строк
            if (wordLength > beltWidth) {
                // Вполняем перенос строки
                if ("" != lineBuilder) {
                    printLines.add(lineBuilder)
                }
                // Собственно, разбиение
                val subStringItems = splitTextIntoBeltWidthParts(textWord, beltWidth)
                // Every chunk except the last is a full-width line.
                for (lineIndex in 0 until subStringItems.size - 1) {
                    printLines.add(subStringItems[lineIndex])
                }
                // Последним помещаем в билдер (чтобы добавлять слова)
                lineBuilder = subStringItems[subStringItems.size - 1]
            } else {
                // Проверка длины текущей строки
                // Если с текущим словом длина превышает
                // ширину ленты - переносим слово на новую строку
                if (lineBuilder.length + wordLength + (if (lineBuilder.isEmpty()) 0 else 1) > beltWidth) {
                    printLines.add(lineBuilder)
                    lineBuilder = ""
                }

                // Добавляем пробел, если это не начало строки
                if (!lineBuilder.equals("")) {
                    lineBuilder += " "
                }
                lineBuilder += wordText
            }
        }
        // The last line is always added, even if it is empty.
        printLines.add(lineBuilder)
        return printLines
    }

    private fun splitTextIntoBeltWidthParts(text: String, beltWidth: Int): List<String> {
        val parts: MutableList<String> = ArrayList()
        var from = 0
        // from advances by beltWidth each pass, so beltWidth must be positive for the loop to end;
        // "abcdefghij" at width 4 gives "abcd", "efgh", "ij".
        while (from < text.length) {
            var to = from + beltWidth
            if (to > text.length) to = text.length
            val subString = text.substring(from, to)
            parts.add(subString)
            from = to
        }
        return parts
    }

    fun insertSpacesBetweenStrings(text1: String, text2: String, beltWidth: Int): String {
        // Widths 20, 5 and 6 give 9 spaces; if the texts are longer than the width together,
        // getSpaces returns "" and they are joined directly.
        val spaceCount = beltWidth - text1.length - text2.length
        return text1 + getSpaces(spaceCount) + text2
    }

    fun addSpacesBeforeAndAfterText(text: String, beltWidth: Int): String {
        var result = text
        if (beltWidth > text.length) {
            // An odd leftover space is dropped: text length 5 at width 10 gets 2 spaces per side,
            // 9 characters in all.
            val spaces = getSpaces((beltWidth - text.length) / 2)
            result = spaces + text + spaces
        }
        return result
    }

    fun addSpacesBeforeText(text: String, beltWidth: Int): String {
        if (beltWidth > text.length) {
            val spaceCount = beltWidth - text.length
            return getSpaces(spaceCount) + text
        }
        return text
    }

    // Zero or negative counts give an empty string instead of reaching getMultipleCharString.
    fun getSpaces(count: Int): String {
        return if (count <= 0) "" else getMultipleCharString(' ', count)
    }

    fun getHorizontalLine(count: Int): String {
        return getMultipleCharString('-', count)
    }

    fun formatCurrentDateTime(): String {
        return DATE_TIME_FORMAT.format(getCalendarTime(System.currentTimeMillis()))
    }

    fun formatDateTime(timestamp: Long): String  {
        return DATE_TIME_FORMAT.format(getCalendarTime(timestamp))
    }

    fun formatTime(timestamp: Long): String  {
        return TIME_FORMAT.format(getCalendarTime(timestamp))
    }

    private fun getCalendarTime(timestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return calendar.timeInMillis
    }

    fun getMultipleCharString(symbol: Char, count: Int): String {
        // A negative count makes CharArray throw NegativeArraySizeException.
        val strinRepeat = CharArray(count) { symbol }
        return strinRepeat.concatToString()
    }
}
