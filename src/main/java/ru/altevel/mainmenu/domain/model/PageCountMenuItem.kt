/*
 * Menu list entry carrying current and maximum page counts. Its IMenuItem fields default to
 * NIL_UUID, an empty name and color -1.
 */
package ru.altevel.mainmenu.domain.model

import java.util.UUID

import ru.altevel.base.utils.UuidUtil

data class PageCountMenuItem(
        val currentCount: Long,
        val maxCount: Long,
        override val itemId: UUID = UuidUtil.NIL_UUID,
        override val name: String = "",
        override val color: Int = -1
): IMenuItem
