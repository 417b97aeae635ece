package ru.altevel.mainmenu.domain.exceptions

/**
 * Ends a marking-code search that was taken as an alcohol excise stamp instead. The message stays
 * null.
 */
class AlcoholStampSearchingException(messageId: Int) : DataMatrixException(messageId)
