/*
 * Describes one Bottle element of an outgoing cheque: price and barcode are required attributes,
 * while ean and volume are optional; build copies a domain wine item into this shape.
 */
package ru.altevel.egais.data.network.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import ru.altevel.egais.domain.model.AlcoOrderWineItem

@Root(name = "Bottle", strict = false)
data class AlcoUtmChequeWineItem @JvmOverloads constructor(
        @field:Attribute(name = "price") val price: AlcoEgaisPrice,
        @field:Attribute(name = "barcode") val barcode: String,
        @field:Attribute(name = "ean", required = false) val ean: String? = null,
        @field:Attribute(name = "volume", required = false) val volume: AlcoEgaisVolume? = null) {

    companion object {

        /**
         * The price is always wrapped in AlcoEgaisPrice, but a null volume stays null, so its
         * optional attribute can be omitted.
         */
        fun build(item: AlcoOrderWineItem) =
                AlcoUtmChequeWineItem(
                        AlcoEgaisPrice(item.price), item.barcode, item.ean,
                        item.volume?.let { AlcoEgaisVolume(it) })
    }
}
