/*
 * Builds a Cheque XML element from a domain AlcoOrder. build copies the order's company, sell
 * point, fiscal register, shift and document number fields into attributes, and turns each wine
 * and bear line into its item type. Both item lists are inline, so their elements sit directly
 * under Cheque. The init check rejects any cheque whose two lists are both empty.
 */
package ru.altevel.egais.data.network.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import ru.altevel.egais.domain.model.AlcoOrder

@Root(name = "Cheque", strict = false)
data class AlcoUtmCheque @JvmOverloads constructor(
        @field:Attribute(name = "inn")
        val inn: String,

        @field:Attribute(name = "kpp", required = false)
        val kpp: String? = null,

        @field:Attribute(name = "name")
        val companyName: String,

        @field:Attribute(name = "address")
        val address: String,

        @field:Attribute(name = "kassa")
        val kassa: String,

        @field:Attribute(name = "shift")
        val shift: Int,

        @field:Attribute(name = "number")
        val number: Int,

        @field:Attribute(name = "datetime")
        val dateTime: AlcoEgaisDate = AlcoEgaisDate(),

        @field:ElementList(inline = true, empty = true)
        val wineItems: List<AlcoUtmChequeWineItem> = listOf(),

        @field:ElementList(inline = true, empty = true)
        val bearItems: List<AlcoUtmChequeBearItem> = listOf()
) {

    init {
        // require throws IllegalArgumentException during construction, build included, when both
        // lists are empty; for example, an order with zero wine lines and zero bear lines cannot
        // become a cheque.
        require(wineItems.isNotEmpty() || bearItems.isNotEmpty())
    }

    companion object {
        fun build(order: AlcoOrder): AlcoUtmCheque {
            return AlcoUtmCheque(
                    inn = order.companyInn,
                    kpp = order.companyKpp,
                    address = order.sellPointAddress,
                    companyName = order.sellPointName,
                    kassa = order.fnFactoryNumber,
                    shift = order.shiftNumber,
                    number = order.documentNumber,
                    wineItems = order.wineItems.map { wineItem ->
                        AlcoUtmChequeWineItem.build(wineItem)
                    },
                    bearItems = order.bearItems.map {
                        // Each bear line's price, strength and volume are wrapped in the EGAIS
                        // value types, and the arguments are passed by position in the
                        // constructor's parameter order.
                        AlcoUtmChequeBearItem(it.productType, AlcoEgaisPrice(it.price), it.name,
                                AlcoEgaisVolume(it.alcDegrees), AlcoEgaisVolume(it.volume), it.ean, it.count, it.alcoCode)
                    }
            )
        }
    }
}
