/*
 * Defines three positions (left, middle and right) whose ordinals are 0, 1 and 2.
 */
package ru.zenlalio.print.lib.service.utils

enum class PrintPosition {
    left,
    middle,
    right
}
