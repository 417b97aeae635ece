/*
 * Optional category id and name, plus an expertise flag that defaults to false.
 */
package ru.altevel.mainmenu.domain.model

import java.util.UUID

data class CategoryInfo(val id: UUID? = null, val name: String? = null, val isExpertise: Boolean = false)
