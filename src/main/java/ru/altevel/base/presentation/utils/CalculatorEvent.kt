/*
 * Lists the three calculator key kinds: a digit, the comma and back.
 */
package ru.altevel.base.presentation.utils

enum class CalculatorEvent {
    DIGIT, COMMA, BACK
}
