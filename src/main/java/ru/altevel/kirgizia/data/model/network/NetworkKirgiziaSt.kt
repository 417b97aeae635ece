/*
 * Network St rate entry; map copies code and rate into the database KirgiziaSt.
 */
package ru.altevel.kirgizia.data.model.network

import java.math.BigDecimal

import ru.altevel.kirgizia.data.model.db.KirgiziaSt

data class NetworkKirgiziaSt(
        val code: Int,
        val rate: BigDecimal
){
    fun map() = KirgiziaSt(code = code, rate = rate)
}
