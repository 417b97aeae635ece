/*
 * Declares the QrcTips repository contract as the generic base repository plus V2 sync of
 * QrcTipsCCSDto.
 */
package ru.altevel.order.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.order.data.db.model.QrcTips
import ru.altevel.order.data.network.model.QrcTipsCCSDto

interface IQrcTipsRepository: IBaseRepository<QrcTips>, ISyncRepositoryV2<QrcTipsCCSDto> {
}
