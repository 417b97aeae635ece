/*
 * Gives each currency an integer code; RUB is the only entry.
 */
package ru.zenlalio.terminal.domain.sigmapay

enum class Currency(val code: Int) {
    RUB(643),
}
