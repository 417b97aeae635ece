/*
 * Describes one bear line of a cheque as a nopdf XML element whose fields are all attributes. ean
 * and alccode are optional and default to null, and strict = false lets unknown content be ignored
 * when reading.
 */
package ru.altevel.egais.data.network.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "nopdf", strict = false)
data class AlcoUtmChequeBearItem @JvmOverloads constructor(
        @field:Attribute(name = "code")
        val productType: Int,

        @field:Attribute(name = "price")
        val price: AlcoEgaisPrice,

        @field:Attribute(name = "bname")
        val name: String,

        @field:Attribute(name = "alc")
        val alcDegrees: AlcoEgaisVolume,

        @field:Attribute(name = "volume")
        val volume: AlcoEgaisVolume,

        @field:Attribute(name = "ean", required = false)
        val ean: String? = null,

        @field:Attribute(name = "count")
        val count: Int,

        @field:Attribute(name = "alccode", required = false)
        val alcoCode: String? = null
)
