/*
 * Combines the local sell point repository contract with v2 sync over SellPointCCSDto, which
 * SellPointRepository implements.
 */
package ru.altevel.account.data.repository

import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.account.data.network.model.SellPointCCSDto
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2

interface ISellPointRepository : IBaseRepository<SellPoint>, ISyncRepositoryV2<SellPointCCSDto>
