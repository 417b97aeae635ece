/*
 * Converts between a status integer and five boolean check flags held in bits 0 to 4; getFromCode
 * decodes and getFromFlags encodes, so the two round-trip for values 0 to 31.
 */
package ru.zenlalio.print.lib.data.model

import java.util.BitSet

data class InfoCheckResult(
	val imcCheckFlag: Boolean,
	val imcCheckResult: Boolean,
	val imcStatusInfo: Boolean,
	val imcEstimatedStatusCorrect: Boolean,
	val ecrStandAloneFlag: Boolean,
) {
	companion object {
		fun getFromCode(status: Int): InfoCheckResult {
			// Only the low byte of status is kept, so bits 5 and up are lost; for example, 5 sets
			// bits 0 and 2, making imcCheckFlag and imcStatusInfo true.
			val set: BitSet = BitSet.valueOf(byteArrayOf(status.toByte()))

			return InfoCheckResult(
				imcCheckFlag = set[0],
				imcCheckResult = set[1],
				imcStatusInfo = set[2],
				imcEstimatedStatusCorrect = set[3],
				ecrStandAloneFlag = set[4],
			)
		}

		fun getFromFlags(status: InfoCheckResult): Int {
			val set: BitSet = BitSet()

			set.set(0, status.imcCheckFlag)
			set.set(1, status.imcCheckResult)
			set.set(2, status.imcStatusInfo)
			set.set(3, status.imcEstimatedStatusCorrect)
			set.set(4, status.ecrStandAloneFlag)
			set.set(5, false)
			set.set(6, false)
			set.set(7, false)
			var answer: Long = 0L
			// length() is one past the highest set bit, so all-false flags skip the loop and yield
			// 0; flags 0 and 3 give 1+8=9.
			for (i in 0 until set.length()) answer += if (set[i]) 1L shl i else 0L

			return answer.toInt()
		}
	}
}
