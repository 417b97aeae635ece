package ru.altevel.mainmenu.domain.datamatrix

/**
 * Lower bound for an MRC cost; a cost of zero falls below it.
 */
private const val MINIMAL_COST_OF_MRC = 1
