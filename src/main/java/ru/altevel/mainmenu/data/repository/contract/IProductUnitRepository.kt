/*
 * Contract for the product unit repository, combining the base repository for ProductUnit with
 * sync over ProductUnitCCSDto.
 */
package ru.altevel.mainmenu.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.network.model.ProductUnitCCSDto

interface IProductUnitRepository : IBaseRepository<ProductUnit>, ISyncRepositoryV2<ProductUnitCCSDto>
