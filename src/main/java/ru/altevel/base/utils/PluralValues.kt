package ru.altevel.base.utils

/**
 * Утилита для получения множественного числа
 * (1 раз, 2 раза, 5 раз...)
 */
object PluralValues {
    /**
     * Для получения множественного числа по установленным правилам,
     * использовать метод getPlural с передачей параметров:
     * "String item1", "String item2", "String item5".
     * {@link #getPlural(long, String, String, String)}
     *
     * Например:
     * PluralValues.getPlural(12, "item1", "item2", "item5");
     *
     * @param number {@link long} число
     * @param item1  {@link String} за 1 секунду
     * @param item2 {@link String} за 3 секунды
     * @param item5 {@link String} за 15 секунд
     * @return {@link String} строка с правильным вариантом из переданных (item1, item2, item5)
     */
    fun getPlural(number: Long, item1: String, item2: String, item5: String): String {
        // Zero takes the item5 form, as in "0 item5".
        if (number == 0L) {
            return "$number $item5"
        }
        // A negative number leaves a negative remainder, so it always falls through to item5.
        val l = number % 10
        // Numbers ending in 1 but not 11: 1, 21 and 101 take item1, while 11 and 111 take item5.
        if (l == 1L && number % 100 != 11L) {
            return "$number $item1"
        }
        // Numbers ending in 2-4 outside 12-14: 22 takes item2, while 13 takes item5.
        if (l in 2..4) {
            val l1 = number % 100
            if (l1 < 10 || l1 >= 20) {
                return "$number $item2"
            }
        }
        return "$number $item5"
    }
}
