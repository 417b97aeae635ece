/*
 * Serializable description of a modifier group: its name, whether it is required, its id and its
 * condition type from the database model.
 */
package ru.altevel.mainmenu.domain.model

import java.io.Serializable
import java.util.UUID

import ru.altevel.mainmenu.data.db.model.MenuModifierGroup

class ModifierGroupInfo(val name: String, val isRequired: Boolean,
                        val id: UUID,val conditionType : MenuModifierGroup.ConditionType) : Serializable {

    companion object {
        private const val serialVersionUID = -36014057080738278L
    }

}
