/*
 * Serializable wrapper holding a list of modifier-to-group id pairs.
 */
package ru.altevel.mainmenu.data.db.model

import java.io.Serializable
import java.util.ArrayList

data class MenuModifierAndGroups(
        val items: ArrayList<MenuModifierAndGroup>) : Serializable{

}
