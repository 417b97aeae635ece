/*
 * Exception carrying the UUID of the affected item.
 */
package ru.altevel.order.domain.exception

import java.util.UUID

class VariationIsDeletedException(val itemId: UUID) : Exception()
