/*
 * Contract for the product variation tax value repository, combining base storage for
 * ProductVariationTaxValue with sync over its CCS DTO.
 */
package ru.altevel.mainmenu.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.mainmenu.data.network.model.ProductVariationTaxValueCCSDto

interface IProductVariationTaxValueRepository : IBaseRepository<ProductVariationTaxValue>, ISyncRepositoryV2<ProductVariationTaxValueCCSDto>
