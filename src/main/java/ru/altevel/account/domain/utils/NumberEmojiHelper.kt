/*
 * Turns a non-negative integer into a string of emojiMap's per-digit entries, one per decimal
 * digit, kept in the number's own digit order.
 */
package ru.altevel.account.domain.utils

import android.util.SparseArray

import java.util.Stack

import javax.inject.Inject

import ru.altevel.base.di.PerApp

private const val MAX_CAPACITY_EMOJI_MAP = 9

private const val EMPTY_SYMBOL = ""

@PerApp
class NumberEmojiHelper @Inject constructor() {

    private val emojiMap = SparseArray<String>(MAX_CAPACITY_EMOJI_MAP)

    init {
        emojiMap.put(0, "0\u20E3")
        emojiMap.put(1, "1\u20E3")
        emojiMap.put(2, "2\u20E3")
        emojiMap.put(3, "3\u20E3")
        emojiMap.put(4, "4\u20E3")
        emojiMap.put(5, "5\u20E3")
        emojiMap.put(6, "6\u20E3")
        emojiMap.put(7, "7\u20E3")
        emojiMap.put(8, "8\u20E3")
        emojiMap.put(9, "9\u20E3")
    }

    fun mapNumberToEmoji(number: Int): String {
        val emoji = StringBuilder()
        val numberUnicodeStack = Stack<String>()
        // Zero needs its own case because separateNumbers loops only while the value is positive,
        // so negative input yields an empty string.
        if (number == 0) {
            emoji.append(emojiMap[number])
        }
        // addAll copies in push order, so popping reverses it: 123 is pushed as 3,2,1 and popped
        // as 1,2,3.
        numberUnicodeStack.addAll(separateNumbers(number))
        while (!numberUnicodeStack.isEmpty()) {
            emoji.append(numberUnicodeStack.pop())
        }
        return emoji.toString()
    }

    private fun separateNumbers(number: Int): Stack<String> {
        var remainingNumber = number
        val result = Stack<String>()
        while (remainingNumber > 0) {
            result.push(getEmojiUnicode(remainingNumber % 10))
            remainingNumber /= 10
        }
        return result
    }

    private fun getEmojiUnicode(number: Int): String {
        // Any key outside 0 to 9 falls back to EMPTY_SYMBOL, but remainingNumber % 10 only gives 0
        // to 9 here.
        return emojiMap[number] ?: EMPTY_SYMBOL
    }
}
