/*
 * Finds a character diff in three steps: the common prefix and suffix are cut off, the middle is
 * diffed through a longest-common-subsequence table, and add() merges each run into the result.
 * Trimming first limits the table, whose memory and time grow as length1 times length2, to the
 * part that differs.
 */
package ru.altevel.base.utils

import java.util.LinkedList

/**
 * Character diff of two texts: the shortest list of kept, deleted and inserted runs that turns
 * text1 into text2. Used to show where a scanned code differs from the expected one.
 */
@Suppress("ClassName", "FunctionName")
class diff_match_patch {

    enum class Operation {
        DELETE, INSERT, EQUAL
    }

    /**
     * One run of text and what happens to it.
     */
    data class Diff(var operation: Operation, var text: String)

    /**
     * Runs in text order; within a changed stretch deletions come before insertions, and
     * neighbouring runs of the same kind are joined.
     */
    fun diff_main(text1: String, text2: String): LinkedList<Diff> {
        val result = LinkedList<Diff>()
        /**
         * Equal texts give one EQUAL run, or an empty list when both are empty.
         */
        if (text1 == text2) {
            if (text1.isNotEmpty()) result.add(Diff(Operation.EQUAL, text1))
            return result
        }

        var prefix = 0
        val maxPrefix = minOf(text1.length, text2.length)
        /**
         * Example: ABCXD and ABYD share the prefix AB, so prefix is 2.
         */
        while (prefix < maxPrefix && text1[prefix] == text2[prefix]) prefix++
        var suffix = 0
        /**
         * Capped so the suffix cannot overlap the prefix in the shorter text. In the example the
         * rests are CXD and YD, so the cap is 2, and the common suffix D gives 1.
         */
        val maxSuffix = maxPrefix - prefix
        while (suffix < maxSuffix &&
            text1[text1.length - 1 - suffix] == text2[text2.length - 1 - suffix]
        ) suffix++

        val middle1 = text1.substring(prefix, text1.length - suffix)
        /**
         * In the example the middles are CX and Y.
         */
        val middle2 = text2.substring(prefix, text2.length - suffix)

        add(result, Operation.EQUAL, text1.substring(0, prefix))
        /**
         * The middle runs go between the two EQUAL runs, and add() joins any neighbours of the
         * same kind.
         */
        diffMiddle(middle1, middle2, result)
        add(result, Operation.EQUAL, text1.substring(text1.length - suffix))
        return result
    }

    /**
     * Longest common subsequence by dynamic programming, then walked from the start.
     */
    private fun diffMiddle(a: String, b: String, result: LinkedList<Diff>) {
        val n = a.length
        val m = b.length
        // lcs[i][j]: length of the longest common subsequence of a[i..] and b[j..].
        val lcs = Array(n + 1) { IntArray(m + 1) }
        // Filled from the end, so each cell needs only cells already computed below it and to its
        // right.
        for (i in n - 1 downTo 0) {
            for (j in m - 1 downTo 0) {
                lcs[i][j] = if (a[i] == b[j]) lcs[i + 1][j + 1] + 1
                else maxOf(lcs[i + 1][j], lcs[i][j + 1])
            }
        }
        val deleted = StringBuilder()
        val inserted = StringBuilder()
        val equal = StringBuilder()
        fun flushChanges() {
            add(result, Operation.DELETE, deleted.toString())
            add(result, Operation.INSERT, inserted.toString())
            deleted.setLength(0)
            inserted.setLength(0)
        }
        fun flushEqual() {
            add(result, Operation.EQUAL, equal.toString())
            equal.setLength(0)
        }
        var i = 0
        var j = 0
        while (i < n || j < m) {
            when {
                i < n && j < m && a[i] == b[j] -> {
                    // Pending changes are written before the matching character, deletions ahead
                    // of insertions.
                    flushChanges()
                    equal.append(a[i])
                    i++
                    j++
                }
                // Delete when b is used up, or when deleting keeps at least as long a common
                // subsequence as inserting; ties go to deletion. Example: for CX and Y every cell
                // is 0, so C and X are deleted and then Y is inserted, giving EQUAL AB, DELETE CX,
                // INSERT Y, EQUAL D.
                j >= m || (i < n && lcs[i + 1][j] >= lcs[i][j + 1]) -> {
                    flushEqual()
                    deleted.append(a[i])
                    i++
                }
                else -> {
                    flushEqual()
                    inserted.append(b[j])
                    j++
                }
            }
        }
        // Only one of equal text or changes can be pending here, since each branch flushes the
        // other kind first.
        flushEqual()
        flushChanges()
    }

    private fun add(result: LinkedList<Diff>, operation: Operation, text: String) {
        // Empty runs are never added.
        if (text.isEmpty()) return
        val last = result.peekLast()
        if (last != null && last.operation == operation) {
            // Diff is mutable, so the last run's text is extended in place rather than replaced.
            last.text += text
        } else {
            result.add(Diff(operation, text))
        }
    }
}
