/*
 * Copies QR code records (id, deletion flag and qrcId) unchanged in both directions between the
 * database entity and the network DTO, with no dependencies, defaults or extra fields added.
 */
package ru.altevel.payment.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.payment.data.db.model.QrcData
import ru.altevel.payment.data.network.model.QrcDataCCSDto

@PerApp
class QrcDataMapper @Inject constructor() : IDataMapper<QrcData, QrcDataCCSDto> {

	override fun toDataBase(model: QrcDataCCSDto) =
			QrcData().apply {
				id = model.id
				isDeleted = model.isDeleted
				qrcId = model.qrcId
			}

	override fun toNetwork(model: QrcData) =
		QrcDataCCSDto(
				id = model.id,
				isDeleted = model.isDeleted,
				qrcId = model.qrcId
		)
}
