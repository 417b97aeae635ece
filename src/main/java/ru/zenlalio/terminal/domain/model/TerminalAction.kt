/*
 * Sealed base type, so a when over its subclasses can be exhaustive.
 */
package ru.zenlalio.terminal.domain.model

sealed class TerminalAction
