/*
 * Holds a category's UUID and name as an immutable value with structural equality.
 */
package ru.altevel.appointment.domain.model

import java.util.UUID

data class CategoriesModel(
    val id: UUID,
    val categoryName: String
)
