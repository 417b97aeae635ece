/*
 * Pairs one modifier id with the id of its modifier group.
 */
package ru.altevel.mainmenu.data.db.model

import java.io.Serializable
import java.util.UUID

data class MenuModifierAndGroup(
        var menuModifierId: UUID,
        var menuModifierGroupId: UUID) : Serializable {
}
