package ru.altevel.order.domain.usecase

/**
 * Upper limit on data matrix codes allowed in a single order.
 */
const val MAX_DATAMATRIXES_PER_ORDER = 90
