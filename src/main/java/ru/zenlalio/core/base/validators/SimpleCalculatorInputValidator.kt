/*
 * Turns calculator key presses into the next display string for a money amount, each wrapped in a
 * single-value Observable. Digits go onto the integer part and are reformatted through Money, or,
 * after a comma, onto the fraction until it has two places. A value above the limit is handed to
 * getLimitText. Every parse goes through the shared Russian-locale comma-decimal helper.
 */
package ru.zenlalio.core.base.validators

import io.reactivex.Observable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.utils.ICalculatorInputValidator

class SimpleCalculatorInputValidator: ICalculatorInputValidator {
    override fun onDigitClick(
        displayText: String,
        digit: Int,
        limit: BigDecimal,
        limitAutoFormat: Boolean
    ): Observable<String> {
        if (displayText.contains(',')) {
            // Only the segment after the first comma is checked; onCommaClick never adds a second
            // comma.
            val fraction = displayText.split(',')[1]
            val is0List = fraction.filter { it.isDigit() }
                .map {
                    it == '0'
                }
            // Example: "7,00" has two zero digits in its fraction, so any further digit leaves the
            // text unchanged.
            if (is0List.count { it } == 2) {
                //похоже тут ноль после целой и дробной частей числа, поэтому больше не делаем
                return Observable.just(displayText)
            }
            val currentInput = parse(displayText)
            val newInput = parse("$displayText$digit")
            // Example: "5,12" plus 3 parses to scale 3 and is refused, while "5,1" plus 2 reaches
            // scale 2 and is then checked against limit.
            val newDisplayText = if (newInput.scale() > 2) {
                //копейки не могут быть больше чем 99
                displayText
            } else {
                if (currentInput.scale() == 2) {
                    //Если копеек уже две, то никакую цифру мы больше не поставим.
                    displayText
                } else if (limit != null) {
                    if (newInput <= limit) {
                        "$displayText$digit"
                    } else {
                        getLimitText(
                            displayText,
                            limit,
                            limitAutoFormat
                        )
                    }
                } else {
                    "$displayText$digit"
                }
            }
            return Observable.just(newDisplayText)
        }
        val newInput = parse("$displayText$digit")
        // Example: "12" plus 3 with limit 100 gives 123, which is over the limit, so getLimitText
        // decides the text.
        val newDisplayText = if (limit != null && newInput > limit) {
            getLimitText(
                displayText,
                limit,
                limitAutoFormat
            )
        } else {
            val money = Money.create(newInput)
            money.format(
                false,
                false
            )
        }
        return Observable.just(newDisplayText)
    }

    override fun onBackClick(displayText: String): Observable<String> {
        // An empty or one-character display erases to "0", not to an empty string.
        if (displayText.length <= 1) {
            return Observable.just("0")
        }
        val newInput = displayText.substring(
            0,
            displayText.lastIndex
        )
        //А если после стирания последнего символа у нас осталась только
        //целая часть, то вернем стирание копеек.
        return if (displayText.contains(',')) {
            // Text that had a comma is returned raw, not reformatted, so "5,1" becomes "5," and
            // "5," becomes "5".
            Observable.just(newInput)
        } else {
            val money = Money.create(parse(newInput))
            Observable.just(
                money.format(
                    false,
                    false
                )
            )
        }
    }

    override fun onCommaClick(displayText: String): Observable<String> {
        val newDisplayText = if (displayText.contains(',')) {
            displayText
        } else {
            "$displayText,"
        }
        return Observable.just(newDisplayText)
    }

    /**
     * Builds a new DecimalFormat on each call; dots are read as commas and plain spaces are
     * dropped, and text that cannot be parsed makes parseObject throw ParseException.
     */
    private fun parse(number: String): BigDecimal {
        val format =
            NumberFormat.getInstance(Locale("ru")) as DecimalFormat
        format.isParseBigDecimal = true
        return format.parseObject(number.replace(
            '.',
            ','
        ).replace(
            " ",
            ""
        )) as BigDecimal
    }

    /**
     * With auto-format on, the display becomes the formatted limit; otherwise the rejected digit
     * is dropped and the old text is kept.
     */
    private fun getLimitText(
        displayText: String,
        limit: BigDecimal?,
        isLimitAutoFormat: Boolean
    ): String {
        val finalLimit = limit ?: BigDecimal.ZERO
        return if (isLimitAutoFormat) {
            Money.create(finalLimit).format(
                false,
                false
            )
        } else {
            displayText
        }
    }
}
