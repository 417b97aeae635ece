/*
 * Converts electronic receipt records between the stored ElectronicReceipt and
 * ElectronicReceiptCCSDto, copying all nine fields unchanged in both directions.
 */
package ru.altevel.payment.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.payment.data.db.model.ElectronicReceipt
import ru.altevel.payment.data.network.model.ElectronicReceiptCCSDto

@PerApp
class ElectronicReceiptMapper @Inject constructor() : IDataMapper<ElectronicReceipt, ElectronicReceiptCCSDto> {
  /**
   * The stored object is created with its no-argument constructor and then filled field by field,
   * so any field not listed here keeps its default.
   */
  override fun toDataBase(model: ElectronicReceiptCCSDto) : ElectronicReceipt {
    return ElectronicReceipt().apply {
        id = model.id
        isDeleted = model.isDeleted
        paymentOperationId = model.paymentOperationId
        phoneNumber = model.phoneNumber
        email = model.email
        fiscalDriveNumber = model.fiscalDriveNumber
        fiscalSign = model.fiscalSign
        fiscalDocumentNumber = model.fiscalDocumentNumber
        isFiscal = model.isFiscal
    }
  }

    override fun toNetwork(model: ElectronicReceipt) : ElectronicReceiptCCSDto {
    // Arguments are passed by position, so their order must follow the DTO constructor's parameter
    // order. A reordered constructor with matching types would put values into the wrong fields
    // without any error.
    return ElectronicReceiptCCSDto(
            model.id,
            model.isDeleted,
            model.paymentOperationId,
            model.phoneNumber,
            model.email,
            model.fiscalDriveNumber,
            model.fiscalSign,
            model.fiscalDocumentNumber,
            model.isFiscal
    )
  }
}
