package ru.altevel.mainmenu.domain.exceptions

/**
 * Exception thrown when partial sale is denied for marked products
 */
class MarkedPartialSoldDeniedException : Exception()
