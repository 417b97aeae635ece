package ru.altevel.base.presentation.ui.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Every arithmetic result passes through create, so it has scale 2, rounded HALF_UP. The
 * constructor and zero() keep the scale they are given.
 */
data class Money(val value: BigDecimal) {

    /**
     * Сложить сумму [sum] с данной и вернуть результат
     */
    operator fun plus(sum: Money):Money {
        return create(value.add(sum.value))
    }

    /**
     * Вычесть сумму [sum] из данной и вернуть результат
     */
    operator fun minus(sum: Money):Money {
        return create(value.subtract(sum.value))
    }

    /**
     * Произвести операцию умножения на заданное число
     */
    operator fun times(times: BigDecimal):Money {
        return create(value.multiply(times))
    }

    /**
     * Произвести операцию умножения на заданное число с округлением до 2-х знаков после запятой
     */
    operator fun times(times: Int): Money {
        return create(value.multiply(BigDecimal.valueOf(times.toLong())))
    }

    operator fun times(times: Double): Money {
        // Going through toString keeps the printed digits, so 0.1 multiplies as exactly 0.1.
        return create(value.multiply(BigDecimal(times.toString())))
    }

    operator fun div(times: Int): Money {
        // Rounds to 2 places HALF_UP, so 10.00 / 3 gives 3.33. A zero divisor throws
        // ArithmeticException.
        return create(value.divide(BigDecimal.valueOf(times.toLong()), 2,
                RoundingMode.HALF_UP))
    }

    operator fun div(times: BigDecimal):Money {
        return create(value.divide(times, 2, RoundingMode.HALF_UP))
    }

    /**
     * Произвести сравнение данной суммы с заданной и вернуть [Int]
     * > 0 - данная сумма больше заданной, == 0 - суммы равны, < 0 - данная сумма меньше заданной
     */
    operator fun compareTo(sum: Money):Int {
        return value.compareTo(sum.value)
    }

    /**
     * Отформатировать сумму к стандартному виду, указав (или в случае необходимости - не указав) символ рубля
     * показывать центы [showCents], рубль [withRubble], и сделать форматирование с округлением до банковскому
     * Валюта - только для русской локали !!!
     */
    fun format(withRubble: Boolean = true, showCents: Boolean = false): String {
        val otherSymbols = DecimalFormatSymbols()
        otherSymbols.decimalSeparator = ','
        otherSymbols.groupingSeparator = ' '
        // Without cents, zero fractions disappear: 1234.50 becomes "1 234,5" and 1234.00 becomes
        // "1 234". With cents it is "1 234,50".
        val formatValue = if (showCents) "#,##0.00" else "#,##0.##"
        val decimalFormat = DecimalFormat(formatValue, otherSymbols)
        return decimalFormat.format(value) + if (withRubble) " $RUBLE_SYMBOL" else ""
    }

    /**
     * A bare format() call resolves to this overload, not the defaulted one, so it shows both the
     * symbol and the cents.
     */
    fun format() = format(true, true)
    /**
     * Отформатировать сумму к стандартному виду, убрав пробелы между тысячами
     * показывать центы или нет [showCents]
     */
    fun formatWithoutSpaces(showCents: Boolean): String =
            format(false, showCents).replace(" ", "")

    fun formatWithoutSpacesAutoCents(): String =
            formatWithoutSpaces(false).replace(".00", "")

    /**
     * Суммы равны, если равны их значения без учёта масштаба
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is Money) {
            return value.compareTo(other.value) == 0
        }
        return super.equals(other)
    }

    override fun hashCode(): Int =
            if (value.signum() == 0) 0 else value.stripTrailingZeros().hashCode()

    companion object {

        /**
         * Создать сумму из строкового представления суммы, с использованием заполнителей нашей валюты,
         * и правильно обработать в формате нашей валюты
         */
        @JvmStatic
        fun create(value: String): Money {
            // Blank input or a lone "." becomes zero without parsing.
            if (value.isBlank() or (value == ".")) {
                return Money(BigDecimal.ZERO)
            }

            val numberFormat = NumberFormat.getInstance(Locale("ru"))

            val decimalFormat = numberFormat as DecimalFormat
            decimalFormat.isParseBigDecimal = true
            return try {
                // Dots become commas and spaces are dropped, so "1 234.5" parses as 1234.5 under
                // the ru locale. Any failure yields zero instead of throwing.
                create(decimalFormat.parseObject(value.replace('.', ',').replace(" ", "")) as BigDecimal)
            } catch (e: Exception) {
                create(BigDecimal.ZERO)
            }
        }

        /**
         * Вернуть сумму с округлением до 2-х знаков (HALF_UP)
         */
        @JvmStatic
        fun create(value: BigDecimal): Money {
            // For example, 1.005 becomes 1.01 and 2 becomes 2.00.
            return Money(value.setScale(2, RoundingMode.HALF_UP))
        }

        /**
         * Вернуть сумму с округлением до 2-х знаков (HALF_UP), а в случае отсутствия значения - 0
         */
        @JvmStatic
        fun createOrZero(value: BigDecimal?) =
                Money(value?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO)


        @JvmStatic
        fun zero(): Money {
            return Money(BigDecimal.ZERO)
        }

        @JvmStatic
        fun formatKgTax(tax: BigDecimal): String = Money(tax).format(false, false) + "%"
    }

}
