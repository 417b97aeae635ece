/*
 * Network VAT rate entry; map copies code and rate into the database KirgiziaVat.
 */
package ru.altevel.kirgizia.data.model.network

import java.math.BigDecimal

import ru.altevel.kirgizia.data.model.db.KirgiziaVat

data class NetworkKirgiziaVat(
        val code: Int,
        val rate: BigDecimal
){

    fun map() = KirgiziaVat(code = code, rate = rate)
}
