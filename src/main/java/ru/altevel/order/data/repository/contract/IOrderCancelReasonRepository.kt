/*
 * Declares the repository contract for order cancel reasons by combining the generic base
 * repository of OrderCancelReason with V2 sync of OrderCancelReasonCCSDto.
 */
package ru.altevel.order.data.repository.contract

import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.order.data.db.model.OrderCancelReason
import ru.altevel.order.data.network.model.OrderCancelReasonCCSDto

interface IOrderCancelReasonRepository:
    IBaseRepository<OrderCancelReason>,
    ISyncRepositoryV2<OrderCancelReasonCCSDto>
