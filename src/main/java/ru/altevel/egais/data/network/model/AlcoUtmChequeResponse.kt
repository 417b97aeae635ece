/*
 * Binds a strict XML root element A, whose url, sign and ver children must be present, and turns
 * it into an AlcoSlip.
 */
package ru.altevel.egais.data.network.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import ru.altevel.egais.domain.model.AlcoSlip

@Root(name = "A", strict = true)
data class AlcoUtmChequeResponse(
        @field:Element(name = "url") var url: String = "",
        @field:Element(name = "sign") var sign: String = "",
        @field:Element(name = "ver") var version: Int = 0) {

    /**
     * The version is dropped; only url and sign reach AlcoSlip.
     */
    fun toAlcoSlip() = AlcoSlip(url, sign)
}
