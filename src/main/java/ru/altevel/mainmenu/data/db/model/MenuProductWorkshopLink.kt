/*
 * Serializable holder for the workshop id list that MenuProduct keeps in its workshopsJson column.
 */
package ru.altevel.mainmenu.data.db.model

import java.io.Serializable
import java.util.UUID

class MenuProductWorkshopLink(val ids: ArrayList<UUID>?) : Serializable
