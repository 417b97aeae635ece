/*
 * Adds to the base data source contract a lookup of a Specialist by UUID that may return null.
 */
package ru.altevel.mainmenu.data.db.datasource

import java.util.UUID

import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.mainmenu.data.db.model.Specialist

interface ISpecialistDataSource : IBaseDataSource {

    fun querySpecialistById(id: UUID) : Specialist?
}
