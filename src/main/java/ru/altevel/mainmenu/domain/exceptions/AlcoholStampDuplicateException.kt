/*
 * Unchecked and messageless, so callers need not declare or catch it.
 */
package ru.altevel.mainmenu.domain.exceptions

class AlcoholStampDuplicateException : RuntimeException()
