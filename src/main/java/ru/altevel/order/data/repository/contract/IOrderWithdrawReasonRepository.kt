/*
 * Declares the repository contract for OrderWithdrawReason and adds no members beyond the generic
 * base repository and V2 sync of OrderWithdrawReasonCCSDto.
 */
package ru.altevel.order.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.order.data.db.model.OrderWithdrawReason
import ru.altevel.order.data.network.model.OrderWithdrawReasonCCSDto

interface IOrderWithdrawReasonRepository:
    IBaseRepository<OrderWithdrawReason>,
    ISyncRepositoryV2<OrderWithdrawReasonCCSDto> {
}
