/*
 * Holds the link table name and its expertise column, exposed to Java as
 * SpecialistExpertiseLinkKt.
 */
@file:JvmName("SpecialistExpertiseLinkKt")

package ru.altevel.mainmenu.data.db.model

const val TABLE_NAME = "t_specialist_expertise_link"

const val EXPERTISE_COLUMN_NAME = "expertise_id"
