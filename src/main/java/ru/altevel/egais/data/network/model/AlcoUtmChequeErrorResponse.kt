/*
 * Reads an A XML response with error and ver elements; toAlcoError wraps only the error text in
 * AlcoError.Message and drops the version.
 */
package ru.altevel.egais.data.network.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import ru.altevel.egais.domain.model.AlcoError

@Root(name = "A")
data class AlcoUtmChequeErrorResponse(
        @field:Element(name = "error")
        var error: String = "",

        @field:Element(name = "ver")
        var version: Int = 0
) {

    fun toAlcoError(): AlcoError {
        return AlcoError.Message(error)
    }
}
