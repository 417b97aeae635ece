/*
 * An editable correction line with a name, a quantity, an optional price and tax settings. By
 * default it is one piece of a commodity with TAX_NONE. Its random uuid takes part in data-class
 * equality, so two otherwise identical products are unequal.
 */
package ru.zenlalio.print.lib.domain.model

import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.model.MeasurementUnit
import ru.zenlalio.print.lib.data.model.PaymentObjectType

data class CorrectionProduct(
    val uuid: UUID = UUID.randomUUID(),
    var name: String = "",
    var quantity: BigDecimal = BigDecimal.ONE,
    var pricePerItem: BigDecimal? = null,
    var sno: OperationTaxationType? = null,
    var nds: TaxName = TaxName.TAX_NONE,
    var productType: PaymentObjectType = PaymentObjectType.COMMODITY,
    var productUnit: MeasurementUnit = MeasurementUnit.piece,
)
