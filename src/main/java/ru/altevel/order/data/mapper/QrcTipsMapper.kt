/*
 * Converts QR-code tip records between the network DTO and the database entity. The user, company
 * and QR code travel through constructors, and the id and deletion flag are copied separately.
 */
package ru.altevel.order.data.mapper

import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.order.data.db.model.QrcTips
import ru.altevel.order.data.network.model.QrcTipsCCSDto

/**
 * Mapper for [QrcTipsCCSDto]
 */
@PerApp
class QrcTipsMapper @Inject constructor() : IDataMapper<QrcTips, QrcTipsCCSDto> {

    override fun toDataBase(model: QrcTipsCCSDto): QrcTips =
        QrcTips(
            userId = model.userId,
            companyId = model.companyId,
            qrCode = model.qrCode
        ).apply {
            id = model.id
            isDeleted = model.isDeleted
        }

    /**
     * The arguments are positional in the order id, isDeleted, userId, companyId, qrCode, and they
     * must follow the DTO constructor's parameter order.
     */
    override fun toNetwork(model: QrcTips): QrcTipsCCSDto =
        with(model) { QrcTipsCCSDto(id, isDeleted, userId, companyId, qrCode) }
}
