/*
 * Immutable record of an active order, with a short display name derived from the name parts.
 */
package ru.altevel.order.domain.model

import java.math.BigDecimal
import java.util.UUID

data class ActiveOrder(
    val itemId: UUID,
    val boardId: UUID?,
    val createdBy: UUID,
    val createdDate: Long,
    val totalPrice: BigDecimal,
    val lastName: String?,
    val firstName: String?,
    val comment: String?
) {

    val readableName: String
        get() {
            var name = lastName ?: ""
            if (!firstName.isNullOrEmpty()) {
                // Null lastName with firstName "Anna" yields " A.", which trim turns into "A.";
                // both names null give an empty string.
                name += " ${firstName.first()}."
            }
            return name.trim()
        }
}
